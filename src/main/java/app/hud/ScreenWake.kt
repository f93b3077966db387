package app.hud

/** The screen-dimmed flag (app.common.AppFlags.pendingUiRefresh) under the trip stop's name. */
object ScreenWake {
    var isActive: Boolean
        get() = app.common.AppFlags.pendingUiRefresh
        set(value) {
            app.common.AppFlags.pendingUiRefresh = value
        }
}
