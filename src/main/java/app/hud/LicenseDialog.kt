/*
 * Shows the licence dialog for licenseState. The script preference and the last saved licence key
 * are read once and kept across recompositions, and the device ID and a loading flag are held in
 * remembered state. These values, with the key field's state and the focus and keyboard
 * controllers, go to LicenseContent, which draws inside a Card. Dismiss requests pass through
 * DismissAction, which gets the same isLoading state that LicenseContent receives.
 */
@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import android.content.Context
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.window.Dialog
import app.dialog.DismissAction
import app.dialog.LicenseContent
import com.quanetro.app.domain.license.DeviceLicenseManager
import com.quanetro.app.domain.license.LicenseState

/**
 * The licence dialog: this device's ID and licence key, each with copy, the licence status, and
 * the key field with "Verify licence" (LicenseContent 0). It can't be closed while a verification runs.
 */
@Composable
fun LicenseBanner(
    licenseState: LicenseState,
    onDismiss: () -> Any?,
    onLoginWithDeviceAndKey: (String, String, (Boolean, String) -> Unit) -> Unit,
    onRegister: (String, String, String) -> Unit,
    onPrimary: () -> Any?,
    onLicenseAction: () -> Any?,
) {
    val context = LocalContext.current
    // remember has no keys, so this is read once; changing the language while the dialog is shown
    // does not update it. A missing preference falls back to "UNICODE", which gives false, as does
    // any value other than exactly "ZAWGYI".
    val useZawgyi = remember {
        context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE).getString("pref_language", "UNICODE") == "ZAWGYI"
    }
    // Seeded from licenseState.deviceId only on first composition; a later licenseState with
    // another ID does not reset it.
    val deviceId = remember { mutableStateOf(licenseState.deviceId) }
    val isLoading = remember { mutableStateOf(false) }
    val lastKey = remember { DeviceLicenseManager.getLastLicenseKey(context) }
    // A new DismissAction is built on each request, so it reads isLoading's value at that moment.
    Dialog(onDismissRequest = { DismissAction(onDismiss, isLoading, 0).invoke() }) {
        // Remembered inside the dialog's content and starts empty; the saved key is passed
        // separately as lastKey.
        val licenseKey = remember { mutableStateOf("") }
        val focusManager = LocalFocusManager.current
        val keyboard = LocalSoftwareKeyboardController.current
        Card {
            // onLoginWithDeviceAndKey is cast to a three-argument Any function type before it is
            // handed on. The content object is invoked with the current composer and 0 as its
            // changed flags.
            LicenseContent(
                licenseState, object : () -> Any? { override fun invoke(): Any? = onDismiss() }, useZawgyi, lastKey, deviceId, context, licenseKey, focusManager, keyboard!!, isLoading,
                onLoginWithDeviceAndKey as (Any?, Any?, Any?) -> Any?,
            ).invoke(currentComposer, 0)
        }
    }
}
