/*
 * Coroutine body that asks for location permission when a boolean state says it is not held. It
 * launches the caller's ManagedActivityResultLauncher with both the fine and the coarse location
 * permissions. The launcher's own result callback handles the answer, not this class.
 */
package app.trip;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class LocationPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState permissionState;

    public LocationPermissionRequest(ManagedActivityResultLauncher permissionLauncher, MutableState permissionState, Continuation continuation) {
        super(2, continuation);
        this.permissionLauncher = permissionLauncher;
        this.permissionState = permissionState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocationPermissionRequest(this.permissionLauncher, this.permissionState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LocationPermissionRequest locationPermissionRequest = (LocationPermissionRequest) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        locationPermissionRequest.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // permissionState must hold a non-null Boolean. false triggers the request and true does
        // nothing, so running this again after a grant makes no request.
        if (!((Boolean) this.permissionState.getValue()).booleanValue()) {
            // Both permissions go out in one launch, so one system request covers precise and
            // approximate location.
            this.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
        return Unit.INSTANCE;
    }
}
