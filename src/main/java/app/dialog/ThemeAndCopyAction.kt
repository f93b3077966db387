/*
 * Runs one of four click actions chosen by kind. All four share a Context, one MutableState and
 * the localized flag, which is passed to ZawgyiConverter.convert for every toast. Kind 0 copies
 * the state's String value to the clipboard under the label Device ID. Kind 1 stores the result of
 * BluetoothPrinterManager.getPairedPrinters(context) in the state. Kind 2 and any higher kind
 * switch both the state and ThemeColors to a ThemeStyle. The type held in stateDelegate.value
 * therefore depends on kind: a String, whatever getPairedPrinters returns, or a nullable
 * ThemeStyle.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

import com.quanetro.app.domain.printer.BluetoothPrinterManager
import app.geo.ZawgyiConverter
import theme.ThemeColors
import theme.ThemeStyle

class ThemeAndCopyAction(
    val context: Context,
    val stateDelegate: MutableState<Any?>,
    val localized: Boolean,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A null or non-String value fails this cast before anything is copied.
                clipboard.setPrimaryClip(ClipData.newPlainText("Device ID", stateDelegate.value as String))
                Toast.makeText(
                    context,
                    ZawgyiConverter.convert("\u1005\u1000\u103a\u1021\u1019\u103e\u1010\u103a \u1000\u1030\u1038\u101a\u1030\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localized),
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                // The state is overwritten with the fresh result on every call, with no comparison
                // against the previous value. The toast follows the assignment.
                stateDelegate.value = BluetoothPrinterManager.getPairedPrinters(context)
                Toast.makeText(
                    context,
                    ZawgyiConverter.convert("\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u101b\u1004\u103a\u1010\u102c\u1019\u103b\u102c\u1038 \u1015\u103c\u1014\u103a\u101b\u103e\u102c\u1014\u1031\u101e\u100a\u103a", localized),
                    Toast.LENGTH_SHORT
                ).show()
            }
            2 -> {
                // A null style counts as different, so it switches to BATTERY_SAVER. If the style
                // is already BATTERY_SAVER, nothing is written, applied or shown.
                if (stateDelegate.value as ThemeStyle? != ThemeStyle.BATTERY_SAVER) {
                    // The state is set before ThemeColors.apply, so both hold BATTERY_SAVER by the
                    // time the toast appears.
                    stateDelegate.value = ThemeStyle.BATTERY_SAVER
                    ThemeColors.apply(context, ThemeStyle.BATTERY_SAVER)
                    Toast.makeText(
                        context,
                        ZawgyiConverter.convert("\u1018\u1000\u103a\u1011\u101b\u102e \u1001\u103b\u103d\u1031\u1010\u102c\u101b\u1031\u1038 (OLED) Theme \u101e\u102d\u102f\u1037 \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localized),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, and repeated calls while the style is
                // already VIBRANT do nothing.
                if (stateDelegate.value as ThemeStyle? != ThemeStyle.VIBRANT) {
                    stateDelegate.value = ThemeStyle.VIBRANT
                    ThemeColors.apply(context, ThemeStyle.VIBRANT)
                    Toast.makeText(
                        context,
                        ZawgyiConverter.convert("\u1000\u102c\u101c\u102c\u1005\u102f\u1036 \u1005\u102d\u102f\u1015\u103c\u1031\u101e\u1031\u102c (Vibrant) Theme \u101e\u102d\u102f\u1037 \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", localized),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // The return is always Unit, whichever branch ran.
        return Unit
    }
}
