package app.dialog;

import android.content.Context;

import com.quanetro.app.domain.meter.ExtraChargeItem;
import com.quanetro.app.domain.meter.ExtraChargeManager;

import java.util.ArrayList;
import java.util.List;

public final class RemoveExtraChargeAction implements E2.a {
    public final Context context;
    public final boolean confirmed;
    public final E2.c_2 onRemoved;
    public final ExtraChargeItem item;
    public final G.i0_2 itemsState;

    public RemoveExtraChargeAction(Context context, boolean confirmed, E2.c_2 onRemoved, ExtraChargeItem item, G.i0_2 itemsState) {
        this.context = context;
        this.confirmed = confirmed;
        this.onRemoved = onRemoved;
        this.item = item;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke() {
        G.i0_2 state = this.itemsState;
        // Every item sharing the removed id is dropped, including duplicates. An empty list stays
        // empty and is still saved.
        Iterable iterable = (List) state.getValue();
        ArrayList remaining = new ArrayList();
        for (Object candidate : iterable) {
            if (!R0.a.o(((ExtraChargeItem) candidate).getId(), this.item.getId())) {
                remaining.add(candidate);
            }
        }
        // State gets a fresh list before the save. onRemoved fires only when confirmed, and only
        // after the save.
        state.setValue(remaining);
        ExtraChargeManager.INSTANCE.saveExtraCharges(this.context, remaining);
        if (this.confirmed) {
            this.onRemoved.invoke(this.item);
        }
        return t2.k_2.a;
    }
}
