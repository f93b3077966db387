package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import com.quanetro.app.domain.meter.FleetConfigPayload

// The licence dialog's pieces under the names LicenseContent calls them by; each is one of the
// dialog classes.

/** The key field's Done: FocusKeyboardAction clears the focus and hides the keyboard. */
fun KeyboardAction(focusManager: androidx.compose.ui.focus.FocusManager, keyboard: androidx.compose.ui.platform.SoftwareKeyboardController, kind: Int) = FocusKeyboardAction(focusManager, keyboard, kind)

/**
 * TextScreenContent [index] as a composable lambda: the key field's label, the receipt's title.
 * The class itself gets no generic invoke from the Compose compiler, so it can't be handed on as one.
 */
fun HintContent(index: Int, localized: Boolean): @Composable () -> Unit = { TextScreenContent(index, localized)() }

@Suppress("UNCHECKED_CAST")
/** "Verify licence": SubmitAction 0 checks the device ID and key and starts the login. */
fun ActivateClickHandler(
    focusManager: androidx.compose.ui.focus.FocusManager, keyboard: androidx.compose.ui.platform.SoftwareKeyboardController, onLogin: (Any?, Any?, Any?) -> Any?, context: android.content.Context, deviceId: androidx.compose.runtime.MutableState<*>, key: androidx.compose.runtime.MutableState<*>,
    saving: androidx.compose.runtime.MutableState<*>, onDismiss: () -> Any?, localized: Boolean,
) = SubmitAction(
    focusManager, keyboard, onLogin as Function3<Any?, Any?, Any?, Any?>, context, deviceId as MutableState<Any?>,
    key as MutableState<Any?>, saving as MutableState<Any?>, onDismiss, localized,
)

/** The fleet QR confirm's apply button: FleetConfigSaveAction. */
fun ConfigSectionContent(
    context: android.content.Context, baseFare: androidx.compose.runtime.MutableLongState, pricePerKm: androidx.compose.runtime.MutableLongState, waitingFee: androidx.compose.runtime.MutableLongState, chargesList: androidx.compose.runtime.MutableState<*>,
    scannedPayload: androidx.compose.runtime.MutableState<*>, payload: FleetConfigPayload, onBaseFare: (Any?) -> Any?, onPricePerKm: (Any?) -> Any?, onWaitingFee: (Any?) -> Any?, localized: Boolean,
) = FleetConfigSaveAction(context, baseFare, pricePerKm, waitingFee, chargesList, scannedPayload, payload, onBaseFare, onPricePerKm, onWaitingFee, localized)

/** The red notice the licence dialog shows under a REVOKED licence (kind 0). */
class NoticeContent(val kind: Int, val localized: Boolean) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        (@Composable { Notice() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun Notice() {
        Text(
            ZawgyiConverter.convert("This device's licence has been revoked. Contact the admin.", localized),
            Modifier.padding(10.dp), color = ThemeColors.current().danger, fontSize = 12.sp,
        )
    }
}
