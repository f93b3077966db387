/*
 * Compose-generated body that builds the trip detail top app bar in a single composition pass. On
 * each pass that is not skipped, it remembers three composable lambdas: the title, the navigation
 * icon, and the actions, which capture the trip, both callbacks and the three MutableState
 * objects. It then derives an AppBarColors set from the palette defaults, takes the container
 * colour from the theme's headerColor, and hands everything to AppBars.topAppBar. When the
 * composer can skip, the whole group is skipped instead.
 */
package app.trips.ui;

import app.dialog.DeviceScreenContent;
import app.dialog.LicenseContentPartsKt;

import com.quanetro.app.data.local.entity.LocalTrip;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import graphics.Colors;

import androidx.compose.runtime.internal.ComposableLambda;

import material.AppBarColors;
import material.AppBars;
import material.ColorSchemes;
import material.Palette;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import theme.ThemeColors;

import tokens.AppBarTokens;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable body for the trip detail top app bar: a title lambda, a navigation icon wired to
 * onBack, and share actions built from the trip and the three shared states.
 */
public final class TripDetailContent implements Function2 {
    public final boolean zawgyi;
    public final Function0 onBack;
    public final LocalTrip trip;
    /**
     * onSharePreview and onPrintPreview are stored as Function0, while the constructor takes
     * SharePreviewAction and PreparePreviewAction, so both of those types must implement
     * Function0.
     */
    public final Function0 onSharePreview;
    public final Function0 onPrintPreview;
    public final MutableState isPreparingSharePreview;
    public final MutableState isSharing;
    public final MutableState isPreparingPreview;

    public TripDetailContent(boolean zawgyi, Function0 onBack, LocalTrip trip, SharePreviewAction onSharePreview,
            PreparePreviewAction onPrintPreview, MutableState isPreparingSharePreview, MutableState isSharing,
            MutableState isPreparingPreview) {
        this.zawgyi = zawgyi;
        this.onBack = onBack;
        this.trip = trip;
        this.onSharePreview = onSharePreview;
        this.onPrintPreview = onPrintPreview;
        this.isPreparingSharePreview = isPreparingSharePreview;
        this.isSharing = isSharing;
        this.isPreparingPreview = isPreparingPreview;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // The body is skipped only when changed & 11 equals 2 and the composer is skipping.
        // Example: changed = 2 with skipping true goes to skipToGroupEnd, while changed = 0, or
        // skipping false, always rebuilds the bar.
        if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Each lambda is remembered under its own fixed key, so the remembered instance is
            // reused across recompositions of this group.
            ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(-689781534, true, LicenseContentPartsKt.HintContent(26, this.zawgyi), composer, 0);
            Function0 onBack = this.onBack;
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1639199008, true, new DeviceScreenContent(3, onBack), composer, 0);
            MutableState isPreparingSharePreview = this.isPreparingSharePreview;
            MutableState isSharing = this.isSharing;
            MutableState isPreparingPreview = this.isPreparingPreview;
            // The MutableState objects themselves are passed, not their current values.
            ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(-1918005097, true, new TripShareActions(this.trip, this.onSharePreview, this.onPrintPreview, isPreparingSharePreview, isSharing, isPreparingPreview), composer, 0);
            // headerColor is read on each pass and becomes the container colour unless it equals
            // Colors.UNSPECIFIED.
            long headerColor = ThemeColors.current().headerColor;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This replaceable group must close before topAppBar is called. The endReplaceableGroup() below
            // is its matching close.
            composerImpl.startReplaceableGroup(2142919275);
            long unspecified = Colors.UNSPECIFIED;
            Palette palette = (Palette) composerImpl.consume(ColorSchemes.LOCAL_PALETTE);
            AppBarColors defaults = palette.cachedAppBarColors;
            // The default colour set is built at most once per palette and cached on it, so later
            // passes with the same palette reuse it.
            if (defaults == null) {
                float elevation = AppBarTokens.ELEVATION;
                long defaultContainer = ColorSchemes.fromToken(palette, 35);
                // When the colour from token 35 equals palette.surface, the scrolled container
                // uses the surface at SCROLLED_ELEVATION; otherwise it matches the container
                // default.
                long defaultScrolled = Colors.sameColor(ColorSchemes.fromToken(palette, 35), palette.surface) ? ColorSchemes.atElevation(palette, AppBarTokens.SCROLLED_ELEVATION) : ColorSchemes.fromToken(palette, 35);
                long defaultNavigationIcon = ColorSchemes.fromToken(palette, AppBarTokens.LEADING_ICON_COLOR);
                long defaultTitle = ColorSchemes.fromToken(palette, AppBarTokens.HEADLINE_COLOR);
                long defaultActionIcon = ColorSchemes.fromToken(palette, AppBarTokens.TRAILING_ICON_COLOR);
                defaults = new AppBarColors(defaultContainer, defaultScrolled, defaultNavigationIcon, defaultTitle, defaultActionIcon);
                palette.cachedAppBarColors = defaults;
            }
            // only the container colour is overridden; the others fall back to the defaults
            long containerColor = headerColor != unspecified ? headerColor : defaults.containerColor;
            long scrolledContainerColor = unspecified != unspecified ? unspecified : defaults.scrolledContainerColor;
            long navigationIconColor = unspecified != unspecified ? unspecified : defaults.navigationIconColor;
            long titleColor = unspecified != unspecified ? unspecified : defaults.titleColor;
            long actionIconColor = unspecified == unspecified ? defaults.actionIconColor : unspecified;
            // A new AppBarColors is built on each pass; the cached defaults object is left
            // unmodified.
            AppBarColors colors = new AppBarColors(containerColor, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor);
            composerImpl.endReplaceableGroup();
            // Runs after the replaceable group has closed, with null passed for the second and
            // fifth parameters.
            AppBars.topAppBar(title, null, navigationIcon, actions, null, colors, composer, 3462, 82);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
