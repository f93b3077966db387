// Stand-in for a Compose runtime type that Kotlin code of the app names only as a type
// (CONVENTIONS 3.2): P0_2 SkippableUpdater (of a layout node, a type the UI module keeps internal
// to Kotlin).
package G

import androidx.compose.runtime.SkippableUpdater

typealias P0_2 = SkippableUpdater<Any?>
