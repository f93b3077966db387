/*
 * Commits an edited fare field and is the counterpart of ResetEditFieldsAction, which fills the
 * same input state and sets editing to true; this action reads that text and sets editing back to
 * false. The three branches differ in the state names checked, the parse fallback, the second
 * argument to ButtonsKt.maxLong, the ExtraChargeManager save method and the toast's leading words.
 * Within a branch, the number is written to the long state first, then saved through
 * ExtraChargeManager, then passed to onSaved, so onSaved sees a value already held in state.
 */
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
 * anything else is waiting fee. Each branch clears focus, hides the keyboard if present, derives the
 * value, stores it in state, persists it, reports it to onSaved, ends editing and shows a toast.
 */
public final class SaveExtraChargeAction implements Function0 {
    /**
     * Chooses the branch; every value other than 0 and 1 takes the waiting-fee branch.
     */
    public final int index;
    public final Context context;

    public final androidx.compose.ui.platform.SoftwareKeyboardController keyboard;

    public final androidx.compose.ui.focus.FocusManager focusManager;

    /**
     * Receives the committed value boxed as a Long, once per invoke, after the state write and the
     * save.
     */
    public final Function1 onSaved;

    public final androidx.compose.runtime.MutableState editing;

    /**
     * Passed as the second argument to every ZawgyiConverter.convert call that builds the toast
     * text.
     */
    public final boolean localized;

    public final androidx.compose.runtime.MutableLongState rate;

    public final androidx.compose.runtime.MutableState input;

    /**
     * The constructor order differs from the field order: index comes first and localized last.
     */
    public SaveExtraChargeAction(int index, Context context, androidx.compose.runtime.MutableLongState rate, androidx.compose.runtime.MutableState input, androidx.compose.runtime.MutableState editing, androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.ui.platform.SoftwareKeyboardController keyboard, Function1 onSaved, boolean localized) {
        this.index = index;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.context = context;
        this.input = input;
        this.onSaved = onSaved;
        this.rate = rate;
        this.editing = editing;
        this.localized = localized;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;

        boolean localized = this.localized;
        Function1 onSaved = this.onSaved;

        androidx.compose.ui.platform.SoftwareKeyboardController keyboard = this.keyboard;
        androidx.compose.runtime.MutableState editing = this.editing;
        androidx.compose.runtime.MutableLongState rate = this.rate;
        androidx.compose.runtime.MutableState input = this.input;
        Context context = this.context;

        androidx.compose.ui.focus.FocusManager focusManager = this.focusManager;

        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(input, "$baseFareInputStr$delegate");
                Intrinsics.checkNotNullParameter(rate, "$baseFareState$delegate");
                Intrinsics.checkNotNullParameter(editing, "$isEditingBaseFare$delegate");
                focusManager.clearFocus(false);

                // keyboard may be null, and focus is always cleared before it is hidden.
                if (keyboard == null) {
                } else {
                    keyboard.hide();
                }

                // toLongOrNull gives null for empty text, non-digits or a number too large for a
                // long, such as "" or "12a", and for base fare that null becomes 0.
                Long token = kotlin.text.StringsKt.toLongOrNull((String) input.getValue());
                long longValue = token != null ? (long) token : 0L;

                // The parsed value and 0 go through ButtonsKt.maxLong, and only its result is
                // stored, saved, reported and shown.
                long clamped = ButtonsKt.maxLong(longValue, 0L);
                rate.setLongValue(clamped);

                ExtraChargeManager.INSTANCE.saveBaseFare(context, clamped);
                onSaved.invoke(Long.valueOf(clamped));
                editing.setValue(false);

                long value = clamped;

                String zawgyiMessage1 = ZawgyiConverter.convert("\u1005\u1011\u103d\u1000\u103a\u1001", localized);
                // %,d uses the default locale's digit grouping, so 4500 becomes "4,500" in an
                // English locale; Arrays.copyOf only copies the one-element argument array.
                String formattedNumber1 = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(value)}, 1));

                StringBuilder sb = new StringBuilder();

                // The toast joins four parts with single spaces (the leading words, the number and
                // two converted phrases) and has no trailing space.
                sb.append(zawgyiMessage1).append(" ");

                sb.append(formattedNumber1).append(" ");
                sb.append(ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localized)).append(" ");
                sb.append(ZawgyiConverter.convert("\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localized));

                // The toast is shown last, after editing has already been set to false, using the
                // context checked as non-null above.
                Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
                return unit;

            case 1:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(input, "$pricePerKmInputStr$delegate");
                Intrinsics.checkNotNullParameter(rate, "$pricePerKmState$delegate");
                Intrinsics.checkNotNullParameter(editing, "$isEditingPricePerKm$delegate");
                focusManager.clearFocus(false);

                if (keyboard == null) {
                } else {
                    keyboard.hide();
                }

                Long numValue = kotlin.text.StringsKt.toLongOrNull((String) input.getValue());
                // Unparsable price text becomes 1000 rather than 0; for example, "abc" gives 1000,
                // which then goes through ButtonsKt.maxLong with 100 as the second argument.
                long priceInput = numValue != null ? (long) numValue : 1000L;

                long priceClamped = ButtonsKt.maxLong(priceInput, 100L);

                rate.setLongValue(priceClamped);
                ExtraChargeManager.INSTANCE.savePricePerKm(context, priceClamped);
                onSaved.invoke(Long.valueOf(priceClamped));
                editing.setValue(false);

                long priceValue = priceClamped;

                // The leading words here begin with the literal text "1 km " before the converted
                // part.
                String zawgyiMessage2 = ZawgyiConverter.convert("1 km \u1014\u103e\u102f\u1014\u103a\u1038", localized);
                String formattedPrice = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(priceValue)}, 1));

                StringBuilder sb2 = new StringBuilder();
                sb2.append(zawgyiMessage2).append(" ");
                sb2.append(formattedPrice).append(" ");
                sb2.append(ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localized)).append(" ");
                sb2.append(ZawgyiConverter.convert("\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localized));

                Toast.makeText(context, sb2.toString(), Toast.LENGTH_SHORT).show();
                return unit;

            default:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(input, "$waitingFeeInputStr$delegate");
                Intrinsics.checkNotNullParameter(rate, "$waitingFeePerMinuteState$delegate");
                Intrinsics.checkNotNullParameter(editing, "$isEditingWaitingFee$delegate");
                // In every branch, clearing focus and hiding the keyboard happen before the input
                // text is read.
                focusManager.clearFocus(false);

                if (keyboard != null) {
                    keyboard.hide();
                }

                Long uiDimension = kotlin.text.StringsKt.toLongOrNull((String) input.getValue());
                // Waiting fee falls back to 250 for unparsable text and, like base fare, uses 0 as
                // the second maxLong argument.
                long feeInput = uiDimension != null ? (long) uiDimension : 250L;

                long feeClamped = ButtonsKt.maxLong(feeInput, 0L);

                rate.setLongValue(feeClamped);
                ExtraChargeManager.INSTANCE.saveWaitingFeePerMinute(context, feeClamped);
                onSaved.invoke(Long.valueOf(feeClamped));
                editing.setValue(false);

                long feeValue = feeClamped;

                // The literal "1 min " is the prefix of this toast's leading words.
                String zawgyiMessage3 = ZawgyiConverter.convert("1 min \u1014\u103e\u102f\u1014\u103a\u1038", localized);
                String formattedFee = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(feeValue)}, 1));

                StringBuilder sb3 = new StringBuilder();

                sb3.append(zawgyiMessage3).append(" ");

                sb3.append(formattedFee).append(" ");
                sb3.append(ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localized)).append(" ");

                sb3.append(ZawgyiConverter.convert("\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localized));
                Toast.makeText(context, sb3.toString(), Toast.LENGTH_SHORT).show();
                return unit;

        }
    }
}
