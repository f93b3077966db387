package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanetro.app.domain.license.LicenseState
import app.dialog.ClipboardAction
import app.dialog.InfoDialogAction
import app.dialog.ThemeAndCopyAction

// The settings cards' clicks under the names the cards call them by; each is one of the dialog
// actions.

/** The theme segment click: ThemeAndCopyAction 2 (battery saver) or 3 (vibrant). */
@Suppress("UNCHECKED_CAST")
fun ThemeOptionAction(context: Context, themeState: MutableState<*>, localized: Boolean, kind: Int): () -> Unit =
    ThemeAndCopyAction(context, themeState as MutableState<Any?>, localized, kind) as () -> Unit

/** A card's ⓘ click: InfoDialogAction fills the info dialog with topic kind. */
@Suppress("UNCHECKED_CAST")
fun InfoButtonAction(localized: Boolean, infoDialogData: MutableState<*>, kind: Int): () -> Unit =
    InfoDialogAction(localized, infoDialogData, kind) as () -> Unit

/** The licence card's copy button: ClipboardAction 2 copies the device ID. */
@Suppress("UNCHECKED_CAST")
fun DeviceIdAction(context: Context, licenseState: LicenseState?, localized: Boolean, kind: Int): () -> Unit =
    ClipboardAction(context, licenseState, localized, kind) as () -> Unit
