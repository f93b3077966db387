package app.navigation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import app.navigation.G_2;
import app.navigation.H_2;
import app.navigation.s_2;
import app.navigation.u_2;
import app.navigation.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the pieces of a navigation graph and assembles them in build(). The graph object itself
 * comes from the navigator obtained for y_2.
 */
public final class GraphBuilder {
    public final G_2 navigator;
    public final int startDestinationId;
    public final String route;
    public final LinkedHashMap arguments;
    public final ArrayList destinations;
    public final LinkedHashMap actions;
    public final ArrayList deepLinks;
    public final H_2 provider;
    public final String startDestination;

    public GraphBuilder(H_2 provider, String startDestination, String route) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(startDestination, "startDestination");
        this.provider = provider;
        this.startDestination = startDestination;
        this.route = route;
        G_2 navigator = provider.b(Reflection.getOrCreateKotlinClass(y_2.class));
        this.navigator = navigator;
        // -1 means no start destination id. In that case build() leaves the graph's own value
        // untouched.
        this.startDestinationId = -1;
        this.arguments = new LinkedHashMap();
        this.destinations = new ArrayList();
        this.actions = new LinkedHashMap();
        this.deepLinks = new ArrayList();
    }

    /**
     * Builds a fresh graph on each call. Destinations go in first, in insertion order, then the
     * route, then the start id and the start destination.
     */
    public final u_2 build() {
        u_2 navGraph = (u_2) this.navigator.a();
        navGraph.h = null;
        for (Map.Entry argument : (java.util.Set<Map.Entry>) this.arguments.entrySet()) {
            String name = (String) argument.getKey();
            B.a.H(argument.getValue());
            Intrinsics.checkNotNullParameter(name, "argumentName");
            Intrinsics.checkNotNullParameter(null, "argument");
            throw null;
        }
        Iterator it = this.destinations.iterator();
        while (it.hasNext()) {
            navGraph.b((s_2) it.next());
        }
        for (Map.Entry action : (java.util.Set<Map.Entry>) this.actions.entrySet()) {
            int actionId = ((Number) action.getKey()).intValue();
            B.a.H(action.getValue());
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        }
        // A null route leaves the graph without one.
        if (route != null) {
            navGraph.i(route);
        }
        if (startDestinationId != -1) {
            navGraph.l = startDestinationId;
        }
        navGraph.setStartDestination(this.startDestination);
        return navGraph;
    }
}
