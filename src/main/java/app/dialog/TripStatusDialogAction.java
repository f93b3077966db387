/*
 * Opens a confirmation dialog for the trip's current status by setting one of two Boolean
 * MutableStates to TRUE: pause for an unlocked running trip, resume for a paused trip.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import com.quanetro.app.core.model.TripStatus;
import kotlin.jvm.internal.Intrinsics;

public final class TripStatusDialogAction implements kotlin.jvm.functions.Function0<Object> {
    public final TripStatus status;
    public final boolean isLocked;
    public final MutableState showPauseConfirmDialog;
    public final MutableState showResumeConfirmDialog;

    public TripStatusDialogAction(TripStatus status, boolean isLocked, MutableState showPauseConfirmDialog, MutableState showResumeConfirmDialog) {
        this.status = status;
        this.isLocked = isLocked;
        this.showPauseConfirmDialog = showPauseConfirmDialog;
        this.showResumeConfirmDialog = showResumeConfirmDialog;
    }

    @Override
    public final Object invoke() {
        MutableState showPauseConfirmDialog = this.showPauseConfirmDialog;
        // Both states are checked before the status test, so a null state throws even when the
        // status would leave it untouched.
        Intrinsics.checkNotNullParameter(showPauseConfirmDialog, "$showPauseConfirmDialog$delegate");
        MutableState showResumeConfirmDialog = this.showResumeConfirmDialog;
        Intrinsics.checkNotNullParameter(showResumeConfirmDialog, "$showResumeConfirmDialog$delegate");
        // Only an unlocked RUNNING trip asks to pause. A locked RUNNING trip, or any status other
        // than RUNNING or PAUSED, changes nothing. PAUSED opens the resume dialog whether or not
        // isLocked is set.
        if (this.status == TripStatus.RUNNING && !this.isLocked) {
            showPauseConfirmDialog.setValue(Boolean.TRUE);
        } else if (this.status == TripStatus.PAUSED) {
            showResumeConfirmDialog.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
