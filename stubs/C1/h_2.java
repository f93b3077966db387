package C1;

/** Stand-in for material3 Card (R8 name C1.h_2.b); the shape and elevation the default mask drops stay material3's. */
public final class h_2 {
    private h_2() {
    }

    public static void b(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.CardColors colors, Object elevation, androidx.compose.foundation.BorderStroke border, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        D.LicenseCalls.card(modifier, shape, colors, border, content, composer, 0);
    }
}
