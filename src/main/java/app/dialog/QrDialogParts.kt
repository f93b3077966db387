/*
 * Builds ColumnScope card bodies as ScopeContent lambdas. ContentBody wraps the QR scanner card,
 * and RecordingToggleContent delegates to toggleCard for the trip's pause and resume row.
 */
package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.appColors

/** The QR scanner dialog's card body (QrScannerDialogContent hosts it): the scanner card, QrCodeCardContent. */
@Suppress("UNCHECKED_CAST")
fun ContentBody(onClose: () -> Any?, onChange: (Any?) -> Any?, state: androidx.compose.runtime.MutableState<*>, firstLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>, secondLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>) = scopeContent<ColumnScope> {
    // onClose and onChange are wrapped in new lambdas, so their results are dropped before
    // QrCodeCardContent sees them.
    QrCodeCardContent({ onClose() }, { onChange(it) }, state as MutableState<Boolean>, firstLauncher, secondLauncher).Content(this)
}

/**
 * The body of the trip's pause/resume card (ContentLambda kind 0): what the trip is doing and the
 * button that toggles it.
 */
class RecordingToggleContent(onToggle: Function0<*>, isPaused: Boolean, enabled: Boolean) :
    (Any?, Composer, Int) -> Unit by toggleCard(onToggle, isPaused, enabled)

/**
 * isPaused and enabled are captured as plain values, so the labels and the button's enabled state
 * change only when a new RecordingToggleContent is built.
 */
private fun toggleCard(onToggle: Function0<*>, isPaused: Boolean, enabled: Boolean) = scopeContent<ColumnScope> {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(if (isPaused) "Paused" else "Recording", Modifier.weight(1f), color = appColors().textPrimary)
        // For example, isPaused true shows Paused with a Resume button, and false shows Recording
        // with a Pause button.
        TextButton(onClick = { onToggle() }, enabled = enabled) { Text(if (isPaused) "Resume" else "Pause") }
    }
}
