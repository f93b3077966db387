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
 * Renders one option button per instance. The index picks the label, the action code handed to
 * RememberedLambdas and the call flags. Indices 0 to 10 have their own cases; any other value,
 * negatives included, goes to the default case.
 */
public final class ChargeButtonContent implements Function2 {
    public final int index;

    public final boolean enabled;

    public final MutableState state;

    /**
     * The argument order is (enabled, state, index), which differs from the field order, so
     * positional callers must follow this signature.
     */
    public ChargeButtonContent(boolean enabled, MutableState mutableState, int index) {
        this.index = index;
        this.enabled = enabled;
        this.state = mutableState;
    }

    /**
     * Here index is the call's flag argument, not the field. The field is copied into i below, and
     * i drives the switch.
     */
    public final void renderContent(Composer view, int index) {

        // rememberedValue() results are compared to this object by identity, not equals. Only when rememberedValue() returns
        // this exact object is a new action built; otherwise the stored one is reused.
        Object viewData = Composer.Companion.getEmpty();

        int i = this.index;
        MutableState mutableState = this.state;

        boolean enabled = this.enabled;
        // Every case runs the same steps in order: early return, label, startReplaceableGroup, rememberedValue() lookup, endReplaceableGroup(),
        // then OptionButton. A new case should keep startReplaceableGroup and endReplaceableGroup() paired around the lookup.
        switch (i) {
            case 0:
                // When (flags & 11) == 2 and getSkipping() is true, skipToGroupEnd() runs and the method returns without
                // building a label or button. Flags 2 and 6 pass the bit test (6 & 11 = 2); flag 3
                // does not (3 & 11 = 3).
                if ((index & 11) == 2) { Composer composerImpl = (Composer) view;
                    if (composerImpl.getSkipping()) { composerImpl.skipToGroupEnd();
                        return; }
                } String convertedString = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                // The field enabled is passed as the second argument of ZawgyiConverter.convert,
                // so it chooses the label's converted form. Each case gives startReplaceableGroup its own constant.
                Composer composerImpl14 = (Composer) view; composerImpl14.startReplaceableGroup(1167577671); Object charBuffer = composerImpl14.rememberedValue();

                // Cases 0 and 1 use rememberStateAction with codes 8 and 15; every other case uses
                // rememberStateCallback. Whatever rememberedValue() returns is cast to Function0, so a stored
                // object of another type throws here.
                Function0 m = (Function0) (charBuffer == viewData ? RememberedLambdas.rememberStateAction(mutableState, 8, composerImpl14) : charBuffer);

                composerImpl14.endReplaceableGroup();

                // Every case that passes 0L also passes 24624 and 44. Cases 8 and 9 instead pass
                // the long from Y.r_2.f with 3120 and 52, so change the long and the two ints
                // together.
                ButtonsKt.OptionButton(convertedString, m, null, 0L, false, false, composerImpl14, 24624, 44);

                return;

            case 1:
                if ((index & 11) == 2) { Composer composerImpl32 = (Composer) view;
                    if (composerImpl32.getSkipping()) { composerImpl32.skipToGroupEnd();
                        return; }
                } String convertedString64 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                Composer composerImpl33 = (Composer) view; composerImpl33.startReplaceableGroup(-50889057); Object charBuffer2 = composerImpl33.rememberedValue();

                Function0 m2 = (Function0) (charBuffer2 == viewData ? RememberedLambdas.rememberStateAction(mutableState, 15, composerImpl33) : charBuffer2);

                composerImpl33.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString64, m2, null, 0L, false, false, composerImpl33, 24624, 44);

                return;

            case 2:
                if ((index & 11) == 2) { Composer composerImpl11 = (Composer) view;
                    if (composerImpl11.getSkipping()) { composerImpl11.skipToGroupEnd();
                        return; }
                } String convertedString23 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                Composer composerImpl12 = (Composer) view; composerImpl12.startReplaceableGroup(-982087315); Object charBuffer5 = composerImpl12.rememberedValue();

                // From here through case 7, the callback code equals the case index (2 to 7).
                // Cases 8, 9, 10 and default use 17, 18, 24 and 25.
                Function0 m5 = (Function0) (charBuffer5 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 2, composerImpl12) : charBuffer5);

                composerImpl12.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString23, m5, null, 0L, false, false, composerImpl12, 24624, 44);

                return;

            case 3:
                if ((index & 11) == 2) { Composer composerImpl21 = (Composer) view;
                    if (composerImpl21.getSkipping()) { composerImpl21.skipToGroupEnd();
                        return; }
                } String convertedString34 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                Composer composerImpl22 = (Composer) view; composerImpl22.startReplaceableGroup(-982043154); Object charBuffer6 = composerImpl22.rememberedValue();

                Function0 m6 = (Function0) (charBuffer6 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 3, composerImpl22) : charBuffer6);

                composerImpl22.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString34, m6, null, 0L, false, false, composerImpl22, 24624, 44);

                return;

            case 4:
                if ((index & 11) == 2) { Composer composerImpl15 = (Composer) view;
                    if (composerImpl15.getSkipping()) { composerImpl15.skipToGroupEnd();
                        return; }
                } String convertedString40 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                Composer composerImpl16 = (Composer) view; composerImpl16.startReplaceableGroup(-981999667); Object charBuffer10 = composerImpl16.rememberedValue();

                Function0 m7 = (Function0) (charBuffer10 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 4, composerImpl16) : charBuffer10);

                composerImpl16.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString40, m7, null, 0L, false, false, composerImpl16, 24624, 44);

                return;

            case 5:
                if ((index & 11) == 2) { Composer composerImpl31 = (Composer) view;
                    if (composerImpl31.getSkipping()) { composerImpl31.skipToGroupEnd();
                        return; }
                } String convertedString46 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                Composer composerImpl32 = (Composer) view; composerImpl32.startReplaceableGroup(-981955474); Object charBuffer11 = composerImpl32.rememberedValue();

                Function0 m8 = (Function0) (charBuffer11 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 5, composerImpl32) : charBuffer11);

                composerImpl32.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString46, m8, null, 0L, false, false, composerImpl32, 24624, 44);

                return;

            case 6:
                if ((index & 11) == 2) { Composer composerImpl11 = (Composer) view;
                    if (composerImpl11.getSkipping()) { composerImpl11.skipToGroupEnd();
                        return; }
                } String convertedString49 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                Composer composerImpl13 = (Composer) view; composerImpl13.startReplaceableGroup(-981905553); Object charBuffer12 = composerImpl13.rememberedValue();

                Function0 m9 = (Function0) (charBuffer12 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 6, composerImpl13) : charBuffer12);

                composerImpl13.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString49, m9, null, 0L, false, false, composerImpl13, 24624, 44);

                return;

            // Cases 0 to 6 share one label and case 7 has its own. Cases 8 and 9 share another,
            // and case 10 shares its label with the default case.
            case 7:
                if ((index & 11) == 2) { Composer composerImpl41 = (Composer) view;
                    if (composerImpl41.getSkipping()) { composerImpl41.skipToGroupEnd();
                        return; }
                } String convertedString59 = ZawgyiConverter.convert("\u1015\u102d\u1010\u103a\u1019\u100a\u103a", enabled);

                Composer composerImpl5 = (Composer) view; composerImpl5.startReplaceableGroup(-981845401); Object charBuffer15 = composerImpl5.rememberedValue();

                Function0 m11 = (Function0) (charBuffer15 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 7, composerImpl5) : charBuffer15);

                composerImpl5.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString59, m11, null, 0L, false, false, composerImpl5, 24624, 44);

                return;

            // This case and case 9 differ from the rest only in the long argument and the flag
            // pair given to OptionButton.
            case 8:
                if ((index & 11) == 2) { Composer composerImpl8 = (Composer) view;
                    if (composerImpl8.getSkipping()) { composerImpl8.skipToGroupEnd();
                        return; }
                } String convertedString82 = ZawgyiConverter.convert("\u1014\u102c\u1038\u101c\u100a\u103a\u1015\u102b\u1015\u103c\u102e", enabled); long j = Y.r_2.f;

                Composer composerImpl61 = (Composer) view; composerImpl61.startReplaceableGroup(1214382576); Object charBuffer19 = composerImpl61.rememberedValue();

                Function0 m13 = (Function0) (charBuffer19 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 17, composerImpl61) : charBuffer19);

                composerImpl61.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString82, m13, null, j, false, false, composerImpl61, 3120, 52);

                return;

            case 9:
                if ((index & 11) == 2) { Composer composerImpl9 = (Composer) view;
                    if (composerImpl9.getSkipping()) { composerImpl9.skipToGroupEnd();
                        return; }
                } String convertedString93 = ZawgyiConverter.convert("\u1014\u102c\u1038\u101c\u100a\u103a\u1015\u102b\u1015\u103c\u102e", enabled); long j2 = Y.r_2.f;

                Composer composerImpl10 = (Composer) view; composerImpl10.startReplaceableGroup(1214413262); Object charBuffer20 = composerImpl10.rememberedValue();

                Function0 m14 = (Function0) (charBuffer20 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 18, composerImpl10) : charBuffer20);

                composerImpl10.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString93, m14, null, j2, false, false, composerImpl10, 3120, 52);

                return;

            case 10:
                if ((index & 11) == 2) { Composer composerImpl71 = (Composer) view;
                    if (composerImpl71.getSkipping()) { composerImpl71.skipToGroupEnd();
                        return; }
                } String convertedString86 = ZawgyiConverter.convert("\u1019\u1016\u103B\u1000\u103A\u1015\u102B", enabled);

                Composer composerImpl72 = (Composer) view; composerImpl72.startReplaceableGroup(973817912); Object charBuffer22 = composerImpl72.rememberedValue();

                Function0 m15 = (Function0) (charBuffer22 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 24, composerImpl72) : charBuffer22);

                composerImpl72.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString86, m15, null, 0L, false, false, composerImpl72, 24624, 44);

                return;

            // This case is reached for any index outside 0 to 10.
            default:
                if ((index & 11) == 2) { Composer composerImpl = (Composer) view;
                    if (composerImpl.getSkipping()) { composerImpl.skipToGroupEnd();
                        return; }
                } String convertedString100 = ZawgyiConverter.convert("\u1019\u1016\u103B\u1000\u103A\u1015\u102B", enabled);

                Composer composerImpl2 = (Composer) view; composerImpl2.startReplaceableGroup(1581128049); Object charBuffer25 = composerImpl2.rememberedValue();

                Function0 m18 = (Function0) (charBuffer25 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 25, composerImpl2) : charBuffer25);

                composerImpl2.endReplaceableGroup();

                ButtonsKt.OptionButton(convertedString100, m18, null, 0L, false, false, composerImpl2, 24624, 44);

                return;
        }
    }

    /**
     * Every branch makes the same call, so the switch does not change behaviour. obj must be a
     * Composer and obj2 a Number, or the casts throw ClassCastException; only the int value of obj2
     * is used.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit whiteUnit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 1:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 2:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 3:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 4:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 5:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 6:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 7:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 8:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 9:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 10:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;

            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());

                return whiteUnit;
        }
    }
}
