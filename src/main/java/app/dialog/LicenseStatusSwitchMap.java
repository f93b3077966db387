/*
 * Maps each LicenseStatus ordinal to a fixed case number, from ACTIVE as 1 to NOT_REGISTERED as 4,
 * built once when the class loads. Each entry is set in its own try block, so a constant missing
 * at run time leaves only its slot at 0 instead of failing class initialization.
 */
package app.dialog;

import com.quanetro.app.domain.license.LicenseStatus;

public abstract class LicenseStatusSwitchMap {
    /**
     * Indexed by ordinal(); a value of 0 means the status has no case here.
     */
    public static final int[] $SwitchMap$com$quanetro$app$domain$license$LicenseStatus;

    static {
        int[] map = new int[LicenseStatus.values().length];
        try {
            map[LicenseStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LicenseStatus.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LicenseStatus.REVOKED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LicenseStatus.NOT_REGISTERED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$quanetro$app$domain$license$LicenseStatus = map;
    }
}
