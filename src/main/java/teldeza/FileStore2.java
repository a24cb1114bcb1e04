/*
 * Declares a store that saves data under a cache key through a callback and maps each key to a
 * File.
 */
package teldeza;

import java.io.File;

public interface FileStore2 {

	public interface Marker {
	}

	public interface Callback {
	}

	void save(CacheKey key, Callback callback);

	File fileFor(CacheKey key);

}
