package teldeza

/** Where a light change came from; analytics names events after it (app_power_toggle, …). */
enum class EventSource {
    APP,
    NOTIFICATION
}
