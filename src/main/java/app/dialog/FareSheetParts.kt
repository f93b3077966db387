package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import app.theme.appColors
import java.util.Locale

// The fare sheet (ScreenContent) names its parts as below; each hands on to the class
// that does the job, or draws the part itself.

/** The rate editor card: RateEditorCardContent; the field text is a String, onSaved gets a Long. */
@Suppress("UNCHECKED_CAST")
fun ExpandedOptionContent(
    type: Int, context: android.content.Context, rate: MutableLongState, editing: MutableState<Boolean>, input: MutableState<*>,
    focusManager: FocusManager, keyboard: SoftwareKeyboardController?, onSaved: (Any?) -> Unit, lang: Boolean,
) = scopeContent<ColumnScope> {
    RateEditorCardContent(type, context, rate, editing, input as MutableState<String>, focusManager, keyboard, onSaved as (Int) -> Unit, lang)(this)
}

/** The edit / done icon in a composable lambda of its own, so it redraws as soon as the mode changes. */
fun GridActionIcon(editing: MutableState<*>, kind: Int): @Composable () -> Unit =
    { ExtraChargeLambda(editing, kind).invoke(currentComposer, 0) }

fun TabClickAction(tab: MutableIntState, index: Int): () -> Unit = { SelectTabAction(tab, index).invoke() }

fun DismissKeyboardAction(kind: Int, focusManager: FocusManager, keyboard: SoftwareKeyboardController?): () -> Unit =
    { ClearFocusOrTripSelection(kind, focusManager, keyboard).invoke() }

@Suppress("UNCHECKED_CAST")
fun FooterContent(enabled: Boolean, selectedIds: Set<Any>, onConfirm: () -> Unit, lang: Boolean) =
    ExtraChargeHeader(enabled, selectedIds as Set<String>, { onConfirm() }, lang)

/** Labels of the rate fields, TextScreenContent 3/5/7 and their placeholders 4/6/8. */
@Composable
fun FieldLabel(type: Int, lang: Boolean) = TextScreenContent(3 + 2 * type.coerceIn(0, 2), lang)()

@Composable
fun FieldPlaceholder(type: Int, lang: Boolean) = TextScreenContent(4 + 2 * type.coerceIn(0, 2), lang)()

fun SaveRateAction(
    type: Int, context: android.content.Context, rate: MutableLongState, input: MutableState<String>, editing: MutableState<Boolean>,
    focusManager: FocusManager, keyboard: SoftwareKeyboardController?, onSaved: (Int) -> Unit, lang: Boolean,
): () -> Unit = { SaveExtraChargeAction(type, context, rate, input, editing, focusManager, keyboard, onSaved, lang).invoke() }

fun KeyboardDoneAction(focusManager: FocusManager, keyboard: SoftwareKeyboardController?, kind: Int): androidx.compose.foundation.text.KeyboardActionScope.() -> Unit =
    { FocusKeyboardAction(focusManager, keyboard, kind).invoke(this) }

@Composable
fun SaveButtonLabel(type: Int, lang: Boolean) = Text(ZawgyiConverter.convert("Save", lang), fontSize = 13.sp)

/** The sheet's close button draws the close label (MeterLabelComposables.closeIcon). */
object DialogSingletons {
    val closeIcon: @Composable () -> Unit = slot(MeterLabelComposables.closeIcon)
}

/**
 * The sheet casts its parts to scoped content lambdas, and Kotlin checks such a cast by the
 * function's arity, which a composable lambda doesn't give as 3: this holds one and is a Function3.
 */
class ScopeContent(private val body: ComposableLambda) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        body.invoke(scope, composer, changed)
    }
}

fun <S> scopeContent(block: @Composable S.() -> Unit) = ScopeContent(block as ComposableLambda)

/** 4: the label of the "+ Add" button; 5: the text of the empty charge list. */
fun LocalizedLabelContent(key: Int, lang: Boolean): Any = if (key == 4) {
    scopeContent<RowScope> { Text(ZawgyiConverter.convert("+ Add", lang), fontSize = 12.sp, color = appColors().textPrimary) }
} else {
    scopeContent<ColumnScope> {
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            Text(ZawgyiConverter.convert("No extra charges yet. Tap + Add.", lang), fontSize = 12.sp, color = appColors().textSecondary)
        }
    }
}

/** The pencils of the three rates (MeterLabelComposables.editBaseFareIcon, editPerKmRateIcon and editPerMinuteRateIcon). */
private val editLabels = listOf(MeterLabelComposables.editBaseFareIcon, MeterLabelComposables.editPerKmRateIcon, MeterLabelComposables.editPerMinuteRateIcon)

/** A rate as shown on the rates tab: its label, the amount, and the pencil that opens its editor. */
fun CollapsedOptionContent(rate: MutableLongState, lang: Boolean, input: MutableState<*>, editing: MutableState<Boolean>, type: Int) = scopeContent<ColumnScope> {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            FieldLabel(type, lang)
            Text(String.format(Locale.US, "%,d ", rate.longValue) + ZawgyiConverter.convert("Kyat", lang), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = appColors().textPrimary)
        }
        IconButton(onClick = { ResetEditFieldsAction(rate, input, editing, type).invoke() }) {
            editLabels[type.coerceIn(0, 2)].invoke(currentComposer, 0)
        }
    }
}

/**
 * The fleet QR card: QrSyncCardLambda kind 0, whose "generate" button exports the rates and
 * charges as a QR and whose "read" button opens the scanner.
 */
fun SummaryCardContent(
    lang: Boolean, baseFare: MutableLongState, pricePerKm: MutableLongState, waitingFee: MutableLongState, charges: MutableState<List<Any>>,
    qrBitmap: MutableState<*>, showQrExport: MutableState<*>, showScanner: MutableState<*>,
): Any = QrSyncCardLambda(lang, baseFare, pricePerKm, waitingFee, charges, qrBitmap, showQrExport, showScanner)
