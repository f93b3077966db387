package app.dialog;

import app.hud.HudUtilsKt;
import com.quanetro.app.domain.meter.ExtraChargeManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * This builds the QR export from the fare states and charge list, then opens its dialog. Values
 * are read when invoke runs, not at construction, so later edits are included.
 */
public final class GenerateQrBitmapAction implements Function0 {
    public final G.i0_2 chargesListState;
    public final G.i0_2 qrBitmapState;
    public final G.i0_2 showQrDialogState;
    public final G.h0_2 baseFareState;
    public final G.h0_2 pricePerKmState;
    public final G.h0_2 waitingFeeState;

    public GenerateQrBitmapAction(G.h0_2 baseFareState, G.h0_2 pricePerKmState, G.h0_2 waitingFeeState, G.i0_2 chargesListState, G.i0_2 qrBitmapState, G.i0_2 showQrDialogState) {

        this.baseFareState = baseFareState;
        this.pricePerKmState = pricePerKmState;
        this.waitingFeeState = waitingFeeState;
        this.chargesListState = chargesListState;
        this.qrBitmapState = qrBitmapState;
        this.showQrDialogState = showQrDialogState;
    }

    @Override
    public Object invoke() {
        G.h0_2 baseFare = this.baseFareState;
        HudUtilsKt.checkParameterNotNull(baseFare, "$baseFareState$delegate");

        G.h0_2 pricePerKm = this.pricePerKmState;
        HudUtilsKt.checkParameterNotNull(pricePerKm, "$pricePerKmState$delegate");

        G.h0_2 waitingFee = this.waitingFeeState;
        HudUtilsKt.checkParameterNotNull(waitingFee, "$waitingFeePerMinuteState$delegate");

        G.r1 chargesList = this.chargesListState;
        HudUtilsKt.checkParameterNotNull(chargesList, "$chargesList$delegate");

        G.i0_2 qrBitmap = this.qrBitmapState;
        HudUtilsKt.checkParameterNotNull(qrBitmap, "$qrExportBitmap$delegate");

        G.i0_2 showQrDialog = this.showQrDialogState;
        HudUtilsKt.checkParameterNotNull(showQrDialog, "$showQrExportDialog$delegate");

        ExtraChargeManager share = ExtraChargeManager.INSTANCE;
        // The argument order is base fare, price per km, waiting fee, then the charge list.
        String builtQrPayload = share.buildQrPayload(((G.c1_2) baseFare).h(), ((G.c1_2) pricePerKm).h(), ((G.c1_2) waitingFee).h(), (List) chargesList.getValue());
        // The bitmap is generated at 450 and stored before the dialog flag is set. If
        // generateQrBitmap throws, the dialog flag stays unchanged.
        qrBitmap.setValue(share.generateQrBitmap(builtQrPayload, 450));
        showQrDialog.setValue(true);

        return Unit.INSTANCE;
    }
}
