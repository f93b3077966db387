package app.navigation;

import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

/**
 * Stand-in for androidx.navigation.NavGraphNavigator under its R8 name app.navigation.y_2: it
 * carries the graph navigator's name, so a provider asked for y_2 gives the real NavGraphNavigator.
 */
@Navigator.Name("navigation")
public class y_2 extends NavGraphNavigator {
    public y_2(NavigatorProvider provider) {
        super(provider);
    }
}
