/*
 * Builds a QR export from the current fare settings and opens the dialog that shows it. invoke
 * checks that all six captured states are non-null, then reads the three long fare values and the
 * charge list. It asks ExtraChargeManager for a payload string and then for a bitmap of that
 * payload, and writes the bitmap and a true dialog flag back into state. State is read only at
 * call time, so each click uses the values current at that moment.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import com.quanetro.app.domain.meter.ExtraChargeManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class GenerateQrBitmapAction implements Function0 {
    public final androidx.compose.runtime.MutableState chargesListState;
    public final androidx.compose.runtime.MutableState qrBitmapState;
    public final androidx.compose.runtime.MutableState showQrDialogState;
    public final androidx.compose.runtime.MutableLongState baseFareState;
    public final androidx.compose.runtime.MutableLongState pricePerKmState;
    public final androidx.compose.runtime.MutableLongState waitingFeeState;

    /**
     * The parameter order is the three long states, then the list, bitmap and dialog states, and
     * the fields are assigned in that same order.
     */
    public GenerateQrBitmapAction(androidx.compose.runtime.MutableLongState baseFareState, androidx.compose.runtime.MutableLongState pricePerKmState, androidx.compose.runtime.MutableLongState waitingFeeState, androidx.compose.runtime.MutableState chargesListState, androidx.compose.runtime.MutableState qrBitmapState, androidx.compose.runtime.MutableState showQrDialogState) {

        this.baseFareState = baseFareState;
        this.pricePerKmState = pricePerKmState;
        this.waitingFeeState = waitingFeeState;
        this.chargesListState = chargesListState;
        this.qrBitmapState = qrBitmapState;
        this.showQrDialogState = showQrDialogState;
    }

    @Override
    public Object invoke() {
        androidx.compose.runtime.MutableLongState baseFare = this.baseFareState;
        Intrinsics.checkNotNullParameter(baseFare, "$baseFareState$delegate");

        androidx.compose.runtime.MutableLongState pricePerKm = this.pricePerKmState;
        Intrinsics.checkNotNullParameter(pricePerKm, "$pricePerKmState$delegate");

        androidx.compose.runtime.MutableLongState waitingFee = this.waitingFeeState;
        Intrinsics.checkNotNullParameter(waitingFee, "$waitingFeePerMinuteState$delegate");

        androidx.compose.runtime.MutableState chargesList = this.chargesListState;
        Intrinsics.checkNotNullParameter(chargesList, "$chargesList$delegate");

        androidx.compose.runtime.MutableState qrBitmap = this.qrBitmapState;
        Intrinsics.checkNotNullParameter(qrBitmap, "$qrExportBitmap$delegate");

        androidx.compose.runtime.MutableState showQrDialog = this.showQrDialogState;
        Intrinsics.checkNotNullParameter(showQrDialog, "$showQrExportDialog$delegate");

        ExtraChargeManager manager = ExtraChargeManager.INSTANCE;
        // The charge list value is cast to List, so a non-List value throws ClassCastException
        // here, before any state is written.
        String builtQrPayload = manager.buildQrPayload(baseFare.getLongValue(), pricePerKm.getLongValue(), waitingFee.getLongValue(), (List) chargesList.getValue());
        // The payload becomes a bitmap with 450 passed as the size argument, and the bitmap is
        // stored before the dialog flag is set to true.
        qrBitmap.setValue(manager.generateQrBitmap(builtQrPayload, 450));
        showQrDialog.setValue(true);

        return Unit.INSTANCE;
    }
}
