package app.common;

/**
 * The one "screen is dimmed" flag. ScreenDimmingLoop sets it when it dims the window after the
 * idle time; whatever wakes the screen first (a touch, movement, starting or stopping a trip,
 * turning auto-dimming off) clears it and posts ScreenBrightnessTask(activity, 0) to undim. The other
 * AppFlags classes are this flag under the names their callers use.
 */
public class AppFlags {
    public static volatile boolean screenDimmed;

    protected AppFlags() {
    }
}
