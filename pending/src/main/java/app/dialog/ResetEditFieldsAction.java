package app.dialog;

import app.hud.HudUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * This opens editing for one fare field: index 0 is base fare, 1 is price per km and anything else
 * is waiting fee, going by the checked delegate names. The text is seeded from the stored value
 * before the editing flag is set.
 */
public final class ResetEditFieldsAction implements Function0 {
    public final int index;

    public final G.i0_2 editingHolder;

    public final G.i0_2 inputHolder;

    public final G.h0_2 baseStateHolder;

    public ResetEditFieldsAction(G.h0_2 baseFareState, G.i0_2 input, G.i0_2 editing, int index) {
        this.index = index;
        this.baseStateHolder = baseFareState;
        this.inputHolder = input;
        this.editingHolder = editing;
    }

    @Override
    public Object invoke() {
        Unit whiteUnit = Unit.INSTANCE;
        int index = this.index;

        G.i0_2 editingFlag = this.editingHolder;
        G.i0_2 dataHolder = this.inputHolder;

        G.h0_2 timeData = this.baseStateHolder;

        switch (index) {
            case 0:
                HudUtilsKt.checkParameterNotNull(timeData, "$baseFareState$delegate");
                HudUtilsKt.checkParameterNotNull(dataHolder, "$baseFareInputStr$delegate");
                HudUtilsKt.checkParameterNotNull(editingFlag, "$isEditingBaseFare$delegate");

                G.c1_2 cond = (G.c1_2) timeData;

                // A stored value of 0 or less leaves the field empty, while 1500 gives "1500".
                dataHolder.setValue(cond.h() > 0 ? String.valueOf(cond.h()) : "");
                editingFlag.setValue(true);
                return whiteUnit;

            case 1:
                HudUtilsKt.checkParameterNotNull(timeData, "$pricePerKmState$delegate");
                HudUtilsKt.checkParameterNotNull(dataHolder, "$pricePerKmInputStr$delegate");
                HudUtilsKt.checkParameterNotNull(editingFlag, "$isEditingPricePerKm$delegate");

                G.c1_2 timerCompat = (G.c1_2) timeData;

                // Non-positive values seed "1000", the same fallback SaveExtraChargeAction uses
                // when its input yields null.
                dataHolder.setValue(timerCompat.h() > 0 ? String.valueOf(timerCompat.h()) : "1000");
                editingFlag.setValue(true);
                return whiteUnit;

            default:
                HudUtilsKt.checkParameterNotNull(timeData, "$waitingFeePerMinuteState$delegate");
                HudUtilsKt.checkParameterNotNull(dataHolder, "$waitingFeeInputStr$delegate");
                HudUtilsKt.checkParameterNotNull(editingFlag, "$isEditingWaitingFee$delegate");

                G.c1_2 data = (G.c1_2) timeData;

                // Non-positive values seed "250", which matches the waiting-fee fallback on save.
                dataHolder.setValue(data.h() > 0 ? String.valueOf(data.h()) : "250");
                editingFlag.setValue(true);
                return whiteUnit;
        }
    }
}
