/*
 * Renders one of three settings cards inside a Compose column, choosing the content by an integer
 * variant fixed when the object is built. The two constructors store differently typed inputs in
 * the untyped primary and secondary fields, and each draw method casts them back to the types it
 * expects, so the variant and the values passed in must agree. The two-option rows compare a
 * caller-held MutableState against fixed values to decide which option is highlighted, and pass
 * that same state into the click action objects. Most headings go through ZawgyiConverter together
 * with the myanmarFont flag.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.currentComposer
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanetro.app.domain.license.LicenseState
import app.actions.DeviceIdAction
import app.actions.InfoButtonAction
import app.actions.ThemeOptionAction
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import app.theme.currentColors
import app.trip.ui.ActionButton
import androidx.compose.material.icons.filled.BatterySaver
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.ColorLens

/**
 * Content of the settings cards. [variant] selects the card:
 * 0 = font choice, 1 = UI theme, anything else = device ID and license.
 */
class SettingsCard {
    /**
     * Chooses the card in drawCard: 0 for the font-choice row, 1 for the theme row, and every
     * other value (including the 2 set by the license constructor) for the device card.
     */
    val variant: Int
    /**
     * Holds a MutableState<String> for variant 0, a MutableState<Boolean> for variant 1, or the
     * license click callback for the device card. The matching draw method casts it back.
     */
    val primary: Any?
    val myanmarFont: Boolean
    /**
     * Holds SharedPreferences for variant 0, a MutableState<ThemeColors> for variant 1, or a
     * possibly null LicenseState for the device card.
     */
    val secondary: Any?
    val context: Context

    /**
     * Builds the device and license card. The variant is always 2 here, so drawCard takes its else
     * branch and primary is guaranteed to be a callback.
     */
    constructor(onLicenseClick: () -> Unit, myanmarFont: Boolean, licenseState: LicenseState?, context: Context) {
        variant = 2
        primary = onLicenseClick
        this.myanmarFont = myanmarFont
        secondary = licenseState
        this.context = context
    }

    /**
     * General constructor for the other cards. The caller must pair the variant with matching
     * types; for example, variant 0 needs a String state plus SharedPreferences, and variant 1
     * needs a Boolean state plus a ThemeColors state. A mismatch shows up only when the card is
     * drawn.
     */
    constructor(myanmarFont: Boolean, state: MutableState<*>, extra: Any?, context: Context, variant: Int) {
        this.variant = variant
        this.myanmarFont = myanmarFont
        primary = state
        secondary = extra
        this.context = context
    }

    /**
     * Dispatches on variant alone. Only the variant 0 branch receives the ColumnScope.
     */
    @Composable
    fun drawCard(scope: ColumnScope) {
        when (variant) {
            0 -> drawFontSection(scope)
            1 -> drawThemeSection()
            else -> drawDeviceSection()
        }
    }

    /**
     * Draws a heading and a two-segment row for the font setting. The highlight follows fontState,
     * and each segment's action gets the prefs, context, state and a segment index (0 or 1).
     */
    @Composable
    private fun drawFontSection(scope: ColumnScope) {
        // This generic cast is unchecked because of erasure. A state holding a non-String would
        // fail only where its value is used, not here.
        val fontState = primary as MutableState<String>
        // This cast is checked, so passing anything other than SharedPreferences throws
        // ClassCastException as soon as the card is composed.
        val prefs = secondary as SharedPreferences
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Language,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = currentColors().accent,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = ZawgyiConverter.convert(
                        "\u1016\u1031\u102c\u1004\u1037\u103a\u1014\u103e\u1004\u1037\u103a \u1018\u102c\u101e\u102c\u1005\u1000\u102c\u1038",
                        myanmarFont,
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // A rounded surface strip that holds both segments. The 4.dp inner padding and the
            // 4.dp spacing leave a visible gap around and between the options.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(currentColors().surface)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Highlighting compares against the exact string "UNICODE". If the state holds any
                // other value, such as "" or a different case, neither segment is highlighted.
                val unicodeSelected = fontState.value == "UNICODE"
                // weight(1f) on both boxes splits the row's remaining width equally. The clickable
                // is applied before the vertical padding, so the padded area also responds to
                // taps.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (unicodeSelected) currentColors().accent else Color.Transparent)
                        .clickable(onClick = FontOptionAction(prefs, context, fontState, 0))
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "\u101a\u1030\u1014\u102e\u1000\u102f\u1012\u103a \u1016\u1031\u102c\u1004\u1037\u103a",
                        color = if (unicodeSelected) currentColors().onAccent else Color.LightGray,
                        fontSize = 12.sp,
                        fontWeight = if (unicodeSelected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
                // Compared against "ZAWGYI". For example, when fontState.value is "ZAWGYI", this
                // box gets the accent background with bold onAccent text, while the first box
                // stays transparent with normal LightGray text.
                val zawgyiSelected = fontState.value == "ZAWGYI"
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (zawgyiSelected) currentColors().accent else Color.Transparent)
                        .clickable(onClick = FontOptionAction(prefs, context, fontState, 1))
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Label is stored in Zawgyi encoding on purpose.
                    Text(
                        text = "\u1031\u1007\u102c\u1039\u1002\u103a\u102e \u1031\u1016\u102c\u1004\u1037\u1039",
                        color = if (zawgyiSelected) currentColors().onAccent else Color.LightGray,
                        fontSize = 12.sp,
                        fontWeight = if (zawgyiSelected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }

    /**
     * Draws the theme card: a heading with an info button that acts on headerState, then a
     * two-segment selector driven by themeState.
     */
    @Composable
    private fun drawThemeSection() {
        // headerState is not read by this method. It is only handed to the info button's action.
        val headerState = primary as MutableState<Boolean>
        // Unchecked generic cast. The state's value is compared against ThemeColors constants by
        // equals.
        val themeState = secondary as MutableState<ThemeColors>
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Filled.Palette,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = currentColors().accent,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = ZawgyiConverter.convert(
                            "\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1015\u103c\u1004\u103a \u1012\u102e\u1007\u102d\u102f\u1004\u103a\u1038 (UI Theme)",
                            myanmarFont,
                        ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // remember(myanmarFont) keeps the same action instance across recompositions and
                // rebuilds it only when myanmarFont changes. The segment actions below, by
                // contrast, are created anew on every composition.
                IconButton(
                    onClick = remember(myanmarFont) { InfoButtonAction(myanmarFont, headerState, 7) },
                    modifier = Modifier.size(24.dp),
                ) {
                    SettingsIcons.themeInfoIcon.invoke(currentComposer, 0)
                }
            }
            // Same segmented strip as the font row: equal-weight boxes, with the accent background
            // on the option that matches the current state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(currentColors().surface)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // If themeState holds a ThemeColors value other than BATTERY_SAVER or VIBRANT,
                // both segments render unselected.
                val isBattery = themeState.value == ThemeColors.BATTERY_SAVER
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (isBattery) currentColors().accent else Color.Transparent)
                        .clickable(onClick = ThemeOptionAction(context, themeState, myanmarFont, 2))
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.BatterySaver,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = if (isBattery) currentColors().onAccent else Color.LightGray,
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = ZawgyiConverter.convert(
                                "\u1018\u1000\u103a\u1011\u101b\u102e \u1001\u103b\u103d\u1031\u1010\u102c\u101b\u1031\u1038",
                                myanmarFont,
                            ),
                            color = if (isBattery) currentColors().onAccent else Color.LightGray,
                            fontSize = 11.sp,
                            fontWeight = if (isBattery) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
                // The second segment differs from the first only in the constant compared, the
                // icon, the label, and the index passed to ThemeOptionAction (3 here, 2 for the
                // first).
                val isVibrant = themeState.value == ThemeColors.VIBRANT
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (isVibrant) currentColors().accent else Color.Transparent)
                        .clickable(onClick = ThemeOptionAction(context, themeState, myanmarFont, 3))
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.ColorLens,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = if (isVibrant) currentColors().onAccent else Color.LightGray,
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = ZawgyiConverter.convert(
                                "\u1000\u102c\u101c\u102c\u1005\u102f\u1036 \u1005\u102d\u102f\u1015\u103c\u1031\u101e\u1031\u102c",
                                myanmarFont,
                            ),
                            color = if (isVibrant) currentColors().onAccent else Color.LightGray,
                            fontSize = 11.sp,
                            fontWeight = if (isVibrant) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws the device card: a heading, a row showing the device ID with a copy button, and a
     * full-width button that calls onLicenseClick.
     */
    @Composable
    private fun drawDeviceSection() {
        // Checked cast to a zero-argument function. The license constructor always stores one
        // here.
        val onLicenseClick = primary as () -> Unit
        // A null licenseState passes this cast and is handled below through the safe call.
        val licenseState = secondary as LicenseState?
        Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Filled.Key,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = currentColors().accent,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = ZawgyiConverter.convert(
                            "\u1005\u1000\u103a\u1021\u1019\u103e\u1010\u103a\u1014\u103e\u1004\u1037\u103a \u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a \u1005\u1005\u103a\u1006\u1031\u1038\u101b\u1014\u103a",
                            myanmarFont,
                        ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(currentColors().surface)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Like the licence dialog's key row: the ID can shrink, the copy button keeps its size.
                Row(modifier = Modifier.weight(1f, fill = false), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = ZawgyiConverter.convert(
                            "\u1005\u1000\u103a\u1021\u1019\u103e\u1010\u103a (Device ID): ",
                            myanmarFont,
                        ),
                        color = Color.Gray,
                        fontSize = 11.sp,
                    )
                    // The elvis operator falls back to the literal "MM-TAXI-001" when licenseState
                    // is null or its deviceId is null. As a result, the Text always gets a
                    // non-null string, even before any license data exists.
                    val devId = licenseState?.deviceId ?: "MM-TAXI-001"
                    Text(
                        text = devId,
                        color = currentColors().accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                    )
                }
                // The action receives the raw licenseState, possibly null, rather than devId. Any
                // fallback text shown on screen is therefore not passed to it.
                IconButton(
                    onClick = DeviceIdAction(context, licenseState, myanmarFont, 2),
                    modifier = Modifier.size(24.dp),
                ) {
                    SettingsIcons.copyDeviceIdIcon.invoke(currentComposer, 0)
                }
            }
            // The caller's onLicenseClick is forwarded unchanged as the button's click handler.
            // The button reuses the heading's icon with fixed dark-slate and white colours instead
            // of the theme's currentColors().
            ActionButton(
                ZawgyiConverter.convert(
                    "\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1000\u102f\u1012\u103a \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038 / \u1005\u1005\u103a\u1006\u1031\u1038\u1019\u100a\u103a",
                    myanmarFont,
                ),
                onLicenseClick,
                icon = Icons.Filled.Key,
                containerColor = Color(0xFF3A4252),
                contentColor = Color.White,
                height = 38.dp,
                fontSize = 12.sp,
            )
        }
    }
}
