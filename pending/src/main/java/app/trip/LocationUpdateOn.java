package app.trip;

import com.quanetro.app.domain.location.GeoPoint;

import app.hud.HudUtilsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands its one stored point to the callback, with TRUE as the second
 * argument.
 */
public final class LocationUpdateOn extends y2.i_2 implements E2.e_2 {
    public final E2.e_2 callback;
    public final GeoPoint point;

    public LocationUpdateOn(E2.e_2 callback, GeoPoint geoPoint, w2.e_2 continuation) {
        this.callback = callback;
        this.point = geoPoint;
        super(2, continuation);
    }

    @Override
    public final w2.e_2 create(Object value, w2.e_2 continuation) {
        return new LocationUpdateOn(this.callback, this.point, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body directly. It never suspends, so the result is always Unit.
        LocationUpdateOn locationUpdateOn = (LocationUpdateOn) create((CoroutineScope) scope, (w2.e_2) continuation);
        t2.k_2 unit = t2.k_2.a;
        locationUpdateOn.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2.a coroutineSingletons = x2.a.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the callback runs.
        HudUtilsKt.throwIfFailure(result);
        this.callback.invoke(this.point, Boolean.TRUE);
        return t2.k_2.a;
    }
}
