package app.dialog;

import app.geo.ZawgyiConverter;
import kotlin.jvm.internal.Intrinsics;
import app.trip.ui.ButtonsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.widget.Toast;

import com.quanetro.app.domain.meter.ExtraChargeManager;

import java.util.Arrays;

/**
 * This commits one fare field from its input text: index 0 is base fare, 1 is price per km,
 * anything else is waiting fee. Each branch clears focus, runs onDone if present, derives the
 * value, stores it in state, persists it, reports it to onSaved, ends editing and shows a toast.
 */
public final class SaveExtraChargeAction implements Function0 {
    public final int index;
    public final Context context;

    public final androidx.compose.ui.platform.SoftwareKeyboardController onDone;

    public final androidx.compose.ui.focus.FocusManager focusManager;

    public final Function1 onSaved;

    public final androidx.compose.runtime.MutableState editingHolder;

    public final boolean localized;

    public final androidx.compose.runtime.MutableLongState stateHolder;

    public final androidx.compose.runtime.MutableState inputHolder;

    public SaveExtraChargeAction(int index, Context context, androidx.compose.runtime.MutableLongState stateHolder, androidx.compose.runtime.MutableState inputHolder, androidx.compose.runtime.MutableState editingHolder, androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.ui.platform.SoftwareKeyboardController onDone, Function1 onSaved, boolean localized) {
        this.index = index;
        this.focusManager = focusManager;
        this.onDone = onDone;
        this.context = context;
        this.inputHolder = inputHolder;
        this.onSaved = onSaved;
        this.stateHolder = stateHolder;
        this.editingHolder = editingHolder;
        this.localized = localized;
    }

    @Override
    public Object invoke() {
        Unit whiteUnit = Unit.INSTANCE;
        int index = this.index;

        // The local names below do not describe their contents. inputState holds the editing flag,
        // isEditingBaseFare the input text, baseFareInputStr the numeric state and pricePerKmValue
        // the focus manager.
        boolean localize = this.localized;
        Function1 holderData = this.onSaved;

        androidx.compose.ui.platform.SoftwareKeyboardController onValueChange = this.onDone;
        androidx.compose.runtime.MutableState inputState = this.editingHolder;
        androidx.compose.runtime.MutableLongState baseFareInputStr = this.stateHolder;
        androidx.compose.runtime.MutableState isEditingBaseFare = this.inputHolder;
        Context context2 = this.context;

        androidx.compose.ui.focus.FocusManager pricePerKmValue = this.focusManager;

        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(pricePerKmValue, "$focusManager");
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(isEditingBaseFare, "$baseFareInputStr$delegate");
                Intrinsics.checkNotNullParameter(baseFareInputStr, "$baseFareState$delegate");
                Intrinsics.checkNotNullParameter(inputState, "$isEditingBaseFare$delegate");
                W.f_2.a(pricePerKmValue);

                // onDone may be null, and focus is always cleared before it runs.
                if (onValueChange == null) {
                } else {
                    onValueChange.hide();
                }

                // When Z0 returns null, the base fare falls back to 0; the other branches fall
                // back to 1000 and 250.
                Long token = kotlin.text.StringsKt.toLongOrNull((String) isEditingBaseFare.getValue());
                long longValue = token != null ? (long) token : 0L;

                // The same value goes to state, storage and onSaved, so all three agree. Editing
                // ends only after these calls return, so if saving throws, the field stays in edit
                // mode.
                long clamped = ButtonsKt.maxLong(longValue, 0L);
                baseFareInputStr.setLongValue(clamped);

                ExtraChargeManager.INSTANCE.saveBaseFare(context2, clamped);
                holderData.invoke(Long.valueOf(clamped));
                inputState.setValue(false);

                long value = clamped;

                String zawgyiMessage1 = ZawgyiConverter.convert("\u1005\u1011\u103d\u1000\u103a\u1001", localize);
                // %,d uses the default locale's grouping, so 1500 shows as "1,500" in an English
                // locale.
                String formattedNumber1 = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(value)}, 1));

                StringBuilder sb = new StringBuilder();

                sb.append(zawgyiMessage1).append(" ");

                sb.append(formattedNumber1).append(" ");
                sb.append(ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localize)).append(" ");
                sb.append(ZawgyiConverter.convert("\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localize));

                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context2, sb.toString(), 0).show();
                return whiteUnit;

            case 1:
                Intrinsics.checkNotNullParameter(pricePerKmValue, "$focusManager");
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(isEditingBaseFare, "$pricePerKmInputStr$delegate");
                Intrinsics.checkNotNullParameter(baseFareInputStr, "$pricePerKmState$delegate");
                Intrinsics.checkNotNullParameter(inputState, "$isEditingPricePerKm$delegate");
                W.f_2.a(pricePerKmValue);

                if (onValueChange == null) {
                } else {
                    onValueChange.hide();
                }

                Long numValue = kotlin.text.StringsKt.toLongOrNull((String) isEditingBaseFare.getValue());
                long priceInput = numValue != null ? (long) numValue : 1000L;

                // This is the only branch that passes 100 instead of 0 to maxLong. With no usable
                // input, 1000 is used before this step.
                long priceClamped = ButtonsKt.maxLong(priceInput, 100L);

                baseFareInputStr.setLongValue(priceClamped);
                ExtraChargeManager.INSTANCE.savePricePerKm(context2, priceClamped);
                holderData.invoke(Long.valueOf(priceClamped));
                inputState.setValue(false);

                long priceValue = priceClamped;

                // The literal "1 km " prefix is part of the converted text, and the amount and
                // trailing words follow as in the base fare message.
                String zawgyiMessage2 = ZawgyiConverter.convert("1 km \u1014\u103e\u102f\u1014\u103a\u1038", localize);
                String formattedPrice = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(priceValue)}, 1));

                StringBuilder sb2 = new StringBuilder();
                sb2.append(zawgyiMessage2).append(" ");
                sb2.append(formattedPrice).append(" ");
                sb2.append(ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localize)).append(" ");
                sb2.append(ZawgyiConverter.convert("\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localize));

                Toast.makeText(context2, sb2.toString(), 0).show();
                return whiteUnit;

            default:
                Intrinsics.checkNotNullParameter(pricePerKmValue, "$focusManager");
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(isEditingBaseFare, "$waitingFeeInputStr$delegate");
                Intrinsics.checkNotNullParameter(baseFareInputStr, "$waitingFeePerMinuteState$delegate");
                Intrinsics.checkNotNullParameter(inputState, "$isEditingWaitingFee$delegate");
                W.f_2.a(pricePerKmValue);

                if (onValueChange != null) {
                    onValueChange.hide();
                }

                Long uiDimension = kotlin.text.StringsKt.toLongOrNull((String) isEditingBaseFare.getValue());
                // The fallback of 250 matches the seed ResetEditFieldsAction uses for this field.
                long feeInput = uiDimension != null ? (long) uiDimension : 250L;

                long feeClamped = ButtonsKt.maxLong(feeInput, 0L);

                baseFareInputStr.setLongValue(feeClamped);
                ExtraChargeManager.INSTANCE.saveWaitingFeePerMinute(context2, feeClamped);
                holderData.invoke(Long.valueOf(feeClamped));
                inputState.setValue(false);

                long feeValue = feeClamped;

                String zawgyiMessage3 = ZawgyiConverter.convert("1 min \u1014\u103e\u102f\u1014\u103a\u1038", localize);
                String formattedFee = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(feeValue)}, 1));

                StringBuilder sb3 = new StringBuilder();

                sb3.append(zawgyiMessage3).append(" ");

                sb3.append(formattedFee).append(" ");
                sb3.append(ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localize)).append(" ");

                sb3.append(ZawgyiConverter.convert("\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localize));
                Toast.makeText(context2, sb3.toString(), 0).show();
                return whiteUnit;

        }
    }
}
