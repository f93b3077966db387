/*
 * Applies a scanned FleetConfigPayload to the fare settings in one click handler. For base fare,
 * price per km and waiting fee in turn, it computes a value with ButtonsKt.maxLong, writes it to
 * the matching MutableLongState, saves it through ExtraChargeManager and hands it to the matching
 * callback, in that order. It then replaces the charges list in state and in storage, clears
 * scannedPayloadToConfirm, and shows a short toast whose text goes through ZawgyiConverter.convert
 * with useZawgyi.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import android.content.Context;
import android.widget.Toast;

import com.quanetro.app.domain.meter.ExtraChargeManager;
import com.quanetro.app.domain.meter.FleetConfigPayload;

import app.geo.ZawgyiConverter;

import app.trip.ui.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FleetConfigSaveAction implements Function0 {
    public final FleetConfigPayload payload;
    public final Context context;
    public final Function1 onBaseFareChange;
    public final MutableLongState baseFareState;
    public final Function1 onPricePerKmChange;
    public final MutableLongState pricePerKmState;
    public final Function1 onWaitingFeePerMinuteChange;
    public final MutableLongState waitingFeePerMinuteState;
    public final MutableState chargesList;
    /**
     * Holds the payload awaiting confirmation; invoke sets it to null as its last state change.
     */
    public final MutableState scannedPayloadToConfirm;
    public final boolean useZawgyi;

    public FleetConfigSaveAction(Context context, MutableLongState baseFareState, MutableLongState pricePerKmState, MutableLongState waitingFeePerMinuteState, MutableState chargesList, MutableState scannedPayloadToConfirm, FleetConfigPayload payload, Function1 onBaseFareChange, Function1 onPricePerKmChange, Function1 onWaitingFeePerMinuteChange, boolean useZawgyi) {
        this.payload = payload;
        this.context = context;
        this.onBaseFareChange = onBaseFareChange;
        this.baseFareState = baseFareState;
        this.onPricePerKmChange = onPricePerKmChange;
        this.pricePerKmState = pricePerKmState;
        this.onWaitingFeePerMinuteChange = onWaitingFeePerMinuteChange;
        this.waitingFeePerMinuteState = waitingFeePerMinuteState;
        this.chargesList = chargesList;
        this.scannedPayloadToConfirm = scannedPayloadToConfirm;
        this.useZawgyi = useZawgyi;
    }

    @Override
    public final Object invoke() {
        FleetConfigPayload fleetConfigPayload = this.payload;
        // All seven captured references are checked up front, so a null one throws before any
        // state or storage is written.
        Intrinsics.checkNotNullParameter(fleetConfigPayload, "$payload");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableLongState baseFareState = this.baseFareState;
        Intrinsics.checkNotNullParameter(baseFareState, "$baseFareState$delegate");
        MutableLongState pricePerKmState = this.pricePerKmState;
        Intrinsics.checkNotNullParameter(pricePerKmState, "$pricePerKmState$delegate");
        MutableLongState waitingFeePerMinuteState = this.waitingFeePerMinuteState;
        Intrinsics.checkNotNullParameter(waitingFeePerMinuteState, "$waitingFeePerMinuteState$delegate");
        MutableState chargesList = this.chargesList;
        Intrinsics.checkNotNullParameter(chargesList, "$chargesList$delegate");
        MutableState scannedPayloadToConfirm = this.scannedPayloadToConfirm;
        Intrinsics.checkNotNullParameter(scannedPayloadToConfirm, "$scannedPayloadToConfirm$delegate");
        // The single computed value is reused for state, storage and callback, so all three
        // receive the same number.
        long baseFare = ButtonsKt.maxLong(fleetConfigPayload.getBaseFare(), 0L);
        baseFareState.setLongValue(baseFare);
        ExtraChargeManager extraChargeManager = ExtraChargeManager.INSTANCE;
        extraChargeManager.saveBaseFare(context, baseFare);
        this.onBaseFareChange.invoke(Long.valueOf(baseFare));
        // Unlike the two fees, price per km is passed to maxLong with 100L rather than 0L as its
        // second argument.
        long pricePerKm = ButtonsKt.maxLong(fleetConfigPayload.getPricePerKm(), 100L);
        pricePerKmState.setLongValue(pricePerKm);
        extraChargeManager.savePricePerKm(context, pricePerKm);
        this.onPricePerKmChange.invoke(Long.valueOf(pricePerKm));
        long waitingFee = ButtonsKt.maxLong(fleetConfigPayload.getWaitingFeePerMinute(), 0L);
        waitingFeePerMinuteState.setLongValue(waitingFee);
        extraChargeManager.saveWaitingFeePerMinute(context, waitingFee);
        this.onWaitingFeePerMinuteChange.invoke(Long.valueOf(waitingFee));
        // The payload's charge list is written to the state and saved as is; getCharges is called
        // once for each.
        chargesList.setValue(fleetConfigPayload.getCharges());
        extraChargeManager.saveExtraCharges(context, fleetConfigPayload.getCharges());
        // Cleared only after every save, so the payload stays pending if any earlier step throws.
        scannedPayloadToConfirm.setValue(null);
        Toast.makeText(context, ZawgyiConverter.convert("\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038 \u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", this.useZawgyi), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
