/*
 * Writes a fixed value into one Compose MutableState when invoked as a no-argument callback, with
 * kind choosing the value and the name used in the null check. Each branch first passes state to
 * checkNotNullParameter, which throws if it is null and reports the given string as the parameter
 * name, and only then calls setValue. Several kinds repeat the same name and value, for example 0
 * and 6, 8 and 10, or 22 and 24, and behave identically.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ResetDialogState implements Function0<Object> {
    // Selects which dialog state is reset
    public final int kind;
    /**
     * The same reference passed to the constructor, so invoke writes to it directly and every
     * reader of that state sees the change. Kinds 13, 18, 23 and the default store null into it,
     * so those states must accept null.
     */
    public final MutableState state;

    /**
     * kind is not range-checked; any value outside 0-24 takes the default branch.
     */
    public ResetDialogState(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        // Kinds 14 and 21 write TRUE. Kinds 13, 18, 23 and every value outside 0-24, negatives
        // included, write null. All other kinds in 0-24 write FALSE.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.state, "$showWaitingConfirmDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.state, "$showExpiredAlert$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.state, "$showStartConfirmDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(this.state, "$showFinishConfirmDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(this.state, "$showPauseConfirmDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(this.state, "$showResumeConfirmDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(this.state, "$showWaitingConfirmDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(this.state, "$showExpiredAlert$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(this.state, "$showGpsDisabledDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(this.state, "$showNotificationDisabledDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(this.state, "$showGpsDisabledDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(this.state, "$showNotificationDisabledDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                Intrinsics.checkNotNullParameter(this.state, "$showTermsDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                // InfoDialogAction kinds 1-7 write a Pair into a state checked under this same
                // name; this kind and 18 set it back to null.
                Intrinsics.checkNotNullParameter(this.state, "$infoDialogData$delegate");
                this.state.setValue(null);
                break;
            case 14:
                Intrinsics.checkNotNullParameter(this.state, "$showTermsDialog$delegate");
                // Writes TRUE, the opposite of kinds 12 and 17, which clear a state checked under
                // the same name.
                this.state.setValue(Boolean.TRUE);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(this.state, "$printerDropdownExpanded$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(this.state, "$printerDropdownExpanded$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(this.state, "$showTermsDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(this.state, "$infoDialogData$delegate");
                this.state.setValue(null);
                break;
            case 19:
                Intrinsics.checkNotNullParameter(this.state, "$showPrintPreviewDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                Intrinsics.checkNotNullParameter(this.state, "$showSharePreviewDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 21:
                Intrinsics.checkNotNullParameter(this.state, "$isSelectionMode$delegate");
                // One of the two kinds that write TRUE rather than clearing.
                this.state.setValue(Boolean.TRUE);
                break;
            case 22:
                Intrinsics.checkNotNullParameter(this.state, "$showDeleteConfirmDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                Intrinsics.checkNotNullParameter(this.state, "$tripToDeleteSingle$delegate");
                this.state.setValue(null);
                break;
            case 24:
                Intrinsics.checkNotNullParameter(this.state, "$showDeleteConfirmDialog$delegate");
                this.state.setValue(Boolean.FALSE);
                break;
            // Covers every int except 0-24, for example 25 or -1, and clears the value to null.
            default:
                Intrinsics.checkNotNullParameter(this.state, "$tripToDeleteSingle$delegate");
                this.state.setValue(null);
                break;
        }
        // Every case ends in break and comes here, so each kind returns Unit.INSTANCE after
        // exactly one write.
        return unit;
    }
}
