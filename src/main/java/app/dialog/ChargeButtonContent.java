/*
 * Renders one option button for a Compose dialog, with the captured index choosing the button's
 * text, the code handed to RememberedLambdas and, for two indices, a colour. invoke receives the
 * composer and flag value as plain objects and forwards them to renderContent. renderContent
 * either skips the whole group, or builds a label through ZawgyiConverter.convert, fetches or
 * creates a click action inside a replaceable group, and passes both to ButtonsKt.OptionButton.
 * The three fields are fixed at construction, so the state given to the constructor is the one
 * every newly built action receives.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.geo.ZawgyiConverter;
import app.trip.ui.ButtonsKt;
import app.ui.RememberedLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Indices 0 to 10 each have their own case; any other value, negative ones included, takes the
 * default case with code 25.
 */
public final class ChargeButtonContent implements Function2 {
    /**
     * Chooses the switch case in both renderContent and invoke; it is final, so one instance
     * always renders the same button.
     */
    public final int index;

    /**
     * Used only as the second argument of ZawgyiConverter.convert; it is never passed to
     * OptionButton itself.
     */
    public final boolean enabled;

    /**
     * The MutableState handed to RememberedLambdas when a new action is built; when a stored
     * action is found, it is reused as is and this state is not read.
     */
    public final MutableState state;

    /**
     * The parameter order (enabled, state, index) differs from the field order, so callers pass
     * the index last.
     */
    public ChargeButtonContent(boolean enabled, MutableState state, int index) {
        this.index = index;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * flags is the call's flag argument; the index field drives the switch.
     */
    public final void renderContent(Composer composer, int flags) {

        // rememberedValue() results are compared to this object by identity, not equals. Only when rememberedValue() returns
        // this exact object is a new action built; otherwise the stored one is reused.
        Object empty = Composer.Companion.getEmpty();

        // Fields are copied to locals once before the switch, and each case reads only these
        // locals.
        int index = this.index;
        MutableState state = this.state;

        boolean enabled = this.enabled;
        // Every case runs the same steps in order: early return, label, startReplaceableGroup, rememberedValue() lookup, endReplaceableGroup(),
        // then OptionButton. A new case should keep startReplaceableGroup and endReplaceableGroup() paired around the lookup.
        switch (index) {
            // Cases 0 to 6 share the same label text, while case 7, cases 8 and 9, and case 10
            // with the default each use other strings, so the label alone does not tell every case
            // apart.
            case 0:
                // When (flags & 11) == 2 and getSkipping() is true, skipToGroupEnd() runs and the method returns without
                // building a label or button. Flags 2 and 6 pass the bit test (6 & 11 = 2); flag 3
                // does not (3 & 11 = 3).
                if ((flags & 11) == 2) {
                    // Returning here means startReplaceableGroup is never reached, so no group is
                    // left open that would need closing.
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                // The field enabled is passed as the second argument of ZawgyiConverter.convert,
                // so it chooses the label's converted form. Each case gives startReplaceableGroup its own constant.
                composer.startReplaceableGroup(1167577671); Object remembered = composer.rememberedValue();

                // Cases 0 and 1 use rememberStateAction with codes 8 and 15; every other case uses
                // rememberStateCallback. Whatever rememberedValue() returns is cast to Function0, so a stored
                // object of another type throws here.
                Function0 action = (Function0) (remembered == empty ? RememberedLambdas.rememberStateAction(state, 8, composer) : remembered);

                // The group is closed before OptionButton runs, so the button's own composition is
                // not inside the remembered-value group.
                composer.endReplaceableGroup();

                // Every case that passes 0L also passes 24624 and 44. Cases 8 and 9 instead pass
                // the long from graphics.BasicColors.WHITE with 3120 and 52, so change the long and the two ints
                // together.
                ButtonsKt.OptionButton(label, action, null, 0L, false, false, composer, 24624, 44);

                // Every case returns right after OptionButton and none falls through, so at most
                // one button is emitted per call.
                return;

            // Same shape as case 0, with its own group key and code 15 for rememberStateAction.
            case 1:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label64 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                // Changing this key makes the composer see a different group, so an action stored
                // under the old key is not found and a new one is built.
                composer.startReplaceableGroup(-50889057); Object remembered2 = composer.rememberedValue();

                Function0 action2 = (Function0) (remembered2 == empty ? RememberedLambdas.rememberStateAction(state, 15, composer) : remembered2);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label64, action2, null, 0L, false, false, composer, 24624, 44);

                return;

            // Cases 2 to 7 use rememberStateCallback and pass their own index as the code; for
            // example, case 4 passes 4.
            case 2:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label23 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                composer.startReplaceableGroup(-982087315); Object remembered5 = composer.rememberedValue();

                Function0 action5 = (Function0) (remembered5 == empty ? RememberedLambdas.rememberStateCallback(state, 2, composer) : remembered5);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label23, action5, null, 0L, false, false, composer, 24624, 44);

                return;

            case 3:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label34 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                composer.startReplaceableGroup(-982043154); Object remembered6 = composer.rememberedValue();

                Function0 action6 = (Function0) (remembered6 == empty ? RememberedLambdas.rememberStateCallback(state, 3, composer) : remembered6);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label34, action6, null, 0L, false, false, composer, 24624, 44);

                return;

            case 4:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label40 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                composer.startReplaceableGroup(-981999667); Object remembered10 = composer.rememberedValue();

                Function0 action7 = (Function0) (remembered10 == empty ? RememberedLambdas.rememberStateCallback(state, 4, composer) : remembered10);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label40, action7, null, 0L, false, false, composer, 24624, 44);

                return;

            case 5:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label46 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                composer.startReplaceableGroup(-981955474); Object remembered11 = composer.rememberedValue();

                Function0 action8 = (Function0) (remembered11 == empty ? RememberedLambdas.rememberStateCallback(state, 5, composer) : remembered11);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label46, action8, null, 0L, false, false, composer, 24624, 44);

                return;

            case 6:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label49 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                composer.startReplaceableGroup(-981905553); Object remembered12 = composer.rememberedValue();

                Function0 action9 = (Function0) (remembered12 == empty ? RememberedLambdas.rememberStateCallback(state, 6, composer) : remembered12);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label49, action9, null, 0L, false, false, composer, 24624, 44);

                return;

            // Case 7 keeps the code equal to its index but uses a different label string from
            // cases 0 to 6.
            case 7:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label59 = ZawgyiConverter.convert("\u1015\u102d\u1010\u103a\u1019\u100a\u103a", enabled);

                composer.startReplaceableGroup(-981845401); Object remembered15 = composer.rememberedValue();

                Function0 action11 = (Function0) (remembered15 == empty ? RememberedLambdas.rememberStateCallback(state, 7, composer) : remembered15);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label59, action11, null, 0L, false, false, composer, 24624, 44);

                return;

            // Cases 8 and 9 break the code pattern by passing 17 and 18, and they read
            // graphics.BasicColors.WHITE before opening the group.
            case 8:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label82 = ZawgyiConverter.convert("\u1014\u102c\u1038\u101c\u100a\u103a\u1015\u102b\u1015\u103c\u102e", enabled); long j = graphics.BasicColors.WHITE;

                composer.startReplaceableGroup(1214382576); Object remembered19 = composer.rememberedValue();

                Function0 action13 = (Function0) (remembered19 == empty ? RememberedLambdas.rememberStateCallback(state, 17, composer) : remembered19);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label82, action13, null, j, false, false, composer, 3120, 52);

                return;

            case 9:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label93 = ZawgyiConverter.convert("\u1014\u102c\u1038\u101c\u100a\u103a\u1015\u102b\u1015\u103c\u102e", enabled); long j2 = graphics.BasicColors.WHITE;

                composer.startReplaceableGroup(1214413262); Object remembered20 = composer.rememberedValue();

                Function0 action14 = (Function0) (remembered20 == empty ? RememberedLambdas.rememberStateCallback(state, 18, composer) : remembered20);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label93, action14, null, j2, false, false, composer, 3120, 52);

                return;

            // Case 10 and the default share one label string and differ only in code (24 versus
            // 25) and group key.
            case 10:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label86 = ZawgyiConverter.convert("\u1019\u1016\u103B\u1000\u103A\u1015\u102B", enabled);

                composer.startReplaceableGroup(973817912); Object remembered22 = composer.rememberedValue();

                Function0 action15 = (Function0) (remembered22 == empty ? RememberedLambdas.rememberStateCallback(state, 24, composer) : remembered22);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label86, action15, null, 0L, false, false, composer, 24624, 44);

                return;

            // Any index outside 0 to 10 lands here, so an unexpected index still renders a button
            // rather than nothing.
            default:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) { composer.skipToGroupEnd();
                        return; }
                } String label100 = ZawgyiConverter.convert("\u1019\u1016\u103B\u1000\u103A\u1015\u102B", enabled);

                composer.startReplaceableGroup(1581128049); Object remembered25 = composer.rememberedValue();

                Function0 action18 = (Function0) (remembered25 == empty ? RememberedLambdas.rememberStateCallback(state, 25, composer) : remembered25);

                composer.endReplaceableGroup();

                ButtonsKt.OptionButton(label100, action18, null, 0L, false, false, composer, 24624, 44);

                return;
        }
    }

    /**
     * Every branch makes the same call, so the switch does not change behaviour. composer must be a
     * Composer and changed a Number, or the casts throw ClassCastException; only the int value of changed
     * is used.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // Unit is the only value returned, whichever branch runs.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Any Number is accepted and narrowed with intValue(); for example, 2L becomes 2
                // and then passes the (flags & 11) == 2 test in renderContent.
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 1:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 2:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 3:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 4:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 5:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 6:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 7:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 8:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 9:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            case 10:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;

            default:
                renderContent((Composer) composer, ((Number) changed).intValue());

                return unit;
        }
    }
}
