/*
 * Turns a single string from the UI into state updates, and the captured kind chooses between two
 * roles. For kind 0 the string is an alert type: it is stored with the current time in the two
 * captured states, and an alert is shown through MarkerIcons. For any other kind the string is raw
 * QR text. A payload that parses is stored and the scanner dialog flag is cleared, while text that
 * does not parse only shows a toast.
 */
package app.trip;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;
import app.trip.query.MarkerIcons;

import com.quanetro.app.domain.meter.ExtraChargeManager;
import com.quanetro.app.domain.meter.FleetConfigPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertOrQrCallback implements Function1 {
    public final int kind;
    public final Context context;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    /**
     * The two states are used by position. For kind 0 the first holds the alert type and the
     * second the time stamp; for other kinds the first holds the parsed payload and the second the
     * scanner dialog flag.
     */
    public AlertOrQrCallback(Context context, MutableState primaryState, MutableState secondaryState, int kind) {
        this.kind = kind;
        this.context = context;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object arg) {
        String text = (String) arg;
        // Kind 0 reacts to movement alerts, any other kind handles a scanned QR text
        switch (this.kind) {
            case 0:
                Context alertContext = this.context;
                Intrinsics.checkNotNullParameter(alertContext, "$context");
                MutableState alertState = this.primaryState;
                Intrinsics.checkNotNullParameter(alertState, "$activeMovementAlert$delegate");
                MutableState timestampState = this.secondaryState;
                Intrinsics.checkNotNullParameter(timestampState, "$lastAlertTimestamp$delegate");
                // A null string throws here, after the context and states are checked and before
                // any state is written.
                Intrinsics.checkNotNullParameter(text, "alertType");
                alertState.setValue(text);
                // The time stamp is wall-clock milliseconds, taken right after the alert type is
                // stored.
                timestampState.setValue(Long.valueOf(System.currentTimeMillis()));
                // The match is exact and case-sensitive, so only PAUSED picks the paused alert and
                // every other value shows the movement alert.
                if (Intrinsics.areEqual(text, "PAUSED")) {
                    MarkerIcons.showPausedAlert(alertContext);
                } else {
                    MarkerIcons.showMovementAlert(alertContext);
                }
                // dismissAlerts runs with the same context right after either show call.
                MarkerIcons.dismissAlerts(alertContext);
                break;
            default:
                Context scanContext = this.context;
                Intrinsics.checkNotNullParameter(scanContext, "$context");
                MutableState payloadState = this.primaryState;
                Intrinsics.checkNotNullParameter(payloadState, "$scannedPayloadToConfirm$delegate");
                MutableState scannerDialogState = this.secondaryState;
                Intrinsics.checkNotNullParameter(scannerDialogState, "$showQrScannerDialog$delegate");
                Intrinsics.checkNotNullParameter(text, "rawText");
                FleetConfigPayload payload = ExtraChargeManager.INSTANCE.parseQrPayload(text);
                // When parsing gives null, both states keep their values, so the scanner dialog
                // flag is not cleared.
                if (payload != null) {
                    payloadState.setValue(payload);
                    // The payload is set before the dialog flag is cleared, so it is already in
                    // place when the dialog closes.
                    scannerDialogState.setValue(Boolean.FALSE);
                    break;
                } else {
                    Toast.makeText(scanContext, "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1010\u1000\u1039\u1000\u1005\u102e QR Code \u1019\u101f\u102f\u1010\u103a\u1015\u102b", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
