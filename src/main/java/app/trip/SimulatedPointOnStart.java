/*
 * A suspend lambda that hands its fixed GeoPoint and TRUE to the callback as soon as it runs, then
 * completes with Unit.
 */
package app.trip;

import com.quanetro.app.domain.location.GeoPoint;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SimulatedPointOnStart extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function2 callback;
    public final GeoPoint point;

    public SimulatedPointOnStart(Function2 callback, GeoPoint geoPoint, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.point = geoPoint;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call makes a new instance for the given continuation with the same callback and
        // point. The first argument is unused.
        return new SimulatedPointOnStart(this.callback, this.point, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body is run synchronously right after create(). Unit is returned whatever
        // invokeSuspend produces, so the caller never sees a suspension marker.
        SimulatedPointOnStart simulatedPointOnStart = (SimulatedPointOnStart) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        simulatedPointOnStart.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.callback.invoke(this.point, Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
