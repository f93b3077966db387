package C1;

/**
 * Stand-in for the R8-merged static holder C1.h_2: b is material3 Card (the shape and
 * elevation the default mask drops stay material3's), for the app's Kotlin and the licence dialog.
 */
public final class h_2 {
    private h_2() {
    }

    public static void b(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.CardColors colors, Object elevation, androidx.compose.foundation.BorderStroke border, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        D.LicenseCalls.card(modifier, shape, colors, border, content, composer, 0);
    }
}
