// The material3 composables that the licence dialog's stand-ins (C1.h_2 Card, D.Y_2 CardDefaults,
// D.X0_2 OutlinedTextFieldDefaults, D.d1_2 OutlinedTextField, k2.h_2.g HorizontalDivider,
// components.Components) hand on to, with the parameters the dialog passes, under names Java can spell.
@file:JvmName("LicenseCalls")

package D

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A colour the decompiled code passes either as a Color or as its packed Long. */
fun colorOf(value: Any?): Color = if (value is Color) value else Color((value as Long).toULong())

/** The colour at alpha, boxed. */
fun alphaOf(value: Any?, alpha: Float): Any = colorOf(value).copy(alpha = alpha)

@Suppress("UNCHECKED_CAST")
@Composable
fun card(modifier: Modifier, shape: Shape?, colors: CardColors, border: BorderStroke?, content: Any) =
    Card(modifier, shape ?: CardDefaults.shape, colors, border = border, content = content as @Composable ColumnScope.() -> Unit)

@Composable
fun cardColors(containerColor: Any?): CardColors = CardDefaults.cardColors(containerColor = colorOf(containerColor))

/** A colour the caller left to the default: R8 passes 0L (no colour) where the default mask marks it. */
private fun colorOr(value: Any?, default: Color): Color = if (value == 0L) default else colorOf(value)

@Composable
fun fieldColors(focusedText: Any?, unfocusedText: Any?, focusedBorder: Any?, unfocusedBorder: Any?, cursor: Any?): TextFieldColors {
    val defaults = OutlinedTextFieldDefaults.colors()
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = colorOr(focusedText, defaults.focusedTextColor),
        unfocusedTextColor = colorOr(unfocusedText, defaults.unfocusedTextColor),
        cursorColor = colorOr(cursor, defaults.cursorColor),
        focusedBorderColor = colorOr(focusedBorder, defaults.focusedIndicatorColor),
        unfocusedBorderColor = colorOr(unfocusedBorder, defaults.unfocusedIndicatorColor),
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun outlinedTextField(
    value: String, onValueChange: Any, modifier: Modifier, label: Any?, placeholder: Any?, keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions, singleLine: Boolean, colors: TextFieldColors,
) = OutlinedTextField(
    value, onValueChange as (String) -> Unit, modifier, label = label as (@Composable () -> Unit)?,
    placeholder = placeholder as (@Composable () -> Unit)?, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
    singleLine = singleLine, colors = colors,
)

@Composable
fun divider(color: Any?) = HorizontalDivider(color = colorOf(color))
