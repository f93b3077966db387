package app.dialog

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.trip.ui.EditableFieldPanel

// The QR scanner card (QrCodeCardContent) names its parts as below; each hands on to the first
// commit's class that does the job.

@Suppress("UNCHECKED_CAST")
fun LauncherClick(launcher: ManagedActivityResultLauncher<*, *>, variant: Int): () -> Unit =
    { PermissionOrGalleryLaunchAction(launcher as ManagedActivityResultLauncher<String, *>, variant).invoke() }

@Composable
fun QrScannerView(onScanned: (String) -> Unit) = EditableFieldPanel(onScanned)

/**
 * The card's slots: the header's close icon, the permission button's label, the gallery button's
 * label. The first commit's own (ScreenLambdas) still wait in pending/, so they are drawn here.
 */
object QrCardSlots {
    val headerButtonContent: @Composable () -> Unit = { Icon(N0.e_2.f0(), "Close", tint = Color.LightGray) }
    val permissionButtonContent: @Composable RowScope.() -> Unit = {
        Text("\u1001\u103d\u1004\u1037\u103a\u1015\u103c\u102f\u1019\u100a\u103a", color = appColors().onAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
    val bottomButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Image, null, Modifier.size(18.dp), tint = appColors().onAccent)
        Spacer(Modifier.width(8.dp))
        Text("\u1015\u102f\u1036\u1019\u103e QR Code \u1016\u1010\u103a\u101a\u1030\u1019\u100a\u103a (Gallery)", color = appColors().onAccent, fontSize = 12.sp)
    }
}
