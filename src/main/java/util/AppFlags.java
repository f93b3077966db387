package util;

/** The screen-dimmed flag, app.common.AppFlags.pendingUiRefresh, under the name its callers import. */
public final class AppFlags extends app.common.AppFlags {
    private AppFlags() {
    }
}
