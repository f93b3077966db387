package app.dialog;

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

    public final G.i0_2 state;

    /**
     * The argument order is (enabled, state, index), which differs from the field order, so
     * positional callers must follow this signature.
     */
    public ChargeButtonContent(boolean enabled, G.i0_2 mutableState, int index) {
        this.index = index;
        this.enabled = enabled;
        this.state = mutableState;
    }

    /**
     * Here index is the call's flag argument, not the field. The field is copied into i below, and
     * i drives the switch.
     */
    public final void renderContent(G.m_2 view, int index) {

        // Q() results are compared to this object by identity, not equals. Only when Q() returns
        // this exact object is a new action built; otherwise the stored one is reused.
        C.s_2 viewData = G.l_2.e;

        int i = this.index;
        G.i0_2 mutableState = this.state;

        boolean enabled = this.enabled;
        // Every case runs the same steps in order: early return, label, a0, Q() lookup, u(false),
        // then OptionButton. A new case should keep a0 and u(false) paired around the lookup.
        switch (i) {
            case 0:
                // When (flags & 11) == 2 and H() is true, V() runs and the method returns without
                // building a label or button. Flags 2 and 6 pass the bit test (6 & 11 = 2); flag 3
                // does not (3 & 11 = 3).
                if ((index & 11) == 2) { G.q_2 composerImpl = (G.q_2) view;
                    if (composerImpl.H()) { composerImpl.V();
                        return; }
                } String convertedString = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                // The field enabled is passed as the second argument of ZawgyiConverter.convert,
                // so it chooses the label's converted form. Each case gives a0 its own constant.
                G.q_2 composerImpl14 = (G.q_2) view; composerImpl14.a0(1167577671); Object charBuffer = composerImpl14.Q();

                // Cases 0 and 1 use rememberStateAction with codes 8 and 15; every other case uses
                // rememberStateCallback. Whatever Q() returns is cast to Function0, so a stored
                // object of another type throws here.
                Function0 m = (Function0) (charBuffer == viewData ? RememberedLambdas.rememberStateAction(mutableState, 8, composerImpl14) : charBuffer);

                composerImpl14.u(false);

                // Every case that passes 0L also passes 24624 and 44. Cases 8 and 9 instead pass
                // the long from Y.r_2.f with 3120 and 52, so change the long and the two ints
                // together.
                ButtonsKt.OptionButton(convertedString, m, null, 0L, false, false, composerImpl14, 24624, 44);

                return;

            case 1:
                if ((index & 11) == 2) { G.q_2 composerImpl32 = (G.q_2) view;
                    if (composerImpl32.H()) { composerImpl32.V();
                        return; }
                } String convertedString64 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                G.q_2 composerImpl33 = (G.q_2) view; composerImpl33.a0(-50889057); Object charBuffer2 = composerImpl33.Q();

                Function0 m2 = (Function0) (charBuffer2 == viewData ? RememberedLambdas.rememberStateAction(mutableState, 15, composerImpl33) : charBuffer2);

                composerImpl33.u(false);

                ButtonsKt.OptionButton(convertedString64, m2, null, 0L, false, false, composerImpl33, 24624, 44);

                return;

            case 2:
                if ((index & 11) == 2) { G.q_2 composerImpl11 = (G.q_2) view;
                    if (composerImpl11.H()) { composerImpl11.V();
                        return; }
                } String convertedString23 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                G.q_2 composerImpl12 = (G.q_2) view; composerImpl12.a0(-982087315); Object charBuffer5 = composerImpl12.Q();

                // From here through case 7, the callback code equals the case index (2 to 7).
                // Cases 8, 9, 10 and default use 17, 18, 24 and 25.
                Function0 m5 = (Function0) (charBuffer5 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 2, composerImpl12) : charBuffer5);

                composerImpl12.u(false);

                ButtonsKt.OptionButton(convertedString23, m5, null, 0L, false, false, composerImpl12, 24624, 44);

                return;

            case 3:
                if ((index & 11) == 2) { G.q_2 composerImpl21 = (G.q_2) view;
                    if (composerImpl21.H()) { composerImpl21.V();
                        return; }
                } String convertedString34 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                G.q_2 composerImpl22 = (G.q_2) view; composerImpl22.a0(-982043154); Object charBuffer6 = composerImpl22.Q();

                Function0 m6 = (Function0) (charBuffer6 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 3, composerImpl22) : charBuffer6);

                composerImpl22.u(false);

                ButtonsKt.OptionButton(convertedString34, m6, null, 0L, false, false, composerImpl22, 24624, 44);

                return;

            case 4:
                if ((index & 11) == 2) { G.q_2 composerImpl15 = (G.q_2) view;
                    if (composerImpl15.H()) { composerImpl15.V();
                        return; }
                } String convertedString40 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                G.q_2 composerImpl16 = (G.q_2) view; composerImpl16.a0(-981999667); Object charBuffer10 = composerImpl16.Q();

                Function0 m7 = (Function0) (charBuffer10 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 4, composerImpl16) : charBuffer10);

                composerImpl16.u(false);

                ButtonsKt.OptionButton(convertedString40, m7, null, 0L, false, false, composerImpl16, 24624, 44);

                return;

            case 5:
                if ((index & 11) == 2) { G.q_2 composerImpl31 = (G.q_2) view;
                    if (composerImpl31.H()) { composerImpl31.V();
                        return; }
                } String convertedString46 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                G.q_2 composerImpl32 = (G.q_2) view; composerImpl32.a0(-981955474); Object charBuffer11 = composerImpl32.Q();

                Function0 m8 = (Function0) (charBuffer11 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 5, composerImpl32) : charBuffer11);

                composerImpl32.u(false);

                ButtonsKt.OptionButton(convertedString46, m8, null, 0L, false, false, composerImpl32, 24624, 44);

                return;

            case 6:
                if ((index & 11) == 2) { G.q_2 composerImpl11 = (G.q_2) view;
                    if (composerImpl11.H()) { composerImpl11.V();
                        return; }
                } String convertedString49 = ZawgyiConverter.convert("\u1019\u101c\u102f\u1015\u103a\u1010\u1031\u102c\u1037\u1015\u102b", enabled);

                G.q_2 composerImpl13 = (G.q_2) view; composerImpl13.a0(-981905553); Object charBuffer12 = composerImpl13.Q();

                Function0 m9 = (Function0) (charBuffer12 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 6, composerImpl13) : charBuffer12);

                composerImpl13.u(false);

                ButtonsKt.OptionButton(convertedString49, m9, null, 0L, false, false, composerImpl13, 24624, 44);

                return;

            // Cases 0 to 6 share one label and case 7 has its own. Cases 8 and 9 share another,
            // and case 10 shares its label with the default case.
            case 7:
                if ((index & 11) == 2) { G.q_2 composerImpl41 = (G.q_2) view;
                    if (composerImpl41.H()) { composerImpl41.V();
                        return; }
                } String convertedString59 = ZawgyiConverter.convert("\u1015\u102d\u1010\u103a\u1019\u100a\u103a", enabled);

                G.q_2 composerImpl5 = (G.q_2) view; composerImpl5.a0(-981845401); Object charBuffer15 = composerImpl5.Q();

                Function0 m11 = (Function0) (charBuffer15 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 7, composerImpl5) : charBuffer15);

                composerImpl5.u(false);

                ButtonsKt.OptionButton(convertedString59, m11, null, 0L, false, false, composerImpl5, 24624, 44);

                return;

            // This case and case 9 differ from the rest only in the long argument and the flag
            // pair given to OptionButton.
            case 8:
                if ((index & 11) == 2) { G.q_2 composerImpl8 = (G.q_2) view;
                    if (composerImpl8.H()) { composerImpl8.V();
                        return; }
                } String convertedString82 = ZawgyiConverter.convert("\u1014\u102c\u1038\u101c\u100a\u103a\u1015\u102b\u1015\u103c\u102e", enabled); long j = Y.r_2.f;

                G.q_2 composerImpl61 = (G.q_2) view; composerImpl61.a0(1214382576); Object charBuffer19 = composerImpl61.Q();

                Function0 m13 = (Function0) (charBuffer19 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 17, composerImpl61) : charBuffer19);

                composerImpl61.u(false);

                ButtonsKt.OptionButton(convertedString82, m13, null, j, false, false, composerImpl61, 3120, 52);

                return;

            case 9:
                if ((index & 11) == 2) { G.q_2 composerImpl9 = (G.q_2) view;
                    if (composerImpl9.H()) { composerImpl9.V();
                        return; }
                } String convertedString93 = ZawgyiConverter.convert("\u1014\u102c\u1038\u101c\u100a\u103a\u1015\u102b\u1015\u103c\u102e", enabled); long j2 = Y.r_2.f;

                G.q_2 composerImpl10 = (G.q_2) view; composerImpl10.a0(1214413262); Object charBuffer20 = composerImpl10.Q();

                Function0 m14 = (Function0) (charBuffer20 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 18, composerImpl10) : charBuffer20);

                composerImpl10.u(false);

                ButtonsKt.OptionButton(convertedString93, m14, null, j2, false, false, composerImpl10, 3120, 52);

                return;

            case 10:
                if ((index & 11) == 2) { G.q_2 composerImpl71 = (G.q_2) view;
                    if (composerImpl71.H()) { composerImpl71.V();
                        return; }
                } String convertedString86 = ZawgyiConverter.convert("\u1019\u1016\u103B\u1000\u103A\u1015\u102B", enabled);

                G.q_2 composerImpl72 = (G.q_2) view; composerImpl72.a0(973817912); Object charBuffer22 = composerImpl72.Q();

                Function0 m15 = (Function0) (charBuffer22 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 24, composerImpl72) : charBuffer22);

                composerImpl72.u(false);

                ButtonsKt.OptionButton(convertedString86, m15, null, 0L, false, false, composerImpl72, 24624, 44);

                return;

            // This case is reached for any index outside 0 to 10.
            default:
                if ((index & 11) == 2) { G.q_2 composerImpl = (G.q_2) view;
                    if (composerImpl.H()) { composerImpl.V();
                        return; }
                } String convertedString100 = ZawgyiConverter.convert("\u1019\u1016\u103B\u1000\u103A\u1015\u102B", enabled);

                G.q_2 composerImpl2 = (G.q_2) view; composerImpl2.a0(1581128049); Object charBuffer25 = composerImpl2.Q();

                Function0 m18 = (Function0) (charBuffer25 == viewData ? RememberedLambdas.rememberStateCallback(mutableState, 25, composerImpl2) : charBuffer25);

                composerImpl2.u(false);

                ButtonsKt.OptionButton(convertedString100, m18, null, 0L, false, false, composerImpl2, 24624, 44);

                return;
        }
    }

    /**
     * Every branch makes the same call, so the switch does not change behaviour. obj must be a
     * G.m_2 and obj2 a Number, or the casts throw ClassCastException; only the int value of obj2
     * is used.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit whiteUnit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 1:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 2:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 3:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 4:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 5:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 6:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 7:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 8:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 9:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            case 10:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;

            default:
                renderContent((G.m_2) obj, ((Number) obj2).intValue());

                return whiteUnit;
        }
    }
}
