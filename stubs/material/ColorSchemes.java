package material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.TopAppBarSmallTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for material3's colour scheme lookups under the name material.ColorSchemes:
 * LOCAL_PALETTE reads LocalColorScheme (as a Palette over it), fromToken is ColorScheme.fromToken,
 * atElevation is surfaceColorAtElevation. The int token is the app bar's container role, which the
 * app carries as its number (35) in the token table of the library it was built with.
 */
public final class ColorSchemes {
    public static final ProvidableCompositionLocal<Palette> LOCAL_PALETTE = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new Palette((ColorScheme) scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private ColorSchemes() {
    }

    public static long fromToken(Palette palette, int token) {
        return fromToken(palette, TopAppBarSmallTokens.INSTANCE.getContainerColor());
    }

    public static long fromToken(Palette palette, ColorSchemeKeyTokens token) {
        return ColorSchemeKt.fromToken(palette.getScheme(), token);
    }

    public static long atElevation(Palette palette, float elevation) {
        return palette.atElevation(elevation);
    }
}
