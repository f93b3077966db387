/*
 * Removes one extra charge from the list held in itemsState and writes the shorter list back to
 * that state. It then persists the list through ExtraChargeManager.saveExtraCharges, and reports
 * the removed item to onRemoved only when confirmed is true.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import com.quanetro.app.domain.meter.ExtraChargeItem;
import com.quanetro.app.domain.meter.ExtraChargeManager;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveExtraChargeAction implements kotlin.jvm.functions.Function0<Object> {
    public final Context context;
    public final boolean confirmed;
    public final Function1 onRemoved;
    public final ExtraChargeItem item;
    public final MutableState itemsState;

    public RemoveExtraChargeAction(Context context, boolean confirmed, Function1 onRemoved, ExtraChargeItem item, MutableState itemsState) {
        this.context = context;
        this.confirmed = confirmed;
        this.onRemoved = onRemoved;
        this.item = item;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.itemsState;
        Iterable iterable = (List) state.getValue();
        ArrayList remaining = new ArrayList();
        // Matches by id, not by object, and drops every match: ids [a, b, a] with item id a leave
        // [b]. With no match, a new list with the same items is still set and saved.
        for (Object candidate : iterable) {
            if (!Intrinsics.areEqual(((ExtraChargeItem) candidate).getId(), this.item.getId())) {
                remaining.add(candidate);
            }
        }
        // The same ArrayList goes to the state and to saveExtraCharges. Because the state is
        // updated first, it already holds the new list if saving throws.
        state.setValue(remaining);
        ExtraChargeManager.INSTANCE.saveExtraCharges(this.context, remaining);
        if (this.confirmed) {
            this.onRemoved.invoke(this.item);
        }
        return kotlin.Unit.INSTANCE;
    }
}
