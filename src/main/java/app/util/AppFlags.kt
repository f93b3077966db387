package app.util

/** The screen-dimmed flag (app.common.AppFlags.pendingUiRefresh) under the dimming loop's name. */
object AppFlags {
    var screenDimmed: Boolean
        get() = app.common.AppFlags.pendingUiRefresh
        set(value) {
            app.common.AppFlags.pendingUiRefresh = value
        }
}
