package app.navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigator;

/**
 * Stand-in for androidx.navigation.Navigator under its R8 name app.navigation.G_2: it holds the
 * real navigator; a is createDestination, a graph (u_2) for the graph navigator.
 */
public final class G_2 {
    public final Navigator navigator;

    public G_2(Navigator navigator) {
        this.navigator = navigator;
    }

    public s_2 a() {
        NavDestination destination = navigator.createDestination();
        return destination instanceof NavGraph ? new u_2((NavGraph) destination) : new s_2(destination);
    }
}
