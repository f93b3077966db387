package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import com.quanetro.app.data.local.entity.LocalTrip;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Indices 0 and 1 run the same focus path; any other index toggles the trip selection. The two
 * captured objects change meaning with index: a W.f_2 and an optional SoftwareKeyboardController for 0 and 1,
 * otherwise a List of trips and the selection state.
 */
public final class ClearFocusOrTripSelection implements Function0 {
    public final int index;
    public final Object capturedFocusManager;
    public final Object capturedSelection;

    public ClearFocusOrTripSelection(int index, Object focus, Object on) {
        this.index = index;
        this.capturedFocusManager = focus;
        this.capturedSelection = on;
    }

    @Override
    public Object invoke() {
        Unit whiteUnit = Unit.INSTANCE;
        int index = this.index;

        Object action = this.capturedSelection;
        Object ds = this.capturedFocusManager;

        switch (index) {
            case 0:
                androidx.compose.ui.focus.FocusManager focus = (androidx.compose.ui.focus.FocusManager) ds;
                androidx.compose.ui.platform.SoftwareKeyboardController clearfocus = (androidx.compose.ui.platform.SoftwareKeyboardController) action;
                Intrinsics.checkNotNullParameter(focus, "$focusManager");
                W.f_2.a(focus);
                // Only the first object is null-checked, and W.f_2.a runs before a() whether or
                // not the second is null.
                if (clearfocus != null) {
                    clearfocus.hide();
                }

                return whiteUnit;

            case 1:
                androidx.compose.ui.focus.FocusManager focus2 = (androidx.compose.ui.focus.FocusManager) ds;
                androidx.compose.ui.platform.SoftwareKeyboardController clear = (androidx.compose.ui.platform.SoftwareKeyboardController) action;
                Intrinsics.checkNotNullParameter(focus2, "$focusManager");
                W.f_2.a(focus2);
                if (clear != null) {
                    clear.hide();
                }

                return whiteUnit;

            default:
                List<LocalTrip> trips = (List) ds;
                androidx.compose.runtime.MutableState accumulatedValue = (androidx.compose.runtime.MutableState) action;
                Intrinsics.checkNotNullParameter(trips, "$completedTrips");
                Intrinsics.checkNotNullParameter(accumulatedValue, "$selectedTripIds$delegate");
                // All trips selected: clear the selection, otherwise select every trip
                Set barsCoordinates;
                // Only sizes are compared, so a selection with as many ids as there are trips
                // takes this branch even if the ids differ. With no trips and an empty selection,
                // both sizes are 0 and this branch also runs.
                if (((Set) accumulatedValue.getValue()).size() == trips.size()) {
                    barsCoordinates = kotlin.collections.SetsKt.emptySet();
                } else {
                    // Ids are gathered in list order and then handed to u2.s_2.B1 to form the new
                    // selection value.
                    ArrayList tripIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(trips, 10));
                    Iterator iterator = trips.iterator();
                    while (iterator.hasNext()) {
                        tripIds.add(((LocalTrip) iterator.next()).getTripId());
                    }
                    barsCoordinates = u2.s_2.B1(tripIds);
                }
                accumulatedValue.setValue( barsCoordinates);
                return whiteUnit;
        }
    }
}
