package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import R0.a;

import app.meter.DbUtilCursor;

import com.quanetro.app.domain.meter.ExtraChargeItem;

import kotlin.Unit;

/**
 * Passes the captured row state on to ExtraChargeRow. The Integer argument is unboxed and unused.
 */
public final class ExtraChargeRowLambda implements Function2 {
    public final ExtraChargeItem preset;
    public final boolean isSelected;
    public final boolean isEditing;
    public final Function0 onClick;
    public final Function0 onDelete;
    public final int changed;

    public ExtraChargeRowLambda(ExtraChargeItem preset, boolean isSelected, boolean isEditing, Function0 onClick, Function0 onDelete, int changed) {
        this.preset = preset;
        this.isSelected = isSelected;
        this.isEditing = isEditing;
        this.onClick = onClick;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ExtraChargeItem extraChargeItem = this.preset;
        a.v(extraChargeItem, "$preset");
        Function0 click = this.onClick;
        a.v(click, "$onClick");
        Function0 delete = this.onDelete;
        a.v(delete, "$onDelete");
        // isSelected and isEditing are forwarded as captured. changed always has its lowest bit
        // set before it is passed on.
        DbUtilCursor.ExtraChargeRow(extraChargeItem, this.isSelected, this.isEditing, click, delete, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
