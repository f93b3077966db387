package app.navigation;

import androidx.navigation.NavGraph;

/**
 * Stand-in for androidx.navigation.NavGraph under its R8 name app.navigation.u_2: it holds the real
 * graph; b is addDestination, i sets the route. h (the label) and l (the start destination id) are
 * the fields the graph builder writes; setStartDestination is the real member.
 */
public final class u_2 extends s_2 {
    public CharSequence h;
    public int l;

    public u_2(NavGraph graph) {
        super(graph);
    }

    public void b(s_2 destination) {
        ((NavGraph) this.destination).addDestination(destination.destination);
    }

    public void i(String route) {
        this.destination.setRoute(route);
    }

    public void setStartDestination(String startDestinationRoute) {
        ((NavGraph) this.destination).setStartDestination(startDestinationRoute);
    }
}
