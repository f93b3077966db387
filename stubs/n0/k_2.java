package n0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Stand-in for compose's ComposeUiNode.Companion (R8 name n0.k_2), the pieces of a hand-inlined
 * layout node: b the node constructor, e SetMeasurePolicy, d SetResolvedCompositionLocals, f
 * SetCompositeKeyHash.
 */
public final class k_2 {
    public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2 e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private k_2() {
    }
}
