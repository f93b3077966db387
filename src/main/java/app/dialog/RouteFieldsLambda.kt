/*
 * RouteFieldsLambda draws a form for a name, an amount and an icon, in one of two modes chosen by
 * kind. Kind 0 draws a card, then builds a kind 1 instance inside it from the current focus
 * manager and keyboard controller and invokes it at once. Kind 1 draws the two text fields, a
 * caption and a row showing the icon text. Both modes write into the caller's MutableState
 * objects, so whatever is typed reaches the caller directly.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appColors

/**
 * primary and secondary are typed Any? because their meaning depends on kind: a kind 1 instance
 * carries the FocusManager and the nullable SoftwareKeyboardController in them. The constructor is
 * private, so only the two secondary constructors set kind, and it is therefore always 0 or 1.
 */
internal class RouteFieldsLambda private constructor(
    private val kind: Int,
    private val firstText: MutableState<String>,
    private val secondText: MutableState<String>,
    private val onIconState: MutableState<String>,
    private val primary: Any?,
    private val secondary: Any?,
    private val enabled: Boolean
) {

    // Card holding the fields.
    constructor(
        primary: MutableState<*>,
        secondary: MutableState<*>,
        onIconState: MutableState<String>,
        firstText: MutableState<String>,
        enabled: Boolean,
        secondText: MutableState<String>
    ) : this(0, firstText, secondText, onIconState, primary, secondary, enabled)

    // The fields themselves.
    constructor(
        firstText: MutableState<String>,
        focusManager: FocusManager,
        enabled: Boolean,
        secondText: MutableState<String>,
        keyboardController: SoftwareKeyboardController?,
        onIconState: MutableState<String>
    ) : this(1, firstText, secondText, onIconState, focusManager, keyboardController, enabled)

    /**
     * invoke must run inside a composition, because kind 0 reads LocalFocusManager and
     * LocalSoftwareKeyboardController. It is called as instance().
     */
    @Composable
    operator fun invoke() {
        // Any kind other than 0 takes the field branch, but only 1 is ever produced.
        when (kind) {
            0 -> {
                // The card takes 92 percent of the parent's width, with 16 dp rounded corners.
                Card(
                    modifier = Modifier
                        .fillMaxWidth(0.92f)
                        .clip(RoundedCornerShape(16.dp)),
                    colors = CardDefaults.cardColors(containerColor = appColors().surface)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // A fresh kind 1 instance is built on every recomposition. It is given the
                        // same text states, so the nested fields and this card share one source of
                        // truth.
                        RouteFieldsLambda(
                            firstText,
                            LocalFocusManager.current,
                            enabled,
                            secondText,
                            LocalSoftwareKeyboardController.current,
                            onIconState
                        )()
                    }
                }
            }

            else -> {
                // These casts only hold for kind 1. secondary is cast as nullable because the
                // composition local can give null when no software keyboard controller is
                // available.
                val focusManager = primary as FocusManager
                val keyboardController = secondary as SoftwareKeyboardController?
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Pressing Next moves focus down to the amount field. enabled only changes the
                    // label colour and never disables the field itself.
                    androidx.compose.material3.TextField(
                        value = firstText.value,
                        onValueChange = { firstText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = {
                            Text(text = "Name", color = if (enabled) appColors().accent else Color.Gray)
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        singleLine = true,
                        colors = androidx.compose.material3.TextFieldDefaults.colors(
                            focusedIndicatorColor = appColors().accent
                        )
                    )
                    // The amount is stored as the raw typed string and is not parsed or checked
                    // here. Pressing Done clears focus and hides the keyboard when there is a
                    // controller.
                    androidx.compose.material3.TextField(
                        value = secondText.value,
                        onValueChange = { secondText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = {
                            Text(text = "Amount", color = if (enabled) appColors().accent else Color.Gray)
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        }),
                        singleLine = true,
                        colors = androidx.compose.material3.TextFieldDefaults.colors(
                            focusedIndicatorColor = appColors().accent
                        )
                    )
                    // This is a small grey caption above the icon row.
                    Text(
                        text = "Icon ရွေးချယ်ပါ:",
                        color = Color.Gray,
                        fontSize = 11.sp
                    )
                    // The row holds a single item that shows the current onIconState text. Nothing
                    // here sets that text, and there is no tap handler.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        item {
                            Text(text = onIconState.value)
                        }
                    }
                }
            }
        }
    }
}
