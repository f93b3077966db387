/*
 * Draws a save button as a Compose lambda: Compose calls invoke with its composer and change
 * flags, and a tap on the button runs a SubmitAction built from the same state, focus manager,
 * keyboard and flag.
 */
package app.dialog;

import android.content.Context;

import app.geo.ZawgyiConverter;
import app.trip.ui.ButtonsKt;

public final class SaveChargeButtonContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * These nine fields are only handed on to each SubmitAction. The MutableState references are
     * shared with that action rather than copied.
     */
    public final boolean useZawgyi;
    public final androidx.compose.ui.focus.FocusManager focusManager;
    public final androidx.compose.ui.platform.SoftwareKeyboardController keyboard;
    public final Context context;
    public final androidx.compose.runtime.MutableState amountInput;
    public final androidx.compose.runtime.MutableState titleInput;
    public final androidx.compose.runtime.MutableState selectedIconKey;
    public final androidx.compose.runtime.MutableState chargesList;
    public final androidx.compose.runtime.MutableState showAddDialog;

    /**
     * Parameter order differs from field order: useZawgyi comes last here, and context comes first.
     */
    public SaveChargeButtonContent(Context context, androidx.compose.runtime.MutableState amountInput, androidx.compose.runtime.MutableState titleInput, androidx.compose.runtime.MutableState selectedIconKey, androidx.compose.runtime.MutableState chargesList, androidx.compose.runtime.MutableState showAddDialog, androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.ui.platform.SoftwareKeyboardController keyboard, boolean useZawgyi) {
        this.useZawgyi = useZawgyi;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.context = context;
        this.amountInput = amountInput;
        this.titleInput = titleInput;
        this.selectedIconKey = selectedIconKey;
        this.chargesList = chargesList;
        this.showAddDialog = showAddDialog;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // The body is skipped only when the flags' low bits equal 2, meaning no argument changed,
        // and the composer allows skipping. Otherwise the button is emitted again.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The label goes through ZawgyiConverter with the useZawgyi flag before it is shown.
            String label = ZawgyiConverter.convert("သိမ်းဆည်းမည်", this.useZawgyi);
            // The theme colour arrives packed as a long, which is the form OptionButton takes
            // here.
            long buttonColor = theme.ExtraChargeColors.current().primary;
            // A new SubmitAction is built on every draw, carrying the same nine values this action
            // holds.
            SubmitAction submitAction = new SubmitAction(this.context, this.amountInput, this.titleInput, this.selectedIconKey, this.chargesList, this.showAddDialog, this.focusManager, this.keyboard, this.useZawgyi);
            ButtonsKt.OptionButton(label, (kotlin.jvm.functions.Function0) submitAction, null, buttonColor, false, false, composer, 0, 52);
        } else {
            composer.skipToGroupEnd();
        }
        // Function2 has to return an object, so Unit stands in for "no result".
        return kotlin.Unit.INSTANCE;
    }
}
