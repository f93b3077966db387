/*
 * Coroutine body that reacts to the current license status, but only once a device license and a
 * local user have both loaded. A REVOKED status pauses a running trip, shows a long toast and sets
 * the paused flag. An EXPIRED status only sets the paused flag, and any other status changes
 * nothing. The body reads the states supplied by the caller and writes back only the trip status
 * and the paused flag.
 */
package app.trip;

import kotlin.coroutines.Continuation;
import function.ComposeFunction2;
import app.hud.HudUtilsKt;
import internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;
import android.widget.Toast;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.data.local.entity.LocalDeviceLicense;
import com.quanetro.app.data.local.entity.LocalUser;
import com.quanetro.app.domain.license.LicenseState;
import com.quanetro.app.domain.license.LicenseStatus;

import kotlinx.coroutines.CoroutineScope;

public final class LicenseRevokeCheck extends ContinuationImpl implements ComposeFunction2 {
    public final MutableState tripStatusState;
    public final State localUserState;
    /**
     * licenseState is read, not observed; each run sees its status as it stands at that moment.
     */
    public final LicenseState licenseState;

    public final MutableState pausedFlagState;
    public final Context context;

    public final State deviceLicenseState;

    public LicenseRevokeCheck(LicenseState licenseState, Context context, State deviceLicenseState, State localUserState, MutableState tripStatusState, MutableState pausedFlagState, Continuation continuation) {
        super(2, continuation);
        this.licenseState = licenseState;
        this.context = context;
        this.deviceLicenseState = deviceLicenseState;
        this.localUserState = localUserState;
        this.tripStatusState = tripStatusState;
        this.pausedFlagState = pausedFlagState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LicenseRevokeCheck(this.licenseState, this.context, this.deviceLicenseState, this.localUserState, this.tripStatusState, this.pausedFlagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LicenseRevokeCheck licenseRevokeCheck = (LicenseRevokeCheck) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        licenseRevokeCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HudUtilsKt.throwIfFailure(result);
        LocalDeviceLicense localDeviceLicense = (LocalDeviceLicense) this.deviceLicenseState.getValue();
        // If either the device license or the local user is still null, the whole check is
        // skipped, so nothing is paused before both have loaded.
        if (!(localDeviceLicense == null || ((LocalUser) this.localUserState.getValue()) == null)) {
            MutableState pausedFlag = this.pausedFlagState;
            // For a revoked license the paused flag is set whatever the trip status is, not only
            // when a trip was running.
            if (this.licenseState.getStatus() == LicenseStatus.REVOKED) {
                MutableState tripStatus = this.tripStatusState;
                // A revoked license pauses a running trip
                if (((TripStatus) tripStatus.getValue()) == TripStatus.RUNNING) {
                    // Only the change from RUNNING to PAUSED raises the toast, so a trip that is
                    // already paused is not paused again and shows no message.
                    tripStatus.setValue(TripStatus.PAUSED);
                    // Duration argument 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.context, "\u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a: \u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a \u1015\u102d\u1010\u103a\u101e\u102d\u1019\u103a\u1038\u1001\u1036\u101b\u101e\u1016\u103c\u1004\u1037\u103a \u1019\u102e\u1010\u102c \u1001\u1031\u1010\u1039\u1010\u101b\u1015\u103a\u1014\u102c\u1038\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a", 1).show();
                }
                pausedFlag.setValue(Boolean.TRUE);
            } else if (this.licenseState.getStatus() == LicenseStatus.EXPIRED) {
                pausedFlag.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
