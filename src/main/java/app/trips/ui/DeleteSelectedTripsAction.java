package app.trips.ui;

import functions.ArgFunction;
import functions.NoArgFunction;

import androidx.compose.runtime.MutableState;

import app.hud.HudUtilsKt;

import java.util.Set;

import base.Unit;
import collections.CollectionUtils;
import collections.EmptySelection;

/**
 * Carries out a confirmed bulk delete, then resets the selection UI.
 */
public final class DeleteSelectedTripsAction implements NoArgFunction {
    public final ArgFunction onDelete;
    public final MutableState selectedTripIds;
    public final MutableState isSelectionMode;
    public final MutableState showDeleteConfirmDialog;

    public DeleteSelectedTripsAction(ArgFunction onDelete, MutableState selectedTripIds, MutableState isSelectionMode, MutableState showDeleteConfirmDialog) {
        this.onDelete = onDelete;
        this.selectedTripIds = selectedTripIds;
        this.isSelectionMode = isSelectionMode;
        this.showDeleteConfirmDialog = showDeleteConfirmDialog;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        MutableState selectedTripIds = this.selectedTripIds;
        HudUtilsKt.checkParameterNotNull(selectedTripIds, "$selectedTripIds$delegate");
        MutableState isSelectionMode = this.isSelectionMode;
        HudUtilsKt.checkParameterNotNull(isSelectionMode, "$isSelectionMode$delegate");
        MutableState showDeleteConfirmDialog = this.showDeleteConfirmDialog;
        HudUtilsKt.checkParameterNotNull(showDeleteConfirmDialog, "$showDeleteConfirmDialog$delegate");
        // onDelete must get the list before the selection is cleared below, or it would see an
        // empty set. An empty selection is passed on as an empty list.
        this.onDelete.invoke(CollectionUtils.toList((Set) selectedTripIds.getValue()));
        selectedTripIds.setValue(EmptySelection.INSTANCE);
        Boolean off = Boolean.FALSE;
        // The same FALSE both leaves selection mode and closes the confirm dialog.
        isSelectionMode.setValue(off);
        showDeleteConfirmDialog.setValue(off);
        return Unit.INSTANCE;
    }
}
