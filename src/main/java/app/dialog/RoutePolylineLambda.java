/*
 * Captures the arguments of RouteMapKt.RouteMap and, when invoked with a Composer, calls RouteMap
 * again with them, so the route map can be redrawn with the same location, points, follow flag and
 * modifier. The second, boxed Integer argument is unboxed and ignored. RouteMap receives the
 * captured changed and defaults values instead.
 */
package app.dialog;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.quanetro.app.domain.location.GeoPoint;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RoutePolylineLambda implements Function2 {
    public final GeoPoint currentLocation;
    public final List routePoints;
    public final boolean followLocation;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public RoutePolylineLambda(GeoPoint currentLocation, List routePoints, boolean followLocation, Modifier modifier, int changed, int defaults) {
        this.currentLocation = currentLocation;
        this.routePoints = routePoints;
        this.followLocation = followLocation;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any other type fails here with ClassCastException before the null checks.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        GeoPoint currentLocation = this.currentLocation;
        // currentLocation and routePoints must be non-null, or invoke throws before RouteMap runs.
        Intrinsics.checkNotNullParameter(currentLocation, "$currentLocation");
        List routePoints = this.routePoints;
        Intrinsics.checkNotNullParameter(routePoints, "$routePoints");
        // modifier and followLocation are forwarded without Intrinsics.checkNotNullParameter. changed has its lowest bit set,
        // and defaults passes unchanged.
        RouteMapKt.RouteMap(currentLocation, routePoints, this.followLocation, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
