/*
 * A Function0 callback that writes one fixed value into a single Compose MutableState each time it
 * is invoked. The operation number given at construction picks the value. Most operations store
 * Boolean.TRUE or Boolean.FALSE, operations 6 and 8 store null, and operation 9 flips the current
 * Boolean. State and operation are fixed per instance, so each button or dismiss handler gets its
 * own object. The caller must pair every operation number with the state that case expects,
 * because invoke cannot tell which state it was given.
 */
package app.trip;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogFlagReset implements Function0 {
    /**
     * Cases 0 to 28 are explicit. Every other value, negative or above 28, falls to the default
     * branch, which writes false as if the resume confirmation were being closed.
     */
    public final int operation;
    /**
     * The value type depends on the operation: Boolean for most cases, a nullable value for cases
     * 6 and 8, and case 9 needs it to already hold a Boolean.
     */
    public final MutableState flagState;

    /**
     * The parameter order is state first, then operation, which is the reverse of the field order.
     */
    public DialogFlagReset(MutableState flagState, int operation) {
        this.operation = operation;
        this.flagState = flagState;
    }

    // Each operation sets, clears or toggles one dialog/mode flag.
    @Override
    public final Object invoke() {
        // Every branch returns Unit, so the object satisfies Function0 when passed as a Compose
        // click or dismiss callback.
        Unit unit = Unit.INSTANCE;
        int operation = this.operation;
        MutableState mutableState = this.flagState;
        switch (operation) {
            case 0:
                // The checkNotNullParameter string only labels the exception thrown when the state
                // is null. Every case checks the same field under its own label, so the label has
                // no effect on which state is written.
                Intrinsics.checkNotNullParameter(mutableState, "$showLicenseDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Some cases have the same effect: 1 and 2, 21 and 22, 20 and 24, 4 and 7, 6 and
                // 8, and 3 and 15. The numbers stay distinct per call site, so merging or
                // renumbering them changes what existing callers do.
                Intrinsics.checkNotNullParameter(mutableState, "$showLicenseDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(mutableState, "$showLicenseDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(mutableState, "$showAddDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(mutableState, "$showQrExportDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter(mutableState, "$showQrScannerDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter(mutableState, "$scannedPayloadToConfirm$delegate");
                // Clearing to null rather than false means this state holds an optional value, so
                // a case that wrote a Boolean here would put the wrong type into it.
                mutableState.setValue(null);
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter(mutableState, "$showQrExportDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter(mutableState, "$scannedPayloadToConfirm$delegate");
                mutableState.setValue(null);
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter(mutableState, "$isEditMode$delegate");
                // Reads the value, casts it to Boolean and negates it, so false becomes true and
                // true becomes false. A null or non-Boolean value in the state throws here instead
                // of toggling.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter(mutableState, "$showAddDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                Intrinsics.checkNotNullParameter(mutableState, "$isEditingBaseFare$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter(mutableState, "$isEditingPricePerKm$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                Intrinsics.checkNotNullParameter(mutableState, "$isEditingWaitingFee$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                Intrinsics.checkNotNullParameter(mutableState, "$showQrScannerDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                Intrinsics.checkNotNullParameter(mutableState, "$showAddDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                Intrinsics.checkNotNullParameter(mutableState, "$isHudModeActive$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                Intrinsics.checkNotNullParameter(mutableState, "$showPauseConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 18:
                Intrinsics.checkNotNullParameter(mutableState, "$showResumeConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                Intrinsics.checkNotNullParameter(mutableState, "$showWaitingConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                Intrinsics.checkNotNullParameter(mutableState, "$showFinishConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21:
                Intrinsics.checkNotNullParameter(mutableState, "$showExtraChargesSheet$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                Intrinsics.checkNotNullParameter(mutableState, "$showExtraChargesSheet$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                Intrinsics.checkNotNullParameter(mutableState, "$isHudModeActive$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                Intrinsics.checkNotNullParameter(mutableState, "$showFinishConfirmDialog$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                Intrinsics.checkNotNullParameter(mutableState, "$showExtraChargesSheet$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                Intrinsics.checkNotNullParameter(mutableState, "$showStartConfirmDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                Intrinsics.checkNotNullParameter(mutableState, "$showFinishConfirmDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                Intrinsics.checkNotNullParameter(mutableState, "$showPauseConfirmDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Catches every unlisted operation number, so a wrong number from a caller silently
            // closes the resume confirmation instead of failing.
            default:
                Intrinsics.checkNotNullParameter(mutableState, "$showResumeConfirmDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
