/*
 * Holds a LicenseState, five callbacks and two int flags so that a Compose call can be replayed
 * with the same arguments. invoke takes a composer and ignores the int it is given. It then
 * forwards every stored value to R0.a.a, together with the stored default mask and an updated copy
 * of the stored changed flags.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

import com.quanetro.app.domain.license.LicenseState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LicenseDialogContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final LicenseState licenseState;
    public final Function0 onDismiss;
    public final Function3 onLoginWithDeviceAndKey;
    public final Function3 onRegister;
    public final Function0 onPrimary;
    public final Function0 onLicenseAction;

    public LicenseDialogContent(LicenseState licenseState, Function0 noArgFunction, Function3 contentFunction, Function3 contentFunction2, Function0 noArgFunction2, Function0 noArgFunction3, int i, int i2) {
        this.licenseState = licenseState;
        this.onDismiss = noArgFunction;
        this.onLoginWithDeviceAndKey = contentFunction;
        this.onRegister = contentFunction2;
        this.onPrimary = noArgFunction2;
        this.onLicenseAction = noArgFunction3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LicenseState licenseState = this.licenseState;
        // Three fields are passed to R0.a.v with their names before use, while onRegister,
        // onPrimary and onLicenseAction are passed on without that step.
        R0.a.v(licenseState, "$licenseState");
        Function0 noArgFunction = this.onDismiss;
        R0.a.v(noArgFunction, "$onDismiss");
        Function3 contentFunction = this.onLoginWithDeviceAndKey;
        R0.a.v(contentFunction, "$onLoginWithDeviceAndKey");
        // The lowest bit is always set before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1, 6 becomes 7, and 7 stays 7.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        R0.a.a(licenseState, noArgFunction, contentFunction, this.onRegister, this.onPrimary, this.onLicenseAction, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
