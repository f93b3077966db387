/*
 * Wraps one of three actions as a no-argument function, and the kind field picks the branch that
 * invoke takes. The four-argument constructor stores a Context plus either a display key or a
 * LicenseState. For those, invoke copies the text to the clipboard and shows a short toast whose
 * text passes through ZawgyiConverter.convert with flag. The three-argument constructor fixes kind
 * at 1 and stores two lambdas, and invoke runs one of them chosen by flag.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.quanetro.app.domain.license.LicenseState
import app.geo.ZawgyiConverter

class ClipboardAction : () -> Any {

    /**
     * 0 copies second as a String, 1 picks a lambda, and any other value copies the deviceId of a
     * LicenseState.
     */
    val kind: Int
    /**
     * Holds a Context for every kind except 1 and the whenSet lambda for kind 1. In the same way,
     * second holds either the copied value or the otherwise lambda.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean

    constructor(
        context: Context,
        displayKey: Any?,
        localized: Boolean,
        kind: Int
    ) {
        this.kind = kind
        this.first = context
        this.second = displayKey
        this.flag = localized
    }

    // Runs the first action when flag is set, the second one otherwise.
    constructor(
        whenSet: () -> Any?,
        otherwise: () -> Any?,
        flag: Boolean
    ) {
        this.kind = 1
        this.first = whenSet
        this.second = otherwise
        this.flag = flag
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = first as Context
                // A null displayKey fails this cast before the clipboard is touched.
                val displayKey = second as String
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("License Key", displayKey))
                Toast.makeText(
                    context,
                    ZawgyiConverter.convert("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1000\u102f\u1012\u103a \u1021\u1015\u103c\u100a\u1037\u103a\u1021\u1005\u102f\u1036 \u1000\u1030\u1038\u101a\u1030\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", flag),
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                // Both lambdas are cast without a check, and only the one chosen by flag runs. Its
                // return value is dropped, because invoke still returns Unit.
                @Suppress("UNCHECKED_CAST")
                val whenSet = first as () -> Any?
                @Suppress("UNCHECKED_CAST")
                val otherwise = this.second as () -> Any?
                if (flag) whenSet.invoke() else otherwise.invoke()
            }
            else -> {
                val context = first as Context
                val state = second as LicenseState?
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A null state copies an empty string instead of failing.
                val deviceId = state?.deviceId ?: ""
                clipboard.setPrimaryClip(ClipData.newPlainText("Device ID", deviceId))
                Toast.makeText(
                    context,
                    ZawgyiConverter.convert("\u1005\u1000\u103a\u1021\u1019\u103e\u1010\u103a \u1000\u1030\u1038\u101a\u1030\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", flag),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return Unit
    }
}
