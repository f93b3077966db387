package compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's ComposeUiNode companion (an internal type): the node factory and the
 * setters a layout node gets its measure policy, composition locals, key hash and modifier by.
 */
@SuppressWarnings("unchecked")
public final class ComposeUiNode {
    private static final androidx.compose.ui.node.ComposeUiNode.Companion NODE = androidx.compose.ui.node.ComposeUiNode.Companion;

    public static final Function0<Object> Constructor = (Function0<Object>) (Function0<?>) NODE.getConstructor();
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) NODE.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> SetResolvedCompositionLocals = (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) NODE.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> SetCompositeKeyHash = (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) NODE.getSetCompositeKeyHash();
    public static final Function2<Object, Object, Unit> SetModifier = (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) NODE.getSetModifier();

    private ComposeUiNode() {
    }
}
