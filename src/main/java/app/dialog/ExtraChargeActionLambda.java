/*
 * Packs one of three no-argument UI actions into a single Function0, chosen by kind. It either
 * hands an extra-charge item to a callback or stores a String or a LocalTrip into a MutableState.
 * invoke delegates to run and returns Unit for every kind.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import com.quanetro.app.data.local.entity.LocalTrip;
import com.quanetro.app.domain.meter.ExtraChargeItem;

public final class ExtraChargeActionLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ExtraChargeActionLambda(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public final void run() {
        // payload and target swap roles between branches. For kind 0, payload is the callback and
        // target is the item. For kind 1 and any other kind, target is the state and payload is
        // the new value. Any kind other than 0 or 1 takes the LocalTrip branch, so a String
        // payload there fails its cast with ClassCastException.
        switch (kind) {
            case 0:
                Function1 callback = (Function1) payload;
                Object item = target;
                callback.invoke((ExtraChargeItem) item);
                return;
            case 1:
                MutableState textState = (MutableState) target;
                Object text = payload;
                textState.setValue((String) text);
                return;
            default:
                MutableState tripState = (MutableState) target;
                Object trip = payload;
                tripState.setValue((LocalTrip) trip);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
