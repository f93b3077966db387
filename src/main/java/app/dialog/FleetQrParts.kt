package app.dialog

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.trip.ui.QrCameraPreview

// The QR scanner card (QrCodeCardContent) names its parts as below; each hands on to the class
// that does the job.

@Suppress("UNCHECKED_CAST")
fun LauncherClick(launcher: ManagedActivityResultLauncher<*, *>, variant: Int): () -> Unit =
    { PermissionOrGalleryLaunchAction(launcher as ManagedActivityResultLauncher<String, *>, variant).invoke() }

@Composable
fun QrScannerView(onScanned: (String) -> Unit) = QrCameraPreview(onScanned)

/**
 * The card's slots: the header's close icon, the permission button's label, the gallery button's
 * label, from ScreenLambdas. A composable lambda is handed on unchecked: Kotlin checks
 * an `as` cast to a function type by arity, which these multi-arity wrappers don't report as 3.
 */
object QrCardSlots {
    val headerButtonContent: @Composable () -> Unit = slot(ScreenLambdas.closeIcon)
    val permissionButtonContent: @Composable RowScope.() -> Unit = slot(ScreenLambdas.allowButtonLabel)
    val bottomButtonContent: @Composable RowScope.() -> Unit = slot(ScreenLambdas.galleryButtonContent)
}

@Suppress("UNCHECKED_CAST")
fun <T> slot(lambda: Any): T = lambda as T
