package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.trip.ui.ActionButton

/**
 * The settings cards' buttons under the name the fleet QR and driver cards call them by, in the
 * compiled form those cards use (composer, changed flags and default mask last): both are the
 * app's ActionButton. A packed colour or a Color is taken alike.
 */
object TextActionButton {
    /** The weight of a row's buttons, kept below Float.MAX_VALUE as RowScope.weight keeps it. */
    @JvmStatic
    fun coerceAtMost(value: Float, max: Float): Float = value.coerceAtMost(max)

    /**
     * A button with an icon before its label, in the accent colour given, at the height given; the
     * flag after the colour and the text size are left at their defaults by every caller (mask 928).
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun iconLabelButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, icon: ImageVector, color: Any?, flag: Boolean, height: Float,
        fontSize: Long, unused1: Any?, unused2: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = (@Composable {
        ActionButton(
            text, { onClick() }, modifier ?: Modifier, icon, containerColor = D.colorOf(color),
            contentColor = ThemeColors.current().onAccent, height = height.dp,
        )
    } as (Composer, Int) -> Unit)(composer, 0)

    /**
     * A full-width button with a label only, in the colours, height and text size given; the
     * enabled flag is left at its default by the caller's mask (1612), so it is always enabled.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun filledLabelButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, icon: ImageVector?, color: Any?, textColor: Any?, enabled: Boolean,
        height: Float, fontSize: Long, unused1: Any?, unused2: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = (@Composable {
        ActionButton(
            text, { onClick() }, modifier ?: Modifier.fillMaxWidth(), icon, containerColor = D.colorOf(color),
            contentColor = D.colorOf(textColor), height = height.dp, fontSize = unpackSp(fontSize),
        )
    } as (Composer, Int) -> Unit)(composer, 0)

    /** The sp size a packed TextUnit holds (N0.e_2.s0 packs it): its low 32 bits are the value. */
    private fun unpackSp(packed: Long): TextUnit = Float.fromBits(packed.toInt()).sp
}
