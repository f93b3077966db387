// Stand-in for compose's MutableIntervalList under the name list.LazyIntervals (LazyContent's
// intervals): add(size, interval) is LazyListScope.items with the interval's key, content type and
// row content.
package list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class LazyIntervals(private val scope: LazyListScope) {
    fun add(size: Int, interval: LazyInterval) {
        val key = interval.key
        scope.items(size, key?.let { { index: Int -> it(index)!! } }, { index -> interval.type(index) }) { index ->
            interval.item(this, index, currentComposer, 0)
        }
    }
}
