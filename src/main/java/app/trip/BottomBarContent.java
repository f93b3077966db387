/*
 * Holds the bottom tab bar's arguments and serves as the frame's bottom bar slot: each invoke
 * passes them with the composer to BottomTabBar, which draws nothing when showBar is false.
 */
package app.trip;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The frame's bottom bar slot: the tab bar of the given screens, while it is shown. */
public final class BottomBarContent implements Function2 {
    public final boolean showBar;
    public final List items;
    /**
     * May be null; BottomTabBar marks the tab whose route equals it as selected and ignores taps
     * on that tab.
     */
    public final String currentRoute;
    public final boolean useZawgyi;
    public final NavHostController navController;

    public BottomBarContent(boolean showBar, List items, String currentRoute, boolean useZawgyi, NavHostController navController) {
        this.showBar = showBar;
        this.items = items;
        this.currentRoute = currentRoute;
        this.useZawgyi = useZawgyi;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is ignored and 0 is passed in its place.
        BottomTabBarKt.BottomTabBar(this.showBar, this.items, this.currentRoute, this.useZawgyi, this.navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
