package capture;

/**
 * Stand-in for the screenshot controller type under the name capture.ScreenshotController, which
 * the app's capture state object (ScreenshotContinuation) holds in a field; nothing in
 * the app calls a member of it.
 */
public final class ScreenshotController {
    private ScreenshotController() {
    }
}
