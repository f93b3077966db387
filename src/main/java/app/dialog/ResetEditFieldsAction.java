package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * This opens editing for one fare field: index 0 is base fare, 1 is price per km and anything else
 * is waiting fee, going by the checked delegate names. The text is seeded from the stored value
 * before the editing flag is set.
 */
public final class ResetEditFieldsAction implements Function0 {
    public final int index;

    public final androidx.compose.runtime.MutableState editingHolder;

    public final androidx.compose.runtime.MutableState inputHolder;

    public final androidx.compose.runtime.MutableLongState baseStateHolder;

    public ResetEditFieldsAction(androidx.compose.runtime.MutableLongState baseFareState, androidx.compose.runtime.MutableState input, androidx.compose.runtime.MutableState editing, int index) {
        this.index = index;
        this.baseStateHolder = baseFareState;
        this.inputHolder = input;
        this.editingHolder = editing;
    }

    @Override
    public Object invoke() {
        Unit whiteUnit = Unit.INSTANCE;
        int index = this.index;

        androidx.compose.runtime.MutableState editingFlag = this.editingHolder;
        androidx.compose.runtime.MutableState dataHolder = this.inputHolder;

        androidx.compose.runtime.MutableLongState timeData = this.baseStateHolder;

        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(timeData, "$baseFareState$delegate");
                Intrinsics.checkNotNullParameter(dataHolder, "$baseFareInputStr$delegate");
                Intrinsics.checkNotNullParameter(editingFlag, "$isEditingBaseFare$delegate");

                androidx.compose.runtime.MutableLongState cond = (androidx.compose.runtime.MutableLongState) timeData;

                // A stored value of 0 or less leaves the field empty, while 1500 gives "1500".
                dataHolder.setValue(cond.getLongValue() > 0 ? String.valueOf(cond.getLongValue()) : "");
                editingFlag.setValue(true);
                return whiteUnit;

            case 1:
                Intrinsics.checkNotNullParameter(timeData, "$pricePerKmState$delegate");
                Intrinsics.checkNotNullParameter(dataHolder, "$pricePerKmInputStr$delegate");
                Intrinsics.checkNotNullParameter(editingFlag, "$isEditingPricePerKm$delegate");

                androidx.compose.runtime.MutableLongState timerCompat = (androidx.compose.runtime.MutableLongState) timeData;

                // Non-positive values seed "1000", the same fallback SaveExtraChargeAction uses
                // when its input yields null.
                dataHolder.setValue(timerCompat.getLongValue() > 0 ? String.valueOf(timerCompat.getLongValue()) : "1000");
                editingFlag.setValue(true);
                return whiteUnit;

            default:
                Intrinsics.checkNotNullParameter(timeData, "$waitingFeePerMinuteState$delegate");
                Intrinsics.checkNotNullParameter(dataHolder, "$waitingFeeInputStr$delegate");
                Intrinsics.checkNotNullParameter(editingFlag, "$isEditingWaitingFee$delegate");

                androidx.compose.runtime.MutableLongState data = (androidx.compose.runtime.MutableLongState) timeData;

                // Non-positive values seed "250", which matches the waiting-fee fallback on save.
                dataHolder.setValue(data.getLongValue() > 0 ? String.valueOf(data.getLongValue()) : "250");
                editingFlag.setValue(true);
                return whiteUnit;
        }
    }
}
