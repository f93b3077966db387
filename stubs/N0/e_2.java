package N0;

import android.database.Cursor;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.QrCodeScannerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.dialog.ExtraChargeCardKt;

import com.quanetro.app.domain.meter.ExtraChargeItem;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the R8-merged static holder N0.e_2, member by member. I0 is Room's
 * DBUtil.query(db, query, maybeCopy); s0 is TextUnitKt.getSp(Int) (n.sp, as its packed long); y0
 * is CollectionsKt.listOf(element); r0 is TextUnitKt.getSp(Double); h0 the material icon Icons.Filled.Person; f0 is the material icon Icons.Filled.Close; q0 Icons.Filled.QrCodeScanner; f is the app's
 * extra-charge card (app.dialog.ExtraChargeRow) in its compiled form.
 */
public final class e_2 {
    private e_2() {
    }

    public static Cursor I0(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }

    public static long s0(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long r0(double value) {
        return TextUnitKt.getSp(value);
    }

    public static ImageVector h0() {
        return androidx.compose.material.icons.filled.PersonKt.getPerson(Icons.Filled.INSTANCE);
    }

    public static java.util.List y0(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static ImageVector f0() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector q0() {
        return QrCodeScannerKt.getQrCodeScanner(Icons.Filled.INSTANCE);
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
