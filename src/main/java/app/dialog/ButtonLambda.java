/*
 * Draws one of six dialog option buttons, picked by kind, as a Compose lambda that takes a
 * composer and a changed-flags int. invoke unboxes the flags and calls renderButton. For each
 * kind, renderButton picks a label string and a theme color, remembers a DismissAction keyed on
 * onClick, and passes both to ButtonsKt.OptionButton. Kinds 0 to 4 use DismissAction kinds 1 to 5,
 * and every other kind uses DismissAction kind 6, so a click writes false into stateHolder and
 * then runs onClick. flag goes along with each label to ZawgyiConverter.convert.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.geo.ZawgyiConverter;
import app.theme.ThemeColors;
import app.trip.ui.ButtonsKt;

/**
 * invoke hands it the composer and the boxed flags. Kind values 0 to 4 select fixed buttons, and
 * any other value, negative ones included, falls to the default branch.
 */
public final class ButtonLambda implements Function2 {
    /**
     * Passed unchanged as the second argument of every ZawgyiConverter.convert call.
     */
    public final boolean flag;
    public final int kind;
    /**
     * Serves both as the key for the remembered action and as the callback that action runs after
     * clearing stateHolder.
     */
    public final Function0 onClick;
    /**
     * DismissAction writes Boolean.FALSE into this on click. composer.changed is given only
     * onClick, so a new stateHolder with the same onClick keeps the remembered action built with
     * the earlier one.
     */
    public final MutableState stateHolder;

    public ButtonLambda(Function0 onClick, boolean flag, MutableState stateHolder, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.flag = flag;
        this.stateHolder = stateHolder;
    }

    /**
     * Each branch runs the same steps: an optional skip, then the label and color, then the
     * remembered action inside a replaceable group, then OptionButton. Each branch returns
     * straight after, so no branch falls through.
     */
    public final void renderButton(Composer composer, int flags) {
        // rememberedValue returns this sentinel when the slot has never stored anything, so an
        // identity compare against it detects the first composition.
        Object empty = Composer.Companion.getEmpty();
        int kind = this.kind;
        MutableState stateHolder = this.stateHolder;
        Function0 onClick = this.onClick;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                {
                    // flags & 11 keeps bits 0, 1 and 3. For flags 2 or 6 the result is 2, and if
                    // the composer is also skipping, the whole group is skipped and the button
                    // keeps its last output. Flags 3 gives 3, so the button is always redrawn.
                    if ((flags & 11) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // The label and color are computed again on every run of this branch rather
                    // than remembered.
                    String label = ZawgyiConverter.convert("\u1005\u1010\u1004\u103a\u1019\u100a\u103a", flag);
                    long secondary = ThemeColors.current().secondary;
                    // Each branch opens with its own number in startReplaceableGroup and closes with endReplaceableGroup() after
                    // the lookup, on both the rebuild and the reuse path.
                    composer.startReplaceableGroup(-982097921);
                    boolean changed = composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    // A new action is built only when onClick differs from the value the composer
                    // recorded for it, or when the slot is empty. Otherwise the stored instance is
                    // reused, so OptionButton receives the same lambda object across
                    // recompositions.
                    if (changed || rememberedValue == empty) {
                        // Kind 1 makes DismissAction set stateHolder to false and then call
                        // onClick.
                        rememberedValue = new DismissAction(onClick, stateHolder, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    ButtonsKt.OptionButton(label, action, null, secondary, false, false, composer, 0, 52);
                    return;
                }
            // Follows the same pattern as kind 0, but with the danger color and DismissAction kind
            // 2.
            case 1:
                {
                    if ((flags & 11) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    String label1 = ZawgyiConverter.convert("\u1015\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u1019\u100a\u103a", flag);
                    long danger = ThemeColors.current().danger;
                    composer.startReplaceableGroup(-982053823);
                    boolean changed1 = composer.changed(onClick);
                    Object rememberedValue1 = composer.rememberedValue();
                    if (changed1 || rememberedValue1 == empty) {
                        rememberedValue1 = new DismissAction(onClick, stateHolder, 2);
                        composer.updateRememberedValue(rememberedValue1);
                    }
                    Function0 action1 = (Function0) rememberedValue1;
                    composer.endReplaceableGroup();
                    ButtonsKt.OptionButton(label1, action1, null, danger, false, false, composer, 0, 52);
                    return;
                }
            // Uses the warning color and DismissAction kind 3.
            case 2:
                {
                    if ((flags & 11) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    String label5 = ZawgyiConverter.convert("\u101b\u1015\u103a\u1014\u102c\u1038\u1019\u100a\u103a", flag);
                    long warning = ThemeColors.current().warning;
                    composer.startReplaceableGroup(-982010273);
                    boolean changed5 = composer.changed(onClick);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new DismissAction(onClick, stateHolder, 3);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function0 action5 = (Function0) rememberedValue5;
                    composer.endReplaceableGroup();
                    ButtonsKt.OptionButton(label5, action5, null, warning, false, false, composer, 0, 52);
                    return;
                }
            // Uses the secondary color, as kind 0 does, but pairs it with DismissAction kind 4.
            case 3:
                {
                    if ((flags & 11) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    String label2 = ZawgyiConverter.convert(
                            "\u1006\u1000\u103a\u101c\u1000\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1019\u100a\u103a", flag);
                    long secondary2 = ThemeColors.current().secondary;
                    composer.startReplaceableGroup(-981966143);
                    boolean changed2 = composer.changed(onClick);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new DismissAction(onClick, stateHolder, 4);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 action2 = (Function0) rememberedValue2;
                    composer.endReplaceableGroup();
                    ButtonsKt.OptionButton(label2, action2, null, secondary2, false, false, composer, 0, 52);
                    return;
                }
            // Uses the primary color and DismissAction kind 5.
            case 4:
                {
                    if ((flags & 11) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    String label3 = ZawgyiConverter.convert("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101e\u100a\u103a", flag);
                    long primary = ThemeColors.current().primary;
                    composer.startReplaceableGroup(-981916347);
                    boolean changed3 = composer.changed(onClick);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new DismissAction(onClick, stateHolder, 5);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 action3 = (Function0) rememberedValue3;
                    composer.endReplaceableGroup();
                    ButtonsKt.OptionButton(label3, action3, null, primary, false, false, composer, 0, 52);
                    return;
                }
            // Every kind outside 0 to 4 lands here, with the primary color and DismissAction kind
            // 6.
            default:
                {
                    if ((flags & 11) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    String label4 = ZawgyiConverter.convert(
                            "\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u101b\u101a\u1030\u1019\u100a\u103a", flag);
                    long primary2 = ThemeColors.current().primary;
                    composer.startReplaceableGroup(-981855935);
                    boolean changed4 = composer.changed(onClick);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new DismissAction(onClick, stateHolder, 6);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 action4 = (Function0) rememberedValue4;
                    composer.endReplaceableGroup();
                    ButtonsKt.OptionButton(label4, action4, null, primary2, false, false, composer, 0, 52);
                    return;
                }
        }
    }

    /**
     * Meets the Function2 contract. The second argument must be a Number, or the cast throws
     * ClassCastException. Its int value becomes renderButton's flags, and Unit is returned.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        renderButton((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
