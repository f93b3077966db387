// Stand-in for compose's LazyListIntervalContent under the name list.LazyContent: the lazy list's
// scope as the app's builders fill it, through its intervals, on the LazyListScope that
// LazyColumn hands in.
package list

import androidx.compose.foundation.lazy.LazyListScope

class LazyContent(scope: LazyListScope) : LazyScope {
    @JvmField
    val intervals = LazyIntervals(scope)
}
