/*
 * Receiver for name lookups, each given a file path, a position, a scope name and kind, and the
 * looked-up name. isEnabled lets callers skip recording. NoOpLookupRecorder is a shared instance
 * that records nothing and reports itself disabled.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public interface LookupRecorder {

	void recordLookup(String filePath, Position position,
					  String scopeFqName, ScopeKind scopeKind,
					  String name);

	boolean isEnabled();

	final class NoOpLookupRecorder implements LookupRecorder {
		public static final NoOpLookupRecorder INSTANCE = new NoOpLookupRecorder();

		@Override
		public void recordLookup(String filePath, Position position,
								 String scopeFqName, ScopeKind scopeKind,
								 String name) {
			// Only checks that every argument is non-null and stores nothing.
			Intrinsics.checkNotNullParameter(filePath, "filePath");
			Intrinsics.checkNotNullParameter(position, "position");
			Intrinsics.checkNotNullParameter(scopeFqName, "scopeFqName");
			Intrinsics.checkNotNullParameter(scopeKind, "scopeKind");
			Intrinsics.checkNotNullParameter(name, "name");
		}

		@Override
		public boolean isEnabled() {
			return false;
		}
	}
}
