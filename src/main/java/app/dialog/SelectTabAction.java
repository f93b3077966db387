package app.dialog;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 writes 0 through setIntValue() and any other index writes 1, so this action only ever yields 0 or
 * 1. The state must not be null.
 */
public final class SelectTabAction implements Function0 {
    public final int index;
    public final MutableIntState selectedTabState;

    public SelectTabAction(MutableIntState selectedTabState, int index) {
        this.index = index;
        this.selectedTabState = selectedTabState;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        MutableIntState selectedTabState = this.selectedTabState;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(selectedTabState, "$selectedTab$delegate");
                selectedTabState.setIntValue(0);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(selectedTabState, "$selectedTab$delegate");
                selectedTabState.setIntValue(1);
                return unit;
        }
    }
}
