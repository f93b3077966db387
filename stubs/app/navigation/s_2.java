package app.navigation;

import androidx.navigation.NavDestination;

/**
 * Stand-in for androidx.navigation.NavDestination under its R8 name app.navigation.s_2: it holds
 * the real destination.
 */
public class s_2 {
    public final NavDestination destination;

    public s_2(NavDestination destination) {
        this.destination = destination;
    }
}
