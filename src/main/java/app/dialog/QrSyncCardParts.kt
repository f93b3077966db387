package app.dialog

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

// The fleet QR and driver cards' actions (QrSyncCardLambda) under the names the card calls them
// by; each is one of the dialog classes.

/** "Generate QR" (kind 0): GenerateQrBitmapAction, as the Function0 the card casts it to. */
fun ActionLambda(
    baseFare: MutableLongState, pricePerKm: MutableLongState, waitingFee: MutableLongState, charges: MutableState<*>,
    qrBitmap: MutableState<*>, showQrExport: MutableState<*>,
): () -> Any? {
    val action = GenerateQrBitmapAction(baseFare, pricePerKm, waitingFee, charges, qrBitmap, showQrExport)
    return { action.invoke() }
}

/** The driver card's ⓘ (kind 1): InfoDialogAction 1 shows the driver info topic. */
typealias FlagStateLambda = InfoDialogAction

/** The driver name field's Next: FocusClearKeyboardAction 1 moves to the car number. */
typealias FocusManagerLambda = FocusClearKeyboardAction

/** The car number field's Done: FocusKeyboardAction clears the focus and hides the keyboard. */
typealias FocusKeyboardLambda = FocusKeyboardAction
