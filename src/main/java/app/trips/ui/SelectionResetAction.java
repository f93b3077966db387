package app.trips.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;

/**
 * One action class for four small handlers. mode picks the handler and what firstState and
 * secondState hold.
 */
public final class SelectionResetAction implements Function0 {
    public final int mode;
    public final MutableState firstState;
    public final MutableState secondState;

    public SelectionResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        MutableState mutableState = this.secondState;
        MutableState mutableState2 = this.firstState;
        switch (i) {
            // Modes 0 and 1 behave the same: the print preview closes only when no print is
            // running. While printing, the call does nothing.
            case 0:
                Intrinsics.checkNotNullParameter(mutableState2, "$isPrinting$delegate");
                Intrinsics.checkNotNullParameter(mutableState, "$showPrintPreviewDialog$delegate");
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(mutableState2, "$isPrinting$delegate");
                Intrinsics.checkNotNullParameter(mutableState, "$showPrintPreviewDialog$delegate");
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            case 2:
                // Opens the delete confirm dialog only for a non-empty selection; with nothing
                // selected it does nothing.
                Intrinsics.checkNotNullParameter(mutableState2, "$selectedTripIds$delegate");
                Intrinsics.checkNotNullParameter(mutableState, "$showDeleteConfirmDialog$delegate");
                if (!((Collection) (Set) mutableState2.getValue()).isEmpty()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                // Any mode other than 0, 1 or 2 leaves selection mode, then empties the selection.
                Intrinsics.checkNotNullParameter(mutableState2, "$isSelectionMode$delegate");
                Intrinsics.checkNotNullParameter(mutableState, "$selectedTripIds$delegate");
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(SetsKt.emptySet());
                return unit;
        }
    }
}
