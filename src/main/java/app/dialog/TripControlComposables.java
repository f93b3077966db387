/*
 * Holds the two shared ComposableLambda objects for the trip controls: closeLabel wraps
 * CloseLabelComposable and tripBlockedTitle wraps LicenseNoticeComposable. Each is built once when
 * the class loads, with its own key.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TripControlComposables {
    public static final ComposableLambda closeLabel;
    public static final ComposableLambda tripBlockedTitle;

    static {
        CloseLabelComposable closeLabelComposable = CloseLabelComposable.INSTANCE;
        closeLabel = new ComposableLambdaImpl(324816706, false, closeLabelComposable);
        LicenseNoticeComposable licenseNoticeComposable = LicenseNoticeComposable.INSTANCE;
        tripBlockedTitle = new ComposableLambdaImpl(-549704979, false, licenseNoticeComposable);
    }
}
