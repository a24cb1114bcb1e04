package teldeza

/** The suspending members of MediaSurface, declared here so Kotlin can call them as suspend. */
interface SuspendMediaSurface {
    /** Gives the selector this colour and reports it for the selector's lights. */
    suspend fun seekToIndex(index: Int)

    /** Merges the other selector into this one. */
    suspend fun transfer(mediaSurface: MediaSurface)
}
