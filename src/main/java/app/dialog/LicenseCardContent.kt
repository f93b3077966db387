/*
 * Draws the license card's body in Compose: a device-ID row with a copy button, a divider, then
 * the license key with its own copy button and a status line. LicenseCardContent is itself a
 * function of ColumnScope, Composer and change flags, so a card can take the instance directly as
 * its content slot. Calling it forwards to Content. Content reads deviceIdState during
 * composition, so writing a new ID into that state redraws the ID text. Burmese labels and the
 * status line pass through ZawgyiConverter.convert with useBurmese before display. The key text is
 * shown as given.
 */
package app.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanetro.app.domain.license.LicenseState
import com.quanetro.app.domain.license.LicenseStatus
import app.core.geometry.ThemeColors
import app.geo.ZawgyiConverter

/**
 * Card body with the device ID row, the current license key and the license status line.
 */
class LicenseCardContent(
    val licenseKey: String,
    val useBurmese: Boolean,
    val deviceIdState: MutableState<String>,
    val appContext: Context,
    val licenseState: LicenseState
) : (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {

    /** The card's content slot: Content, called with the composer the card hands in. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@Composable { Content(scope) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    /**
     * Lays the card out as a padded, full-width column with 6 dp between its rows. Deprecation
     * warnings are suppressed for the calls inside.
     */
    @Suppress("DEPRECATION")
    @Composable
    fun Content(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            // SpaceBetween keeps the label-and-ID group at the left edge and pushes the copy
            // button to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Text(
                        text = ZawgyiConverter.convert(
                            "\u1005\u1000\u103a\u1021\u1019\u103e\u1010\u103a (Device ID): ",
                            useBurmese
                        ),
                        color = ThemeColors.current().textSecondary,
                        fontSize = 11.sp
                    )
                    // The value is read from deviceIdState, so any later write to that state
                    // recomposes this text with the new ID.
                    Text(
                        text = deviceIdState.value,
                        color = ThemeColors.current().textPrimary,
                        fontSize = 12.5.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace
                    )
                }
                // Each click builds a new ThemeAndCopyAction and invokes it at once. It receives
                // the context, the device-ID state passed through an unchecked cast to
                // MutableState<Any?>, and the language flag. The icon is drawn by
                // MeterComposableSingletons.copyDeviceIdIcon.
                IconButton(
                    onClick = { ThemeAndCopyAction(appContext, deviceIdState as MutableState<Any?>, useBurmese, 0)() },
                    modifier = Modifier.size(24.dp),
                    content = { MeterComposableSingletons.copyDeviceIdIcon.invoke(currentComposer, 0) }
                )
            }
            Divider(thickness = 0.8.dp, color = ThemeColors.current().divider.copy(alpha = 0.6f))

            // A blank key falls back to the token, then the license id, then a "no key" message
            val displayKey = if (licenseKey.isBlank()) {
                val token = licenseState.token
                // A null or blank token is skipped. licenseId is used whenever it is non-null,
                // even if it is blank, so only a null id reaches the no-key message. Example: key
                // "", token "  ", id "L-1" gives "L-1".
                if (token != null && !token.isBlank()) {
                    token
                } else {
                    licenseState.licenseId ?: ZawgyiConverter.convert(
                        "\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b (No Key Assigned)",
                        useBurmese
                    )
                }
            } else {
                licenseKey
            }
            // Long keys are shortened to their first 14 and last 10 characters
            val shortKey = remember(displayKey) {
                // A key of 28 characters or fewer is kept whole. A 40-character key becomes 14 + 3
                // + 10 = 27 characters. Text containing the escape sequence that begins the no-key
                // message is never shortened. remember is keyed on displayKey, so the shortening
                // is redone only when the key text changes.
                if (displayKey.length > 28 && !displayKey.contains("\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b")) {
                    displayKey.take(14) + "..." + displayKey.takeLast(10)
                } else {
                    displayKey
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                Text(
                    text = ZawgyiConverter.convert(
                        "\u101c\u1000\u103a\u101b\u103e\u102d \u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1000\u102f\u1012\u103a:",
                        useBurmese
                    ),
                    color = ThemeColors.current().textSecondary,
                    fontSize = 10.5.sp
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets the key take at most the width left beside the
                    // 24 dp button without stretching to fill it. Text that is still too long is
                    // cut to one line with an ellipsis.
                    Text(
                        text = shortKey,
                        modifier = Modifier.weight(1f, fill = false),
                        color = Color.White,
                        fontSize = 12.5.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The copy button is hidden when displayKey is blank, which a blank licenseId
                    // can cause, or when it contains the no-key text. When shown, it copies the
                    // full displayKey, not the shortened one.
                    if (!displayKey.isBlank() && !displayKey.contains("\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b")) {
                        IconButton(
                            onClick = { ClipboardAction(appContext, displayKey, useBurmese, 0)() },
                            modifier = Modifier.size(24.dp),
                            content = { MeterComposableSingletons.copyLicenseKeyIcon.invoke(currentComposer, 0) }
                        )
                    }
                }

                // An ACTIVE status builds the line from daysLeft. When formattedExpiresAt is not
                // blank, the expiry date is added in parentheses. Example: daysLeft 12 gives the
                // prefix, "12" and the suffix, followed by the date when one is set. Any other
                // status shows statusMessageMm. The chosen string is then passed through convert
                // as a whole.
                val statusText = ZawgyiConverter.convert(
                    if (licenseState.status == LicenseStatus.ACTIVE) {
                        if (!licenseState.formattedExpiresAt.isBlank()) {
                            "\u101e\u1000\u103a\u1010\u1019\u103a\u1038: " + licenseState.daysLeft + " \u101b\u1000\u103a\u1000\u103b\u1014\u103a (" + licenseState.formattedExpiresAt + " \u1021\u1011\u102d)"
                        } else {
                            "\u101e\u1000\u103a\u1010\u1019\u103a\u1038: " + licenseState.daysLeft + " \u101b\u1000\u103a\u1000\u103b\u1014\u103a"
                        }
                    } else {
                        licenseState.statusMessageMm
                    },
                    useBurmese
                )
                // The color uses the same ACTIVE test as the text: the theme accent for an active
                // license, and the warning color for every other status.
                Text(
                    text = statusText,
                    color = if (licenseState.status == LicenseStatus.ACTIVE) ThemeColors.current().accent else ThemeColors.current().warning,
                    fontSize = 10.5.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                )
            }
        }
    }
}
