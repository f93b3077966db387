/*
 * Builds a Compose card where the user types a new rate and saves it, with rateType choosing the
 * title, field label, placeholder, button label and whether a footnote appears. The class is
 * itself a composable function of ColumnScope, so callers can pass an instance wherever such
 * content is expected, and invoke simply runs renderCard on the given scope. All state lives in
 * the holders passed to the constructor: input keeps the raw text, editing is cleared by the close
 * button, and rate, editing and input are handed on to SaveRateAction together with onSaved. Every
 * user-visible string goes through ZawgyiConverter.convert with showZawgyi.
 */
package app.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import app.theme.ThemeColors

// Card content for entering a new start fare (0), per-km rate (1) or per-minute rate (other values).
class RateEditorCardContent(
    val rateType: Int,
    val context: Context,
    val rate: androidx.compose.runtime.MutableLongState,
    val editing: MutableState<Boolean>,
    val input: MutableState<String>,
    val focusManager: androidx.compose.ui.focus.FocusManager,
    val keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
    val onSaved: (Int) -> Unit,
    val showZawgyi: Boolean
) : @Composable (ColumnScope) -> Unit {
    /**
     * Reads input.value, so typing into input recomposes this card, and ThemeColors.current() is
     * looked up again on each composition.
     */
    @Composable
    fun ColumnScope.renderCard() {
        // Only 0 and 1 have their own titles; any other value, such as 2, 5 or a negative number,
        // falls into else and gets the per-minute title.
        val title = when (rateType) {
            0 -> "\u1005\u1011\u103d\u1000\u103a\u1001 \u1021\u101e\u1005\u103a \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b:"
            1 -> "1 km \u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038 \u1021\u101e\u1005\u103a \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u102b (\u1000\u103b\u1015\u103a):"
            else -> "1 min \u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038 \u1021\u101e\u1005\u103a \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u102b (\u1000\u103b\u1015\u103a):"
        }

        // Adds 12dp padding and 8dp gaps inside whatever column the caller supplies, so the card's
        // spacing does not depend on the caller's arrangement.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the title to the start and the close button to the end, whatever
            // the title's length.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is converted at render time, so switching showZawgyi changes only the
                // display and never the stored input.
                Text(
                    ZawgyiConverter.convert(title, showZawgyi),
                    color = ThemeColors.current().primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )

                // Closing only sets editing to false; input keeps whatever was typed.
                IconButton(
                    onClick = { editing.value = false },
                    modifier = Modifier.size(26.dp)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }

            // The text field takes weight 1f, so it fills the width left over after the
            // fixed-height save button.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field stores raw text with no parsing or checks here; KeyboardType.Number
                // only picks the soft keyboard, so pasted or non-digit text can still reach
                // input. The done action gets rateType + 1, not the type itself, so
                // 0 is passed as 1 and 2 as 3.
                OutlinedTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    modifier = Modifier.weight(1f),
                    label = { FieldLabel(rateType, showZawgyi) },
                    placeholder = { FieldPlaceholder(rateType, showZawgyi) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = KeyboardDoneAction(focusManager, keyboard, rateType + 1)
                    ),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedBorderColor = ThemeColors.current().primary,
                        unfocusedBorderColor = ThemeColors.current().secondary
                    )
                )

                // Unlike the keyboard done action, the save button gets rateType unchanged along
                // with the same state holders and onSaved. Any conversion of input text into the
                // rate value therefore happens inside SaveRateAction, not in this card.
                Button(
                    onClick = SaveRateAction(
                        rateType,
                        context,
                        rate,
                        input,
                        editing,
                        focusManager,
                        keyboard,
                        onSaved,
                        showZawgyi
                    ),
                    modifier = Modifier.height(52.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.current().primary)
                ) {
                    // The button text depends on rateType and showZawgyi in the same way as the
                    // field's label and placeholder.
                    SaveButtonLabel(rateType, showZawgyi)
                }
            }

            // This condition shows the footnote for exactly the values that reach the else branch
            // of the title: for example 2 shows it, while 0 and 1 do not.
            if (rateType != 0 && rateType != 1) {
                Text(
                    ZawgyiConverter.convert(
                        "\u2022 \u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a \u1015\u1011\u1019 \u1041\u1040 \u1019\u102d\u1014\u1005\u103a \u1021\u1001\u1019\u1032\u1037\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1038 \u1041\u1040 \u1019\u102d\u1014\u1005\u103a\u1000\u103b\u1031\u102c\u103a\u1019\u103e\u101e\u102c \u1041 \u1019\u102d\u1014\u1005\u103a\u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038\u1016\u103c\u1004\u1037\u103a \u1005\u1010\u1004\u103a\u1010\u103d\u1000\u103a\u1001\u103b\u1000\u103a\u1015\u102b\u101e\u100a\u103a",
                        showZawgyi
                    ),
                    color = Color.LightGray,
                    fontSize = 10.5.sp,
                    lineHeight = 15.sp
                )
            }
        }
    }

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Calls renderCard with the caller's scope as its receiver.
        scope.renderCard()
    }
}
