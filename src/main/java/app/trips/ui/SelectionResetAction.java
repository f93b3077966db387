/*
 * One click-action class whose mode picks one of three behaviours on two state holders. Modes 0
 * and 1 close a print preview dialog unless printing is running. Mode 2 opens the delete confirm
 * dialog only when something is selected. Any other mode turns selection mode off and empties the
 * selection. What firstState and secondState hold therefore depends on mode, as the null-check
 * labels in each branch show.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;

public final class SelectionResetAction implements Function0 {
    public final int mode;
    public final MutableState firstState;
    public final MutableState secondState;

    public SelectionResetAction(MutableState firstState, MutableState secondState, int mode) {
        this.mode = mode;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        MutableState second = this.secondState;
        MutableState first = this.firstState;
        // Cases 0 and 1 run the same code.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(first, "$isPrinting$delegate");
                Intrinsics.checkNotNullParameter(second, "$showPrintPreviewDialog$delegate");
                // While first is true the click does nothing and the dialog stays open; when first
                // is false, second is set to false.
                if (!((Boolean) first.getValue()).booleanValue()) {
                    second.setValue(Boolean.FALSE);
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(first, "$isPrinting$delegate");
                Intrinsics.checkNotNullParameter(second, "$showPrintPreviewDialog$delegate");
                if (!((Boolean) first.getValue()).booleanValue()) {
                    second.setValue(Boolean.FALSE);
                }
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(first, "$selectedTripIds$delegate");
                Intrinsics.checkNotNullParameter(second, "$showDeleteConfirmDialog$delegate");
                // An empty set leaves the dialog closed, so the confirm dialog never opens with
                // nothing to delete.
                if (!((Collection) (Set) first.getValue()).isEmpty()) {
                    second.setValue(Boolean.TRUE);
                }
                return unit;
            // Any mode other than 0 to 2, such as 3 or -1, lands here. Selection mode is turned
            // off before the set is emptied.
            default:
                Intrinsics.checkNotNullParameter(first, "$isSelectionMode$delegate");
                Intrinsics.checkNotNullParameter(second, "$selectedTripIds$delegate");
                first.setValue(Boolean.FALSE);
                second.setValue(SetsKt.emptySet());
                return unit;
        }
    }
}
