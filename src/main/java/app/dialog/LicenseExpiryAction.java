/*
 * Decides which trip-start dialog to open by setting one of two Boolean MutableStates to TRUE. It
 * picks the start-confirmation state when there is no license or the license allows offline use,
 * and the expired-license alert otherwise. It implements E2.a, and invoke returns t2.k_2.a.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import com.quanetro.app.domain.license.LicenseState;

public final class LicenseExpiryAction implements E2.a {
    /**
     * Picks a switch branch in invoke. Both branches run the same steps, so the value does not
     * change the outcome.
     */
    public final int mode;
    public final LicenseState licenseState;
    public final MutableState showExpiredAlert;
    public final MutableState showStartConfirmDialog;

    public LicenseExpiryAction(LicenseState licenseState, MutableState showExpiredAlert, MutableState showStartConfirmDialog, int mode) {
        this.mode = mode;
        this.licenseState = licenseState;
        this.showExpiredAlert = showExpiredAlert;
        this.showStartConfirmDialog = showStartConfirmDialog;
    }

    @Override
    public final Object invoke() {
        Object unit = t2.k_2.a;
        int mode = this.mode;
        LicenseState license = this.licenseState;
        MutableState startDialog = this.showStartConfirmDialog;
        MutableState expiredAlert = this.showExpiredAlert;
        switch (mode) {
            case 0:
                R0.a.v(expiredAlert, "$showExpiredAlert$delegate");
                R0.a.v(startDialog, "$showStartConfirmDialog$delegate");
                // A null license counts as allowed, so the start dialog opens. Only a non-null
                // license whose isOfflineAllowed() is false raises the alert. Neither state is
                // ever set back to FALSE here.
                if (license == null || license.isOfflineAllowed()) {
                    startDialog.setValue(Boolean.TRUE);
                } else {
                    expiredAlert.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                R0.a.v(expiredAlert, "$showExpiredAlert$delegate");
                R0.a.v(startDialog, "$showStartConfirmDialog$delegate");
                if (license == null || license.isOfflineAllowed()) {
                    startDialog.setValue(Boolean.TRUE);
                } else {
                    expiredAlert.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
