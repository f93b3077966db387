package app.trip;

import androidx.compose.runtime.MutableState;

import app.hud.HudUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves many dialog and mode flags. The operation code alone chooses which value is
 * written, so every caller's code must match this switch.
 */
public final class DialogFlagReset implements Function0 {
    public final int operation;
    public final MutableState flagState;

    public DialogFlagReset(MutableState flagState, int operation) {
        this.operation = operation;
        this.flagState = flagState;
    }

    // Each operation sets, clears or toggles one dialog/mode flag.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The string passed with each check only names the flag in the failure. The write itself
        // depends only on the code.
        int operation = this.operation;
        MutableState mutableState = this.flagState;
        // Several codes have identical effects: 1 and 2, 3 and 15, 4 and 7, 6 and 8, 20 and 24, 21
        // and 22. Changing one leaves its twin unchanged.
        switch (operation) {
            case 0:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showLicenseDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showLicenseDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showLicenseDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showAddDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showQrExportDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showQrScannerDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                HudUtilsKt.checkParameterNotNull(mutableState, "$scannedPayloadToConfirm$delegate");
                // This state holds a payload rather than a flag, and null means nothing is waiting
                // for confirmation.
                mutableState.setValue(null);
                return unit;
            case 7:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showQrExportDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                HudUtilsKt.checkParameterNotNull(mutableState, "$scannedPayloadToConfirm$delegate");
                mutableState.setValue(null);
                return unit;
            case 9:
                HudUtilsKt.checkParameterNotNull(mutableState, "$isEditMode$delegate");
                // The toggle reads the current value first, so the state must already hold a
                // non-null Boolean or the unboxing throws.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 10:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showAddDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                HudUtilsKt.checkParameterNotNull(mutableState, "$isEditingBaseFare$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                HudUtilsKt.checkParameterNotNull(mutableState, "$isEditingPricePerKm$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                HudUtilsKt.checkParameterNotNull(mutableState, "$isEditingWaitingFee$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showQrScannerDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showAddDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                HudUtilsKt.checkParameterNotNull(mutableState, "$isHudModeActive$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showPauseConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 18:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showResumeConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showWaitingConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showFinishConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showExtraChargesSheet$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showExtraChargesSheet$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                HudUtilsKt.checkParameterNotNull(mutableState, "$isHudModeActive$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showFinishConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showExtraChargesSheet$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showStartConfirmDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showFinishConfirmDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showPauseConfirmDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Code 29 and every code outside 0 to 28 land here and clear showResumeConfirmDialog.
            default:
                HudUtilsKt.checkParameterNotNull(mutableState, "$showResumeConfirmDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
