/*
 * Receives the result of a login attempt as a success flag and a message. It clears the loading
 * flag, shows the message in a long toast and, only on success, calls onDismiss so the dialog
 * closes.
 */
package app.dialog;

import android.content.Context;
import android.widget.Toast;

import app.geo.ZawgyiConverter;

import java.util.Map;

public final class LoginResultHandler implements E2.e_2 {
    public final Context context;
    public final E2.a onDismiss;
    public final androidx.compose.runtime.MutableState isLoading;
    public final boolean $showErrorToast;

    public LoginResultHandler(Context context, E2.a onDismiss, androidx.compose.runtime.MutableState isLoading, boolean showErrorToast) {
        this.context = context;
        this.onDismiss = onDismiss;
        this.isLoading = isLoading;
        this.$showErrorToast = showErrorToast;
    }

    @Override // E2.e_2
    public final Object invoke(Object successArg, Object messageArg) {
        // Both arguments are cast without checks: a null successArg fails on unboxing, and a
        // non-String message throws ClassCastException.
        boolean success = (Boolean) successArg;
        String message = (String) messageArg;
        Context context = this.context;
        R0.a.v(context, "$context");
        E2.a onDismiss = this.onDismiss;
        R0.a.v(onDismiss, "$onDismiss");
        androidx.compose.runtime.MutableState isLoading = this.isLoading;
        R0.a.v(isLoading, "$isLoading$delegate");
        R0.a.v(message, "message");
        // Loading is cleared before anything else on every result, so a failed login leaves the
        // form usable again.
        isLoading.setValue(Boolean.FALSE);
        Map replacements = ZawgyiConverter.replacements;
        // The flag captured at construction is passed as ZawgyiConverter.convert's second
        // argument. Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, ZawgyiConverter.convert(message, this.$showErrorToast), 1).show();
        if (success) {
            onDismiss.invoke();
        }
        return t2.k_2.a;
    }
}
