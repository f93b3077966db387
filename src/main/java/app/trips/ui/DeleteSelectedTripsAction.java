package app.trips.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.collections.SetsKt;

/**
 * Carries out a confirmed bulk delete, then resets the selection UI.
 */
public final class DeleteSelectedTripsAction implements Function0 {
    public final Function1 onDelete;
    public final MutableState selectedTripIds;
    public final MutableState isSelectionMode;
    public final MutableState showDeleteConfirmDialog;

    public DeleteSelectedTripsAction(Function1 argFunction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.onDelete = argFunction;
        this.selectedTripIds = mutableState;
        this.isSelectionMode = mutableState2;
        this.showDeleteConfirmDialog = mutableState3;
    }

    @Override // Function0
    public final Object invoke() {
        MutableState mutableState = this.selectedTripIds;
        Intrinsics.checkNotNullParameter(mutableState, "$selectedTripIds$delegate");
        MutableState mutableState2 = this.isSelectionMode;
        Intrinsics.checkNotNullParameter(mutableState2, "$isSelectionMode$delegate");
        MutableState mutableState3 = this.showDeleteConfirmDialog;
        Intrinsics.checkNotNullParameter(mutableState3, "$showDeleteConfirmDialog$delegate");
        // onDelete must get the list before the selection is cleared below, or it would see an
        // empty set. An empty selection is passed on as an empty list.
        this.onDelete.invoke(CollectionUtils.toList((Set) mutableState.getValue()));
        mutableState.setValue(SetsKt.emptySet());
        Boolean bool = Boolean.FALSE;
        // The same FALSE both leaves selection mode and closes the confirm dialog.
        mutableState2.setValue(bool);
        mutableState3.setValue(bool);
        return Unit.INSTANCE;
    }
}
