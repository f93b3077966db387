/*
 * Restart lambda that captures every argument of DbUtilCursor.licenseBanner, plus two changed-flag
 * words and a defaults mask. When invoked with a Composer, it calls licenseBanner again with the
 * captured values. It holds no state of its own, and all fields are final and set once in the
 * constructor.
 */
package app.settings;

import com.quanetro.app.domain.license.LicenseState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import screens.DbUtilCursor;

public final class LicenseBannerContent implements Function2 {
    /**
     * These nineteen fields map one-to-one, in order, onto licenseBanner's leading parameters.
     */
    public final LicenseState licenseState;
    public final boolean firstSwitch;
    public final Function1 onFirstSwitchChange;
    public final boolean secondSwitch;
    public final Function1 onSecondSwitchChange;
    public final float firstFloat;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final double doubleValue;
    public final boolean thirdSwitch;
    public final boolean fourthSwitch;
    public final float secondFloat;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function2 content;
    public final Function0 thirdAction;
    public final Function1 onValueChange;
    /**
     * Flags for the first group of parameters. Invoke sets bit 1 on them before passing them on.
     */
    public final int changed;
    /**
     * Flags for the second group. These are passed through updateChangedFlags without bit 1 added.
     */
    public final int changed1;
    /**
     * The defaults mask goes through unchanged.
     */
    public final int defaults;

    /**
     * The parameter order must match the call in invoke.
     */
    public LicenseBannerContent(LicenseState licenseState, boolean firstSwitch, Function1 onFirstSwitchChange, boolean secondSwitch, Function1 onSecondSwitchChange, float firstFloat, int firstInt, int secondInt, int thirdInt, double doubleValue, boolean thirdSwitch, boolean fourthSwitch, float secondFloat, String text, Function0 firstAction, Function0 secondAction, Function2 content, Function0 thirdAction, Function1 onValueChange, int changed, int changed1, int defaults) {
        this.licenseState = licenseState;
        this.firstSwitch = firstSwitch;
        this.onFirstSwitchChange = onFirstSwitchChange;
        this.secondSwitch = secondSwitch;
        this.onSecondSwitchChange = onSecondSwitchChange;
        this.firstFloat = firstFloat;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.doubleValue = doubleValue;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.secondFloat = secondFloat;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.content = content;
        this.thirdAction = thirdAction;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Example: changed 4 becomes 5 before updateChangedFlags.
        int o = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int o2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments are positional, so swapping fields of the same type still compiles but changes
        // the behavior. This includes the three ints, the four booleans, the two floats and the
        // Function0 actions.
        DbUtilCursor.licenseBanner(this.licenseState, this.firstSwitch, this.onFirstSwitchChange, this.secondSwitch, this.onSecondSwitchChange, this.firstFloat, this.firstInt, this.secondInt, this.thirdInt, this.doubleValue, this.thirdSwitch, this.fourthSwitch, this.secondFloat, this.text, this.firstAction, this.secondAction, this.content, this.thirdAction, this.onValueChange, (Composer) obj, o, o2, this.defaults);
        return Unit.INSTANCE;
    }
}
