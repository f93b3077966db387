package app.trip

/** The screen-dimmed flag (app.common.AppFlags.pendingUiRefresh) under the trip start's name. */
object AppFlags {
    var pendingUiAction: Boolean
        get() = app.common.AppFlags.pendingUiRefresh
        set(value) {
            app.common.AppFlags.pendingUiRefresh = value
        }
}
