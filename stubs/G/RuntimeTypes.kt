// Stand-ins for Compose runtime types that Kotlin code of the first commit names only as types
// (CONVENTIONS 3.2): i0_2 MutableState, m_2 Composer, d_2 Applier, P0_2 SkippableUpdater (of a
// layout node, a type the UI module keeps internal to Kotlin). q_2 is ComposerImpl, which the runtime keeps internal to Kotlin; its public face,
// Composer, has every member the code calls on it.
package G

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater

typealias i0_2 = MutableState<*>

typealias m_2 = Composer

typealias q_2 = Composer

typealias d_2 = Applier<*>

typealias P0_2 = SkippableUpdater<Any?>
