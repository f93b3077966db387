package compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the Compose internals an inlined Column uses, for Kotlin code that emits the node
 * with the composer in hand: columnMeasurePolicy (foundation's), invalidApplier (runtime's), and
 * modifierMaterializerOf with its SkippableUpdater argument, which materialize the modifier and
 * set it on the node being emitted through the composer (the argument stands for the updater and
 * is not read).
 */
public final class InlineLayout {
    private InlineLayout() {
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static Object SkippableUpdater(Composer composer) {
        return composer;
    }

    public static Function3<Object, Composer, Integer, Unit> modifierMaterializerOf(Modifier modifier) {
        return (updater, composer, changed) -> {
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            new Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier);
            return Unit.INSTANCE;
        };
    }
}
