package R0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.hud.HudUtilsKt;
import app.theme.ThemeColors;

import com.quanetro.app.core.model.TripStatus;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the R8-merged static holder R0.a, member by member: o is Intrinsics.areEqual and
 * r Intrinsics.checkNotNull (for the app's Kotlin), v Intrinsics.checkNotNullParameter (for the
 * licence and expiry checks, which keep their code as it is).
 * N is the material icon Icons.Filled.ContentCopy; a is the licence dialog (app.hud.HudUtilsKt.LicenseBanner)
 * in its compiled form.
 * Z, a0, b0 and d0 are the app's colour getters: each returns a role of the app palette
 * (app.theme.ThemeColors.current()) packed as a long.
 * i is the app's pure black HUD composable, app.hud.HudUtilsKt.PureBlackHud, with its compiled
 * signature (composer, two changed-flag words and the defaults mask last).
 */
public final class a {
    private a() {
    }

    public static boolean o(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void v(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void r(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector N() {
        return app.hud.HudUtilsKt.getContentCopyIcon();
    }

    public static void a(com.quanetro.app.domain.license.LicenseState licenseState, kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function3 onLoginWithDeviceAndKey, kotlin.jvm.functions.Function3 onRegister,
            kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onLicenseAction,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.hud.HudUtilsKt.LicenseBanner(licenseState, onDismiss, onLoginWithDeviceAndKey, onRegister, onPrimary, onLicenseAction,
                composer, changed);
    }

    /** Heading of the notification prompt. */
    public static long Z() {
        return ThemeColors.current().danger;
    }

    /** Warning headings (GPS off, trip cannot start). */
    public static long a0() {
        return ThemeColors.current().warning;
    }

    /** Heading of the data confirmation. */
    public static long b0() {
        return ThemeColors.current().primary;
    }

    /** Body text of the prompts. */
    public static long d0() {
        return ThemeColors.current().textSecondary;
    }

    public static void i(TripStatus status, long fare, double distance, double speed, String elapsedFormatted, String pauseFormatted, String waitingFormatted, boolean isWaiting, long waitingFee, long extraCharges, int chargeCount, Function0 onExitHud, Function0 onStart, Function0 onPause, Function0 onResume, Function0 onStop, Function0 onReset, Function0 onCharges, Modifier modifier, Composer composer, int changed, int changed1, int defaults) {
        HudUtilsKt.PureBlackHud(status, fare, distance, speed, elapsedFormatted, pauseFormatted, waitingFormatted, isWaiting, waitingFee, extraCharges, chargeCount, onExitHud, onStart, onPause, onResume, onStop, onReset, onCharges, modifier, composer, changed, changed1, defaults);
    }
}
