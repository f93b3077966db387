/*
 * Coroutine body that, when the latest location shows movement, resets an idle-seconds counter and
 * restores screen brightness if the screen was dimmed. It reads the GeoPoint held in
 * currentLocation. It shares the static AppFlags.screenDimmed flag with other code and posts the
 * brightness task to the UI thread of the given activity.
 */
package app.trip;

import androidx.activity.ComponentActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.geo.ScreenBrightnessTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import util.AppFlags;

import android.app.Activity;

import com.quanetro.app.domain.location.GeoPoint;

import kotlinx.coroutines.CoroutineScope;

public final class GpsSpeedWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComponentActivity activity;
    public final MutableState currentLocation;
    public final MutableState dimmingIdleSeconds;

    public GpsSpeedWatcher(ComponentActivity activity, MutableState currentLocation, MutableState dimmingIdleSeconds, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.currentLocation = currentLocation;
        this.dimmingIdleSeconds = dimmingIdleSeconds;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GpsSpeedWatcher(this.activity, this.currentLocation, this.dimmingIdleSeconds, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        GpsSpeedWatcher gpsSpeedWatcher = (GpsSpeedWatcher) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        gpsSpeedWatcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Speed is in m/s; 3.6 converts it to km/h
        if (((GeoPoint) this.currentLocation.getValue()).getSpeed() * 3.6d >= 2.0d) {
            // The idle counter is reset on every moving reading, whether or not the screen was
            // dimmed.
            this.dimmingIdleSeconds.setValue(0L);
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The flag is cleared before the task is posted, so a second call soon after posts no
            // further brightness task.
            if (AppFlags.screenDimmed) {
                AppFlags.screenDimmed = false;
                activity.runOnUiThread(new ScreenBrightnessTask(activity, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
