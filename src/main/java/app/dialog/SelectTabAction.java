package app.dialog;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 writes 0 through i() and any other index writes 1, so this action only ever yields 0 or
 * 1. The state must be an a1_2 or the cast throws.
 */
public final class SelectTabAction implements Function0 {
    public final int index;
    public final MutableIntState selectedTabState;

    public SelectTabAction(MutableIntState tabState, int index) {
        this.index = index;
        this.selectedTabState = tabState;
    }

    @Override
    public Object invoke() {
        Unit whiteUnit = Unit.INSTANCE;
        int index = this.index;
        MutableIntState compositeResult = this.selectedTabState;
        switch (index) {
            case 0:
                MutableIntState trackState = (MutableIntState) compositeResult;
                Intrinsics.checkNotNullParameter(trackState, "$selectedTab$delegate");
                trackState.setIntValue(0);
                return whiteUnit;
            default:
                MutableIntState trackState2 = (MutableIntState) compositeResult;
                Intrinsics.checkNotNullParameter(trackState2, "$selectedTab$delegate");
                trackState2.setIntValue(1);
                return whiteUnit;
        }
    }
}
