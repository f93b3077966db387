/*
 * Carries out a bulk delete. It hands a list copy of the selected trip ids to onDelete, then
 * empties the selection, turns selection mode off and closes the confirm dialog. The steps run in
 * that order on the state holders that DeleteSelectedButton shares with it.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class DeleteSelectedTripsAction implements Function0 {
    public final Function1 onDelete;
    public final MutableState selectedTripIds;
    public final MutableState isSelectionMode;
    public final MutableState showDeleteConfirmDialog;

    public DeleteSelectedTripsAction(Function1 onDelete, MutableState selectedTripIds, MutableState isSelectionMode, MutableState showDeleteConfirmDialog) {
        this.onDelete = onDelete;
        this.selectedTripIds = selectedTripIds;
        this.isSelectionMode = isSelectionMode;
        this.showDeleteConfirmDialog = showDeleteConfirmDialog;
    }

    @Override // Function0
    public final Object invoke() {
        MutableState selectedTripIds = this.selectedTripIds;
        // Each null check throws, with the delegate name, before onDelete is reached, so a missing
        // state holder means nothing is deleted.
        Intrinsics.checkNotNullParameter(selectedTripIds, "$selectedTripIds$delegate");
        MutableState isSelectionMode = this.isSelectionMode;
        Intrinsics.checkNotNullParameter(isSelectionMode, "$isSelectionMode$delegate");
        MutableState showDeleteConfirmDialog = this.showDeleteConfirmDialog;
        Intrinsics.checkNotNullParameter(showDeleteConfirmDialog, "$showDeleteConfirmDialog$delegate");
        // onDelete runs before the resets, so it receives the ids as they were selected; an empty
        // selection passes an empty list. If onDelete throws, none of the three resets below
        // happen.
        this.onDelete.invoke(CollectionsKt.toList((Set) selectedTripIds.getValue()));
        selectedTripIds.setValue(SetsKt.emptySet());
        // One FALSE value is shared by both flags, so after a click the selection mode and the
        // dialog are both off.
        Boolean off = Boolean.FALSE;
        isSelectionMode.setValue(off);
        showDeleteConfirmDialog.setValue(off);
        return Unit.INSTANCE;
    }
}
