package teldeza

/** Injected into the rooms list; it has no calls there. */
class StopLightSyncUseCase
