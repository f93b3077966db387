package app.dialog

import android.content.Context
import com.quanetro.app.domain.meter.ExtraChargeItem
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

class ExtraChargeItemRow(
    @JvmField val items: List<ExtraChargeItem>,
    @JvmField val selectedIds: Set<String>,
    @JvmField val onToggle: Function1<Any?, Any?>,
    @JvmField val selectedState: androidx.compose.runtime.MutableState<*>,
    @JvmField val context: Context,
    @JvmField val expandedState: androidx.compose.runtime.MutableState<*>
) : (Any?, Any?, Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyGridItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.Composer
        val changed = (p4 as Number).toInt()
        // Example: changed 0 with changed(scope) and changed(index) both false gives 2 or 16 = 18. Since 18
        // and 0x2DB is not 146, the row draws.
        val dirty = if ((changed and 0xE) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithIndex = if ((changed and 0x70) == 0) {
            dirty or (if (composer.changed(index)) 32 else 16)
        } else {
            dirty
        }
        // 146 is 0x92, so skipping needs bit 0x80 from changed plus the 2 and 16 results, and also
        // skipping true.
        if ((dirtyWithIndex and 0x2DB) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceableGroup(-68439757)
            val id = item.id
            val selected = selectedIds.contains(id)
            val selectionMode = selectedState.value as Boolean
            composer.startReplaceableGroup(-1941859558)
            // The click handler is rebuilt and stored with updateRememberedValue when onToggle or item reports a
            // change, or when the slot is empty. Otherwise the stored handler is reused.
            val invalid = composer.changed(onToggle) or composer.changed(item)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === androidx.compose.runtime.Composer.Empty) {
                remembered = ExtraChargeActionLambda(0, onToggle, item)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Any?
            composer.endReplaceableGroup()
            // RemoveExtraChargeAction is built on every pass and captures selected as computed
            // above.
            N0.e_2.f(
                item,
                selected,
                selectionMode,
                onClick,
                RemoveExtraChargeAction(context, selected, onToggle, item, expandedState),
                composer,
                0
            )
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
