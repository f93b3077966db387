package N0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import app.dialog.ExtraChargeCardKt;

import com.quanetro.app.domain.meter.ExtraChargeItem;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the R8-merged static holder N0.e_2, member by member. s0 is TextUnitKt.getSp(Int)
 * (n.sp, as its packed long); r0 is TextUnitKt.getSp(Double) (both for the app's Kotlin); f is the app's
 * extra-charge card (app.dialog.ExtraChargeRow) in its compiled form.
 */
public final class e_2 {
    private e_2() {
    }

    public static long s0(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long r0(double value) {
        return TextUnitKt.getSp(value);
    }

    public static void f(ExtraChargeItem item, boolean selected, boolean editMode, Function0 onClick, Function0 onDelete,
            Composer composer, int changed) {
        ExtraChargeCardKt.ExtraChargeRow(item, selected, editMode, onClick, onDelete, composer, changed);
    }

    /** composableLambda(composer, key, true, block): the block is already a composable function object. */
    public static Object R(androidx.compose.runtime.Composer composer, int key, Object block) {
        return block;
    }
}
