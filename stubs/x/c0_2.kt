// Stand-in for the R8 name x.c0_2: the KeyboardActions constructor with its defaults mask, R8
// having dropped the arguments no caller sets; what is left are onDone and onNext.
package x

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun c0_2(onDone: Any?, onNext: Any?, defaults: Int): KeyboardActions =
    KeyboardActions(onDone = onDone as (KeyboardActionScope.() -> Unit)?, onNext = onNext as (KeyboardActionScope.() -> Unit)?)
