// Stand-in for the R8 name x.d0_2: the KeyboardOptions constructor with its defaults mask; the dialog
// sets only the IME action (7 is Done, 6 Next).
package x

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

@Suppress("UNUSED_PARAMETER")
fun d0_2(capitalization: Int, imeAction: Int, defaults: Int): KeyboardOptions =
    KeyboardOptions(imeAction = if (imeAction == 7) ImeAction.Done else if (imeAction == 6) ImeAction.Next else ImeAction.Default)
