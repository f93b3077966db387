/*
 * Submit handler shared by two forms and chosen by constructor: a login form (variant 0) and an
 * add-extra-charge form (variant 1). Both first call W.f_2.a with the focus manager and hide the
 * keyboard when one is present, then read their inputs from Compose state at the moment of submit.
 * The login form passes both inputs through M2.h_2.s1, and only when M2.h_2.h1 is false for both
 * does it set loading and call the login callback with a LoginResultHandler. The charge form
 * parses an amount, appends a new ExtraChargeItem, persists the list, closes the dialog and
 * reports the result in a short toast.
 */
package app.dialog;

import android.content.Context;
import android.widget.Toast;

import app.geo.ZawgyiConverter;

import com.quanetro.app.domain.meter.ExtraChargeItem;
import com.quanetro.app.domain.meter.ExtraChargeManager;

import java.util.ArrayList;
import java.util.List;

public final class SubmitAction implements E2.a {
    public final int variant;
    public final androidx.compose.ui.focus.FocusManager focusManager;
    /**
     * Nullable keyboard controller; when it is null the hide step is skipped.
     */
    public final androidx.compose.ui.platform.SoftwareKeyboardController onDone;
    // Login callback (variant 0) or charges list state (variant 1)
    public final Object callbackOrList;
    public final Context context;
    /**
     * Device id text in variant 0, amount text in variant 1.
     */
    public final androidx.compose.runtime.MutableState firstInput;
    /**
     * License key text in variant 0, charge title in variant 1.
     */
    public final androidx.compose.runtime.MutableState secondInput;
    /**
     * In variant 0 a Boolean loading flag, set to TRUE here and cleared by LoginResultHandler. In
     * variant 1 the selected icon key stored in the new item.
     */
    public final androidx.compose.runtime.MutableState optionState;
    // Dismiss callback (variant 0) or add-dialog visibility state (variant 1)
    public final Object dismissOrDialog;
    /**
     * Passed as the second argument of every ZawgyiConverter.convert call and on to
     * LoginResultHandler.
     */
    public final boolean useZawgyi;

    public SubmitAction(Context context, androidx.compose.runtime.MutableState newAmountStr, androidx.compose.runtime.MutableState newTitle, androidx.compose.runtime.MutableState selectedIconKey, androidx.compose.runtime.MutableState chargesList, androidx.compose.runtime.MutableState showAddDialog, androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.ui.platform.SoftwareKeyboardController onDone, boolean useZawgyi) {
        // This constructor is the only way to get variant 1. Because the other constructor sets 0,
        // the default branch always means the charge form.
        this.variant = 1;
        this.focusManager = focusManager;
        this.onDone = onDone;
        this.context = context;
        this.firstInput = newAmountStr;
        this.secondInput = newTitle;
        this.optionState = selectedIconKey;
        this.callbackOrList = chargesList;
        this.dismissOrDialog = showAddDialog;
        this.useZawgyi = useZawgyi;
    }

    public SubmitAction(androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.ui.platform.SoftwareKeyboardController onDone, kotlin.jvm.functions.Function3 onLoginWithDeviceAndKey, Context context, androidx.compose.runtime.MutableState deviceIdInput, androidx.compose.runtime.MutableState licenseKeyInput, androidx.compose.runtime.MutableState isLoading, E2.a onDismiss, boolean useZawgyi) {
        this.variant = 0;
        this.focusManager = focusManager;
        this.onDone = onDone;
        this.callbackOrList = onLoginWithDeviceAndKey;
        this.context = context;
        this.firstInput = deviceIdInput;
        this.secondInput = licenseKeyInput;
        this.optionState = isLoading;
        this.dismissOrDialog = onDismiss;
        this.useZawgyi = useZawgyi;
    }

    @Override // E2.a
    public final Object invoke() {
        kotlin.Unit unit = t2.k_2.a;
        int variant = this.variant;
        boolean useZawgyi = this.useZawgyi;
        androidx.compose.ui.platform.SoftwareKeyboardController onDone = this.onDone;
        androidx.compose.runtime.MutableState optionState = this.optionState;
        androidx.compose.runtime.MutableState secondInput = this.secondInput;
        androidx.compose.runtime.MutableState firstInput = this.firstInput;
        Context context = this.context;
        androidx.compose.ui.focus.FocusManager focusManager = this.focusManager;
        switch (variant) {
            case 0:
                kotlin.jvm.functions.Function3 onLoginWithDeviceAndKey = (kotlin.jvm.functions.Function3) this.callbackOrList;
                E2.a onDismiss = (E2.a) this.dismissOrDialog;
                R0.a.v(focusManager, "$focusManager");
                R0.a.v(onLoginWithDeviceAndKey, "$onLoginWithDeviceAndKey");
                R0.a.v(context, "$context");
                R0.a.v(firstInput, "$deviceIdInput$delegate");
                R0.a.v(secondInput, "$licenseKeyInput$delegate");
                R0.a.v(optionState, "$isLoading$delegate");
                R0.a.v(onDismiss, "$onDismiss");
                W.f_2.a(focusManager);
                if (onDone != null) {
                    onDone.hide();
                }
                String deviceId = M2.h_2.s1((String) firstInput.getValue()).toString();
                String licenseKey = M2.h_2.s1((String) secondInput.getValue()).toString();
                if (!M2.h_2.h1(deviceId) && !M2.h_2.h1(licenseKey)) {
                    optionState.setValue(Boolean.TRUE);
                    // The callback receives the processed device id and license key. Its result
                    // arrives later through the handler, which clears loading and dismisses on
                    // success.
                    onLoginWithDeviceAndKey.invoke(deviceId, licenseKey, new LoginResultHandler(context, onDismiss, optionState, useZawgyi));
                } else {
                    // Shown when either value fails the check; no state changes and loading stays
                    // false. Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, ZawgyiConverter.convert("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1000\u102f\u1012\u103a \u101b\u102d\u102f\u1000\u103a\u1011\u100a\u1037\u103a\u1015\u1031\u1038\u1015\u102b", useZawgyi), 0).show();
                }
                return unit;
            default:
                androidx.compose.runtime.MutableState chargesList = (androidx.compose.runtime.MutableState) this.callbackOrList;
                androidx.compose.runtime.MutableState showAddDialog = (androidx.compose.runtime.MutableState) this.dismissOrDialog;
                R0.a.v(focusManager, "$focusManager");
                R0.a.v(context, "$context");
                R0.a.v(firstInput, "$newAmountStr$delegate");
                R0.a.v(secondInput, "$newTitle$delegate");
                R0.a.v(optionState, "$selectedIconKey$delegate");
                R0.a.v(chargesList, "$chargesList$delegate");
                R0.a.v(showAddDialog, "$showAddDialog$delegate");
                W.f_2.a(focusManager);
                if (onDone != null) {
                    onDone.hide();
                }
                // Blank text, decimals such as "15.5" and values beyond the long range give null,
                // which becomes 0. For example "1500" gives 1500.
                Long parsedAmount = kotlin.text.StringsKt.toLongOrNull((String) firstInput.getValue());
                long amount = parsedAmount != null ? parsedAmount.longValue() : 0L;
                String message;
                // Rejects a title for which M2.h_2.h1 is true, and any amount of 0 or less,
                // including "-3". On rejection the dialog stays open with its inputs intact.
                if (!M2.h_2.h1((String) secondInput.getValue()) && amount > 0) {
                    // The id is "custom_" plus the current time in milliseconds. The title is
                    // stored after M2.h_2.s1, while the check above used the raw value.
                    ExtraChargeItem extraChargeItem = new ExtraChargeItem("custom_" + System.currentTimeMillis(), M2.h_2.s1((String) secondInput.getValue()).toString(), amount, (String) optionState.getValue());
                    ArrayList updatedCharges = u2.s_2.u1((List) chargesList.getValue(), extraChargeItem);
                    // The new list goes into state before it is saved and before the dialog
                    // closes, so the UI shows the item even if saving fails afterwards.
                    chargesList.setValue(updatedCharges);
                    ExtraChargeManager.INSTANCE.saveExtraCharges(context, updatedCharges);
                    showAddDialog.setValue(Boolean.FALSE);
                    // The toast starts with the raw title value, not the processed one stored in
                    // the item.
                    message = ((Object) secondInput.getValue()) + " " + ZawgyiConverter.convert("\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038 \u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", useZawgyi);
                } else {
                    message = ZawgyiConverter.convert("\u1021\u1019\u100a\u103a\u1014\u103e\u1004\u1037\u103a \u1000\u103b\u101e\u1004\u1037\u103a\u1004\u103d\u1031 \u1019\u103e\u1014\u103a\u1000\u1014\u103a\u1005\u103d\u102c \u1016\u103c\u100a\u1037\u103a\u1015\u102b", useZawgyi);
                }
                Toast.makeText(context, message, 0).show();
                return unit;
        }
    }
}
