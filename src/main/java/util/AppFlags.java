package util;

/** The screen-dimmed flag, app.common.AppFlags.screenDimmed, under the name its callers import. */
public final class AppFlags extends app.common.AppFlags {
    private AppFlags() {
    }
}
