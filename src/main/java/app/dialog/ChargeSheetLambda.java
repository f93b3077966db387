/*
 * Captures every argument of ChargeSheetKt.ChargeSheetContent so the charge sheet can be called
 * again later with exactly the same values. The constructor only stores its twelve arguments in
 * public final fields, and nothing in the class changes them afterwards. Each invoke receives a
 * Composer and a boxed Integer, null-checks part of the captured state, then forwards all fields
 * in ChargeSheetContent's parameter order together with that Composer and the adjusted flag
 * values.
 */
package app.dialog;

import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;


import app.meter.ChargeSheetKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeSheetLambda implements Function2 {
    public final SheetState sheetState;
    public final long baseFare;
    public final Function1 onBaseFareChange;
    public final long pricePerKm;
    public final Function1 onPricePerKmChange;
    public final long waitingFeePerMinute;
    public final Function1 onWaitingFeePerMinuteChange;
    public final Set selectedChargeIds;
    public final Function1 onToggleCharge;
    public final Function0 onDismiss;
    /**
     * Flag bits as captured by the caller. invoke works on a copy with bit 0 set, so repeated
     * calls pass the same derived value and the field itself never changes.
     */
    public final int changed;
    public final int defaults;

    public ChargeSheetLambda(SheetState sheetState, long baseFare, Function1 onBaseFareChange, long pricePerKm, Function1 onPricePerKmChange, long waitingFeePerMinute, Function1 onWaitingFeePerMinuteChange, Set selectedChargeIds, Function1 onToggleCharge, Function0 onDismiss, int changed, int defaults) {
        this.sheetState = sheetState;
        this.baseFare = baseFare;
        this.onBaseFareChange = onBaseFareChange;
        this.pricePerKm = pricePerKm;
        this.onPricePerKmChange = onPricePerKmChange;
        this.waitingFeePerMinute = waitingFeePerMinute;
        this.onWaitingFeePerMinuteChange = onWaitingFeePerMinuteChange;
        this.selectedChargeIds = selectedChargeIds;
        this.onToggleCharge = onToggleCharge;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails here with ClassCastException, before any
        // null check or drawing. The Integer second argument is unboxed only by the cast, and its
        // value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Set selectedChargeIds = this.selectedChargeIds;
        // Throws if the captured set is null; the quoted name only labels that exception.
        Intrinsics.checkNotNullParameter(selectedChargeIds, "$selectedChargeIds");
        Function1 onToggleCharge = this.onToggleCharge;
        Intrinsics.checkNotNullParameter(onToggleCharge, "$onToggleCharge");
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        // The three Function1 fare callbacks and sheetState are forwarded without going through
        // Intrinsics.checkNotNullParameter, unlike selectedChargeIds, onToggleCharge and onDismiss. changed always has its lowest bit set
        // before it is passed on, while defaults goes through unchanged.
        ChargeSheetKt.ChargeSheetContent(this.sheetState, this.baseFare, this.onBaseFareChange, this.pricePerKm, this.onPricePerKmChange, this.waitingFeePerMinute, this.onWaitingFeePerMinuteChange, selectedChargeIds, onToggleCharge, onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
