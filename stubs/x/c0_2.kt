// Stand-in for the R8 name x.c0_2: the KeyboardActions constructor with its defaults mask; the
// dialog sets only onDone.
package x

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun c0_2(onDone: Any?, onGo: Any?, defaults: Int): KeyboardActions =
    KeyboardActions(onDone = onDone as (KeyboardActionScope.() -> Unit)?)
