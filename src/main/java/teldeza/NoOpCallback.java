/*
 * Provides one shared instance of an EmptyMarker implementation that has no members of its own.
 */
package teldeza;

public final class NoOpCallback implements ProtoUtil.EmptyMarker {
    
    public static final ProtoUtil.EmptyMarker INSTANCE = new NoOpCallback();
}
