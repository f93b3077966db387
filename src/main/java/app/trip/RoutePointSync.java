/*
 * Coroutine body that copies a list of GeoPoints into a Compose snapshot list and stores the
 * list's last point in a separate state. Each run replaces the whole route rather than appending
 * to it, so observers of routePoints see exactly pointList afterwards.
 */
package app.trip;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;

import com.quanetro.app.domain.location.GeoPoint;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Replaces the contents of routePoints with pointList, then records the last element of that
 * list.
 */
public final class RoutePointSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapshotStateList routePoints;
    public final List pointList;
    public final MutableState lastPointState;

    public RoutePointSync(SnapshotStateList routePoints, List pointList, MutableState lastPointState, Continuation continuation) {
        super(2, continuation);
        this.routePoints = routePoints;
        this.pointList = pointList;
        this.lastPointState = lastPointState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RoutePointSync(this.routePoints, this.pointList, this.lastPointState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RoutePointSync routePointSync = (RoutePointSync) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        routePointSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SnapshotStateList routePointList = this.routePoints;
        // Clearing before addAll leaves no stale points when the new list is shorter: with 5 old
        // points and 3 new ones, the list ends up holding just the 3.
        routePointList.clear();
        List list = this.pointList;
        routePointList.addAll(list);
        // The points come oldest first, so the car stands at the last of them.
        this.lastPointState.setValue((GeoPoint) CollectionsKt.last(list));
        return Unit.INSTANCE;
    }
}
