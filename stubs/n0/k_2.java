package n0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (R8 name n0.k_2), as an inlined
 * layout uses it: b Constructor, e SetMeasurePolicy, d SetResolvedCompositionLocals,
 * f SetCompositeKeyHash; for the licence dialog, which keeps its code as it is (other callers name
 * compose.ComposeUiNode).
 */
public final class k_2 {
    public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2 e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private k_2() {
    }
}
