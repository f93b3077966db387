package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import com.quanetro.app.data.local.entity.LocalTrip;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Indices 0 and 1 run the same focus path; any other index toggles the trip selection. The two
 * captured objects change meaning with index: a FocusManager and an optional keyboard for 0 and 1,
 * otherwise a List of trips and the selection state.
 */
public final class ClearFocusOrTripSelection implements Function0 {
    public final int index;
    public final Object focusManagerOrTrips;
    public final Object keyboardOrSelection;

    public ClearFocusOrTripSelection(int index, Object focusManagerOrTrips, Object keyboardOrSelection) {
        this.index = index;
        this.focusManagerOrTrips = focusManagerOrTrips;
        this.keyboardOrSelection = keyboardOrSelection;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;

        Object keyboardOrSelection = this.keyboardOrSelection;
        Object focusManagerOrTrips = this.focusManagerOrTrips;

        switch (index) {
            case 0:
                androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) focusManagerOrTrips;
                androidx.compose.ui.platform.SoftwareKeyboardController keyboard = (androidx.compose.ui.platform.SoftwareKeyboardController) keyboardOrSelection;
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                focusManager.clearFocus(false);
                // Only the first object is null-checked, and FocusManager.clearFocus runs before hide() whether or
                // not the second is null.
                if (keyboard != null) {
                    keyboard.hide();
                }

                return unit;

            case 1:
                androidx.compose.ui.focus.FocusManager focusManager2 = (androidx.compose.ui.focus.FocusManager) focusManagerOrTrips;
                androidx.compose.ui.platform.SoftwareKeyboardController keyboard2 = (androidx.compose.ui.platform.SoftwareKeyboardController) keyboardOrSelection;
                Intrinsics.checkNotNullParameter(focusManager2, "$focusManager");
                focusManager2.clearFocus(false);
                if (keyboard2 != null) {
                    keyboard2.hide();
                }

                return unit;

            default:
                List<LocalTrip> trips = (List) focusManagerOrTrips;
                androidx.compose.runtime.MutableState selectedTripIds = (androidx.compose.runtime.MutableState) keyboardOrSelection;
                Intrinsics.checkNotNullParameter(trips, "$completedTrips");
                Intrinsics.checkNotNullParameter(selectedTripIds, "$selectedTripIds$delegate");
                // All trips selected: clear the selection, otherwise select every trip
                Set newSelection;
                // Only sizes are compared, so a selection with as many ids as there are trips
                // takes this branch even if the ids differ. With no trips and an empty selection,
                // both sizes are 0 and this branch also runs.
                if (((Set) selectedTripIds.getValue()).size() == trips.size()) {
                    newSelection = kotlin.collections.SetsKt.emptySet();
                } else {
                    // Ids are gathered in list order and then handed to CollectionsKt.toSet to form the new
                    // selection value.
                    ArrayList tripIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(trips, 10));
                    Iterator iterator = trips.iterator();
                    while (iterator.hasNext()) {
                        tripIds.add(((LocalTrip) iterator.next()).getTripId());
                    }
                    newSelection = CollectionsKt.toSet(tripIds);
                }
                selectedTripIds.setValue(newSelection);
                return unit;
        }
    }
}
