package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.FocusClearKeyboardAction
import app.dialog.FocusKeyboardAction
import app.dialog.InfoDialogAction
import app.dialog.TextScreenContent
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import app.trip.SettingsChangeCallback
import app.trip.ui.ActionButton

/**
 * The driver name and car number card; the receipt prints both. Each field stores what is typed
 * (SettingsChangeCallback 1 and 2), Save stores both again with its toast, and the ⓘ explains.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DriverInfoCard(zawgyi: Boolean, infoDialogData: MutableState<Any?>, prefs: SharedPreferences, context: Context) {
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val driverName = remember { mutableStateOf<Any>(prefs.getString("pref_driver_name", "") ?: "") }
    val carNumber = remember { mutableStateOf<Any>(prefs.getString("pref_car_number", "") ?: "") }
    val colors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = ThemeColors.current().accent, unfocusedBorderColor = ThemeColors.current().outline,
    )
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Person, null, Modifier.size(18.dp), tint = ThemeColors.current().accent)
                Spacer(Modifier.width(6.dp))
                Text(
                    ZawgyiConverter.convert(
                        "\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u1037\u103a \u1000\u102c\u1038\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a",
                        zawgyi,
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            IconButton(onClick = InfoDialogAction(zawgyi, infoDialogData, 1) as () -> Unit, modifier = Modifier.size(24.dp)) {
                InfoIconContent.INSTANCE.invoke(currentComposer, 0)
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = driverName.value as String,
                onValueChange = SettingsChangeCallback(prefs, driverName, 1) as (String) -> Unit,
                modifier = Modifier.weight(1f),
                label = { TextScreenContent(20, zawgyi)() },
                placeholder = { TextScreenContent(21, zawgyi)() },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = FocusClearKeyboardAction(focusManager, 1) as KeyboardActionScope.() -> Unit),
                singleLine = true,
                colors = colors,
            )
            OutlinedTextField(
                value = carNumber.value as String,
                onValueChange = SettingsChangeCallback(prefs, carNumber, 2) as (String) -> Unit,
                modifier = Modifier.weight(1f),
                label = { TextScreenContent(22, zawgyi)() },
                placeholder = { MapLaunchedEffect.INSTANCE.invoke(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = FocusKeyboardAction(focusManager, keyboard, 5) as KeyboardActionScope.() -> Unit),
                singleLine = true,
                colors = colors,
            )
        }
        ActionButton(
            ZawgyiConverter.convert(
                "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1019\u100a\u103a",
                zawgyi,
            ),
            PrinterSelectionAction(focusManager, keyboard, prefs, context, driverName, carNumber, zawgyi),
            containerColor = Color(0xFF3A4252),
            contentColor = Color.White,
            height = 38.dp,
            fontSize = 12.sp,
        )
    }
}
