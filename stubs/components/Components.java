package components;

/**
 * Stand-in for the app's button kit under the name the licence dialog calls it by: actionButton is
 * the filled button (app.trip.ui TaxiPrimaryButton) at full width, section the dialog text button
 * (app.trip.ui OptionButton).
 */
public final class Components {
    private Components() {
    }

    public static void actionButton(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, Object icon,
            Object containerColor, Object contentColor, boolean enabled, float height, long fontSize, Object unused1, Object unused2,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        app.trip.ui.ButtonsKt.TaxiPrimaryButton(text, onClick, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f),
                D.LicenseCalls.colorOf(containerColor), D.LicenseCalls.colorOf(contentColor), enabled, height, fontSize, composer, 0, 0);
    }

    public static void section(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, Object color,
            boolean bold, boolean uppercase, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.trip.ui.ButtonsKt.OptionButton(text, onClick, androidx.compose.ui.Modifier.Companion, D.LicenseCalls.colorOf(color), bold, uppercase,
                composer, 0, 0);
    }
}
