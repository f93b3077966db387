/*
 * Prepares one fare field for editing by filling its text input from the stored value and
 * switching the field into edit mode: index 0 is base fare, 1 is price per km and any other index
 * is waiting fee. Only positive stored values are shown as digits; zero or negative values give a
 * fallback text instead.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetEditFieldsAction implements Function0 {
    public final int index;

    public final androidx.compose.runtime.MutableState editing;

    public final androidx.compose.runtime.MutableState input;

    public final androidx.compose.runtime.MutableLongState rate;

    /**
     * Parameter order is rate, input, editing, then index, which differs from the field order.
     */
    public ResetEditFieldsAction(androidx.compose.runtime.MutableLongState rate, androidx.compose.runtime.MutableState input, androidx.compose.runtime.MutableState editing, int index) {
        this.index = index;
        this.rate = rate;
        this.input = input;
        this.editing = editing;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;

        androidx.compose.runtime.MutableState editing = this.editing;
        androidx.compose.runtime.MutableState input = this.input;

        androidx.compose.runtime.MutableLongState rate = this.rate;

        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(rate, "$baseFareState$delegate");
                Intrinsics.checkNotNullParameter(input, "$baseFareInputStr$delegate");
                Intrinsics.checkNotNullParameter(editing, "$isEditingBaseFare$delegate");

                // Base fare falls back to an empty string; for example, a stored 0 leaves the
                // input blank, while 4500 shows "4500".
                input.setValue(rate.getLongValue() > 0 ? String.valueOf(rate.getLongValue()) : "");
                editing.setValue(true);
                return unit;

            case 1:
                Intrinsics.checkNotNullParameter(rate, "$pricePerKmState$delegate");
                Intrinsics.checkNotNullParameter(input, "$pricePerKmInputStr$delegate");
                Intrinsics.checkNotNullParameter(editing, "$isEditingPricePerKm$delegate");

                // Price per km falls back to "1000", the same value SaveExtraChargeAction uses
                // when the text does not parse.
                input.setValue(rate.getLongValue() > 0 ? String.valueOf(rate.getLongValue()) : "1000");
                editing.setValue(true);
                return unit;

            default:
                Intrinsics.checkNotNullParameter(rate, "$waitingFeePerMinuteState$delegate");
                Intrinsics.checkNotNullParameter(input, "$waitingFeeInputStr$delegate");
                Intrinsics.checkNotNullParameter(editing, "$isEditingWaitingFee$delegate");

                // Waiting fee falls back to "250", matching the save path's parse fallback; the
                // input is filled before editing is set to true.
                input.setValue(rate.getLongValue() > 0 ? String.valueOf(rate.getLongValue()) : "250");
                editing.setValue(true);
                return unit;
        }
    }
}
