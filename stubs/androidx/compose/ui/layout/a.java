package androidx.compose.ui.layout;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import jvm.internal.i_2;

/**
 * Stand-in for compose's LayoutKt (R8 name androidx.compose.ui.layout.a): i is
 * modifierMaterializerOf(modifier), the step of a hand-inlined layout node that materializes its
 * modifier and sets it, with the composite key hash, on the node. It does what
 * modifierMaterializerOf's lambda does, through the composer the updater (G.P0_2) was built on.
 */
public final class a {
    private a() {
    }

    public static Function3<Object, Composer, Integer, Unit> i(Modifier modifier) {
        return (updater, composer, changed) -> {
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReplaceableGroup(509942095);
            i_2.N(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            i_2.N(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            composer.endReplaceableGroup();
            return Unit.INSTANCE;
        };
    }
}
