/*
 * Packs many small one-argument callbacks into one Function1, with the body chosen by the kind
 * given at construction. Some kinds compute a value: 1 and 2 turn a Byte into a hex string, 6
 * returns an ExtraChargeItem's id, and the default returns a LocalTrip's trip id. Kind 0 sets
 * inclusive on a popUpTo builder. The remaining kinds only check the argument's type or that it is
 * non-null, then return Unit, so they act as no-op callbacks.
 */
package app.trip;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import navigation.NavPopUpToBuilder;

import com.quanetro.app.data.local.entity.LocalTrip;
import com.quanetro.app.domain.license.DeviceLicenseManager;
import com.quanetro.app.domain.meter.ExtraChargeItem;

import java.util.Arrays;
import java.util.List;

public final class MiscLambda implements Function1 {
    public final int kind;

    public MiscLambda(int kind) {
        this.kind = kind;
    }

    // Each kind is a separate single-argument lambda body
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                NavPopUpToBuilder builder = (NavPopUpToBuilder) arg;
                Intrinsics.checkNotNullParameter(builder, "$this$popUpTo");
                builder.inclusive = true;
                return unit;
            }
            case 1: {
                Object[] formatArgs = new Object[1];
                (formatArgs[0] = (Byte) arg).getClass();
                // %02x pads to two lowercase hex digits and treats a negative byte as its unsigned
                // bits, so 10 gives 0a and -1 gives ff.
                return String.format("%02x", Arrays.copyOf(formatArgs, 1));
            }
            case 2:
                // Kind 2 returns whatever DeviceLicenseManager.toHexByte makes of the byte.
                return DeviceLicenseManager.toHexByte((Byte) arg);
            // The no-op kinds still cast their argument, so a value of the wrong type throws
            // ClassCastException, and a null Long or Boolean throws NullPointerException from
            // getClass.
            case 3:
                ((Long) arg).getClass();
                return unit;
            case 4:
                ((Long) arg).getClass();
                return unit;
            case 5:
                ((Long) arg).getClass();
                return unit;
            case 6: {
                // Kind 6 returns the item's id, while kind 8 takes the same type and returns Unit.
                ExtraChargeItem item = (ExtraChargeItem) arg;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.getId();
            }
            case 7:
                ((Long) arg).getClass();
                return unit;
            case 8: {
                ExtraChargeItem item = (ExtraChargeItem) arg;
                Intrinsics.checkNotNullParameter(item, "it");
                return unit;
            }
            case 9:
                ((Long) arg).getClass();
                return unit;
            case 10:
                ((Long) arg).getClass();
                return unit;
            case 11:
                ((Boolean) arg).getClass();
                return unit;
            case 12:
                ((Boolean) arg).getClass();
                return unit;
            case 13:
                ((Boolean) arg).getClass();
                return unit;
            case 14: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                return unit;
            }
            case 15: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                return unit;
            }
            case 16: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                return unit;
            }
            case 17: {
                List list = (List) arg;
                Intrinsics.checkNotNullParameter(list, "it");
                return unit;
            }
            // Every kind above 17 lands here and casts its argument to LocalTrip.
            default: {
                LocalTrip trip = (LocalTrip) arg;
                Intrinsics.checkNotNullParameter(trip, "it");
                return trip.getTripId();
            }
        }
    }
}
