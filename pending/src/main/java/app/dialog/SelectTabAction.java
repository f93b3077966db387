package app.dialog;

import G.a1_2;
import app.hud.HudUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 writes 0 through i() and any other index writes 1, so this action only ever yields 0 or
 * 1. The state must be an a1_2 or the cast throws.
 */
public final class SelectTabAction implements Function0 {
    public final int index;
    public final G.g0_2 selectedTabState;

    public SelectTabAction(G.g0_2 tabState, int index) {
        this.index = index;
        this.selectedTabState = tabState;
    }

    @Override
    public Object invoke() {
        Unit whiteUnit = Unit.INSTANCE;
        int index = this.index;
        G.g0_2 compositeResult = this.selectedTabState;
        switch (index) {
            case 0:
                a1_2 trackState = (a1_2) compositeResult;
                HudUtilsKt.checkParameterNotNull(trackState, "$selectedTab$delegate");
                trackState.i(0);
                return whiteUnit;
            default:
                a1_2 trackState2 = (a1_2) compositeResult;
                HudUtilsKt.checkParameterNotNull(trackState2, "$selectedTab$delegate");
                trackState2.i(1);
                return whiteUnit;
        }
    }
}
