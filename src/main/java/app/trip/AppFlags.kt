package app.trip

/** The screen-dimmed flag (app.common.AppFlags.screenDimmed) under the trip start's name. */
object AppFlags {
    var pendingUiAction: Boolean
        get() = app.common.AppFlags.screenDimmed
        set(value) {
            app.common.AppFlags.screenDimmed = value
        }
}
