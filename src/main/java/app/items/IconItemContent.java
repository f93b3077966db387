package app.items;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The item content of the icon picker row in the add-charge dialog (LazyRow over
 * ExtraChargeManager.AVAILABLE_ICONS): item index draws that icon as a tappable cell, marked when
 * its key is the one in selectedIconKey. kind 1 is the only use.
 */
public final class IconItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final List icons;
    public final MutableState selectedIconKey;
    public final int kind;

    public IconItemContent(List icons, MutableState selectedIconKey, int kind) {
        this.icons = icons;
        this.selectedIconKey = selectedIconKey;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        IconCellKt.IconCell((Pair) icons.get(index), selectedIconKey, composer, 0);
        return Unit.INSTANCE;
    }
}
