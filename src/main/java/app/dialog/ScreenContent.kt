/*
 * Builds a two-tab dialog screen in Compose from state objects and callbacks supplied by the
 * caller, and keeps no mutable state of its own. selectedTab.intValue picks the tab. Tab 0 shows a
 * header, an item grid fed by chargesList and a footer. Tab 1 shows three option cards that switch
 * between collapsed and expanded forms, plus a summary card. Every tap writes into the caller's
 * MutableState objects or calls the supplied lambdas, and recomposition follows from those writes.
 * The instance is itself a (Composer, Int) function: invoke runs body, which calls Content, and
 * variant 1 draws variant 0 inside a clickable full-size surface.
 */
package app.dialog

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import grid.ItemGridContent
import grid.SetStateAction
import i18n.localize
import icons.OptionsTabIcon
import palette.InactiveColor
import palette.SubtitleColor
import theme.AccentColor
import theme.CardBackground
import theme.CardBorder
import theme.ItemsTabIcon
import theme.MutedBackground
import theme.OnAccentColor

/**
 * Composable dialog content with two tabs: a selectable item grid and a set of option cards.
 * Variant 1 wraps variant 0 in a full-size surface that clears focus when tapped.
 */
class ScreenContent : (Composer, Int) -> Unit {

    /**
     * Fixed by the constructor that is chosen: 0 from the first constructor and 1 from the second.
     * Content draws the plain layout for 0 and the wrapped layout for any other value.
     */
    val variant: Int
    /**
     * Run by the round close button in the header, and also handed to FooterContent, so both
     * trigger the same callback.
     */
    val onDismiss: () -> Unit
    /**
     * Its size drives the subtitle on tab 0. The same Set instance is also passed to the item grid
     * and to the footer.
     */
    val selectedChargeIds: Set<Any>
    /**
     * Copied to lang in Content and passed as the second argument of every localize call, so all
     * labels switch together.
     */
    val isLocalized: Boolean
    /**
     * Active tab index. The grid branch is drawn for any value other than 1, while the subtitle
     * and the footer test for 0. A value such as 2 would therefore show the grid with the tab-1
     * subtitle and no footer.
     */
    val selectedTab: MutableIntState
    /**
     * Boolean that expands option card one. For sets two and three, the matching Boolean fields
     * are isEditingPricePerKm and isEditingWaitingFee.
     */
    val isEditingBaseFare: MutableState<Boolean>
    /**
     * Long state passed to both forms of card one. Together with the other two Long states, it is
     * also passed to the summary card.
     */
    val baseFare: MutableLongState
    /**
     * Passed to both forms of card one, in the argument slot next to the Boolean flag.
     */
    val baseFareInput: MutableState<*>
    /**
     * FocusManager handed to each expanded option card and, in variant 1, to the background tap
     * action.
     */
    val focusManager: FocusManager
    /**
     * Nullable keyboard controller, passed wherever focusManager goes. A null value is passed on
     * unchanged.
     */
    val keyboard: SoftwareKeyboardController?
    val context: Context
    /**
     * Handler given only to the expanded form of card one. The collapsed form never receives it.
     */
    val onBaseFareChange: (Any?) -> Unit
    /**
     * Boolean expand flag for card two, doing the job isEditingBaseFare does for card one.
     */
    val isEditingPricePerKm: MutableState<Boolean>
    val pricePerKm: MutableLongState
    /**
     * Untyped state for card two, passed in the same argument slot that baseFareInput fills for
     * card one.
     */
    val pricePerKmInput: MutableState<*>
    val onPricePerKmChange: (Any?) -> Unit
    /**
     * Boolean expand flag for card three.
     */
    val isEditingWaitingFee: MutableState<Boolean>
    val waitingFee: MutableLongState
    /**
     * Untyped state for card three, passed in the same slot as pricePerKmInput.
     */
    val waitingFeeInput: MutableState<*>
    val onWaitingFeeChange: (Any?) -> Unit
    /**
     * Backs the item grid. When it is empty, the placeholder card shows and the retry icon is
     * hidden; otherwise the grid renders it. It is also given to the summary card.
     */
    val chargesList: MutableState<List<Any>>
    /**
     * qrExportBitmap, showQrExportDialog and showQrScannerDialog are used in Content only as
     * arguments to SummaryCardContent.
     */
    val qrExportBitmap: MutableState<*>
    val showQrExportDialog: MutableState<*>
    val showQrScannerDialog: MutableState<*>
    /**
     * Shared by the retry IconButton's action (with the constant 9), its icon and the item grid.
     */
    val isEditMode: MutableState<*>
    /**
     * Target of the header button's SetStateAction, which is built with the constant 10.
     */
    val showAddDialog: MutableState<*>
    /**
     * Handed to ItemGridContent; Content never calls it directly.
     */
    val onToggleCharge: (Any?) -> Unit
    /**
     * Forwarded only into FooterContent. Whether the footer Surface exists at all depends on
     * selectedTab, not on this flag.
     */
    val showFooter: Boolean

    /**
     * Lambda that calls Content, so invoke can run this instance through the function type the
     * class implements. It captures this, so it always reads the fields of the instance that
     * created it.
     */
    private val body: @Composable () -> Unit = { Content() }

    // Original constructor (variant = 0)
    constructor(
        onDismiss: () -> Unit,
        selectedChargeIds: Set<Any>,
        isLocalized: Boolean,
        selectedTab: MutableIntState,

        // Base fare
        isEditingBaseFare: MutableState<Boolean>,
        baseFare: MutableLongState,
        baseFareInput: MutableState<*>,

        focusManager: FocusManager,
        keyboard: SoftwareKeyboardController?,
        context: Context,

        // The base fare handler, then price per km
        onBaseFareChange: (Any?) -> Unit,
        isEditingPricePerKm: MutableState<Boolean>,
        pricePerKm: MutableLongState,
        pricePerKmInput: MutableState<*>,
        onPricePerKmChange: (Any?) -> Unit,

        // Waiting fee
        isEditingWaitingFee: MutableState<Boolean>,
        waitingFee: MutableLongState,
        waitingFeeInput: MutableState<*>,
        onWaitingFeeChange: (Any?) -> Unit,

        chargesList: MutableState<List<Any>>,
        qrExportBitmap: MutableState<*>,
        showQrExportDialog: MutableState<*>,
        showQrScannerDialog: MutableState<*>,
        isEditMode: MutableState<*>,
        showAddDialog: MutableState<*>,

        // What to do when an item is tapped
        onToggleCharge: (Any?) -> Unit,
        showFooter: Boolean
    ) {
        // The class has no primary constructor, so every val must be assigned exactly once in each
        // constructor. Adding a field means adding an assignment in both constructors.
        this.variant = 0 // original
        this.onDismiss = onDismiss
        this.selectedChargeIds = selectedChargeIds
        this.isLocalized = isLocalized
        this.selectedTab = selectedTab

        this.isEditingBaseFare = isEditingBaseFare
        this.baseFare = baseFare
        this.baseFareInput = baseFareInput

        this.focusManager = focusManager
        this.keyboard = keyboard
        this.context = context

        this.onBaseFareChange = onBaseFareChange
        this.isEditingPricePerKm = isEditingPricePerKm
        this.pricePerKm = pricePerKm
        this.pricePerKmInput = pricePerKmInput
        this.onPricePerKmChange = onPricePerKmChange

        this.isEditingWaitingFee = isEditingWaitingFee
        this.waitingFee = waitingFee
        this.waitingFeeInput = waitingFeeInput
        this.onWaitingFeeChange = onWaitingFeeChange

        this.chargesList = chargesList
        this.qrExportBitmap = qrExportBitmap
        this.showQrExportDialog = showQrExportDialog
        this.showQrScannerDialog = showQrScannerDialog
        this.isEditMode = isEditMode
        this.showAddDialog = showAddDialog

        this.onToggleCharge = onToggleCharge
        this.showFooter = showFooter
    }

    // Variant/alternate constructor (variant = 1)
    constructor(
        focusManager: FocusManager,
        keyboard: SoftwareKeyboardController?,

        onDismiss: () -> Unit,
        selectedChargeIds: Set<Any>,
        isLocalized: Boolean,
        selectedTab: MutableIntState,

        isEditingBaseFare: MutableState<Boolean>,
        baseFare: MutableLongState,
        baseFareInput: MutableState<*>,

        context: Context,

        onBaseFareChange: (Any?) -> Unit,
        isEditingPricePerKm: MutableState<Boolean>,
        pricePerKm: MutableLongState,
        pricePerKmInput: MutableState<*>,
        onPricePerKmChange: (Any?) -> Unit,

        isEditingWaitingFee: MutableState<Boolean>,
        waitingFee: MutableLongState,
        waitingFeeInput: MutableState<*>,
        onWaitingFeeChange: (Any?) -> Unit,

        chargesList: MutableState<List<Any>>,
        qrExportBitmap: MutableState<*>,
        showQrExportDialog: MutableState<*>,
        showQrScannerDialog: MutableState<*>,
        isEditMode: MutableState<*>,
        showAddDialog: MutableState<*>,

        onToggleCharge: (Any?) -> Unit,
        showFooter: Boolean
    ) {
        // The parameter types match the first constructor but in a different order. Kotlin picks
        // the constructor by position: a call that starts with the FocusManager lands here and
        // gives variant 1, and a call that starts with onDismiss gives variant 0.
        this.variant = 1 // alternate dialog variant
        this.focusManager = focusManager
        this.keyboard = keyboard

        this.onDismiss = onDismiss
        this.selectedChargeIds = selectedChargeIds
        this.isLocalized = isLocalized
        this.selectedTab = selectedTab

        this.isEditingBaseFare = isEditingBaseFare
        this.baseFare = baseFare
        this.baseFareInput = baseFareInput

        this.context = context

        this.onBaseFareChange = onBaseFareChange
        this.isEditingPricePerKm = isEditingPricePerKm
        this.pricePerKm = pricePerKm
        this.pricePerKmInput = pricePerKmInput
        this.onPricePerKmChange = onPricePerKmChange

        this.isEditingWaitingFee = isEditingWaitingFee
        this.waitingFee = waitingFee
        this.waitingFeeInput = waitingFeeInput
        this.onWaitingFeeChange = onWaitingFeeChange

        this.chargesList = chargesList
        this.qrExportBitmap = qrExportBitmap
        this.showQrExportDialog = showQrExportDialog
        this.showQrScannerDialog = showQrScannerDialog
        this.isEditMode = isEditMode
        this.showAddDialog = showAddDialog

        this.onToggleCharge = onToggleCharge
        this.showFooter = showFooter
    }

    /**
     * Reads selectedTab.intValue, the three Boolean expand flags and chargesList.value during
     * composition. Writing any of them recomposes this function and redraws the affected branch.
     */
    @Composable
    fun Content() {
        // Read once per composition and passed to every localize call below.
        val lang = isLocalized

        // Only 0 draws the layout directly. Every other value takes the wrapping branch, which
        // builds a variant-0 instance.
        when (variant) {
            0 -> {
                // The outer column fills the dialog. The inner column gets weight(1f), so it takes
                // the height left after the footer below it is measured.
                Column(Modifier.fillMaxSize()) {
                    Column(
                        Modifier.weight(1f).fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Header: title, selection summary and close button
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Title column: a fixed localized title above a subtitle that depends
                            // on the active tab and on the selection.
                            Column {
                                Text(
                                    text = localize("\u1005\u1011\u103d\u1000\u103a\u1001 \u1014\u103e\u1004\u1037\u103a \u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038\u1019\u103b\u102c\u1038", lang),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                // Example: tab 0 with three selected items gives "3 " plus a fixed
                                // literal and a localized phrase, drawn in AccentColor. Tab 0 with
                                // none gives a second phrase in SubtitleColor. Tab 1 gives a third
                                // phrase, also in SubtitleColor, whatever the selection.
                                val subtitle = if (selectedTab.intValue == 0) {
                                    if (selectedChargeIds.isNotEmpty()) "${selectedChargeIds.size} \u1001\u102f " + localize("\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a", lang)
                                    else localize("\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u1001\u103c\u1004\u103a\u1038 \u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b", lang)
                                } else {
                                    localize("\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038 \u1005\u102d\u1010\u103a\u1000\u103c\u102d\u102f\u1000\u103a \u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038\u1019\u103b\u102c\u1038\u1014\u103e\u1004\u1037\u103a QR \u1005\u1004\u1037\u103a\u1001\u103a", lang)
                                }
                                // The colour uses the same test as the first subtitle branch, so
                                // the accent appears only when a count is shown.
                                Text(
                                    text = subtitle,
                                    color = if (selectedTab.intValue == 0 && selectedChargeIds.isNotEmpty()) AccentColor else SubtitleColor,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                            // Circular muted button, 34.dp in size, whose content comes from
                            // DialogSingletons.closeIcon. Tapping it runs onDismiss, the same
                            // callback the footer receives.
                            IconButton(
                                onClick = onDismiss,
                                modifier = Modifier.clip(CircleShape).background(MutedBackground).size(34.dp),
                                content = DialogSingletons.closeIcon
                            )
                        }

                        // Tab selector
                        Row(
                            Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(MutedBackground).padding(4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // Tab 0 chip; weight(1f) on both chips gives them equal width. Its
                            // click action is created once by remember with selectedTab and index 0.
                            // selectedTab must therefore stay the same instance across recompositions,
                            // or the chip keeps the first one it captured.
                            Box(
                                Modifier.weight(1f)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(if (selectedTab.intValue == 0) AccentColor else Color.Transparent)
                                    .clickable(onClick = remember { TabClickAction(selectedTab, 0) })
                                    .padding(vertical = 8.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Icon and label switch between OnAccentColor and
                                    // InactiveColor on the same selectedTab test as the chip
                                    // background, so text stays readable on the accent fill.
                                    Icon(
                                        imageVector = ItemsTabIcon,
                                        contentDescription = null,
                                        modifier = Modifier.size(15.dp),
                                        tint = if (selectedTab.intValue == 0) OnAccentColor else InactiveColor
                                    )
                                    Text(
                                        text = localize("\u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038\u1019\u103b\u102c\u1038", lang),
                                        color = if (selectedTab.intValue == 0) OnAccentColor else InactiveColor,
                                        fontSize = 12.5.sp,
                                        fontWeight = if (selectedTab.intValue == 0) FontWeight.SemiBold else FontWeight.Normal
                                    )
                                }
                            }
                            // Mirror of the tab 0 chip for index 1. Both chips read
                            // selectedTab.intValue, so selecting one recolours both.
                            Box(
                                Modifier.weight(1f)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(if (selectedTab.intValue == 1) AccentColor else Color.Transparent)
                                    .clickable(onClick = remember { TabClickAction(selectedTab, 1) })
                                    .padding(vertical = 8.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        imageVector = OptionsTabIcon,
                                        contentDescription = null,
                                        modifier = Modifier.size(15.dp),
                                        tint = if (selectedTab.intValue == 1) OnAccentColor else InactiveColor
                                    )
                                    Text(
                                        text = localize("\u1008\u1031\u1038\u1014\u103e\u102f\u1014\u103a\u1038 \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a\u1019\u103b\u102c\u1038", lang),
                                        color = if (selectedTab.intValue == 1) OnAccentColor else InactiveColor,
                                        fontSize = 12.5.sp,
                                        fontWeight = if (selectedTab.intValue == 1) FontWeight.SemiBold else FontWeight.Normal
                                    )
                                }
                            }
                        }

                        // Only exactly 1 shows the options. Inside, weight(1f) bounds the scroll
                        // viewport, so the four cards scroll when they are taller than the space
                        // left.
                        if (selectedTab.intValue == 1) {
                            // Option cards: collapsed with a plain border, expanded with an accent border
                            Column(
                                Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                // Each card follows its Boolean flag. False gives a 1.dp
                                // CardBorder with CollapsedOptionContent; true gives a 1.5.dp
                                // AccentColor border with ExpandedOptionContent. The int argument
                                // (0, 1 or 2) identifies the set, and each content object is cast
                                // to a ColumnScope lambda for Card's content slot.
                                if (!isEditingBaseFare.value) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.dp, CardBorder),
                                        content = CollapsedOptionContent(baseFare, lang, baseFareInput, isEditingBaseFare, 0) as @Composable ColumnScope.() -> Unit
                                    )
                                } else {
                                    // The expanded form also receives context, the FocusManager,
                                    // the keyboard controller and the set's handler, none of which
                                    // the collapsed form gets.
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.5.dp, AccentColor),
                                        content = ExpandedOptionContent(0, context, baseFare, isEditingBaseFare, baseFareInput, focusManager, keyboard, onBaseFareChange, lang) as @Composable ColumnScope.() -> Unit
                                    )
                                }
                                // Set two passes pricePerKmInput in the untyped slot and
                                // isEditingPricePerKm as the flag. This keeps the slot order that set one
                                // uses with baseFareInput and isEditingBaseFare.
                                if (!isEditingPricePerKm.value) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.dp, CardBorder),
                                        content = CollapsedOptionContent(pricePerKm, lang, pricePerKmInput, isEditingPricePerKm, 1) as @Composable ColumnScope.() -> Unit
                                    )
                                } else {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.5.dp, AccentColor),
                                        content = ExpandedOptionContent(1, context, pricePerKm, isEditingPricePerKm, pricePerKmInput, focusManager, keyboard, onPricePerKmChange, lang) as @Composable ColumnScope.() -> Unit
                                    )
                                }
                                // Set three uses the same layout with index 2, again with the
                                // Boolean state in the flag slot.
                                if (!isEditingWaitingFee.value) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.dp, CardBorder),
                                        content = CollapsedOptionContent(waitingFee, lang, waitingFeeInput, isEditingWaitingFee, 2) as @Composable ColumnScope.() -> Unit
                                    )
                                } else {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.5.dp, AccentColor),
                                        content = ExpandedOptionContent(2, context, waitingFee, isEditingWaitingFee, waitingFeeInput, focusManager, keyboard, onWaitingFeeChange, lang) as @Composable ColumnScope.() -> Unit
                                    )
                                }
                                // Always drawn under the three option cards, whatever their expand
                                // state. It receives all three Long states, chargesList and the
                                // pending, detail and warning states.
                                Card(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = CardDefaults.cardColors(containerColor = CardBackground),
                                    border = BorderStroke(1.dp, CardBorder),
                                    content = SummaryCardContent(lang, baseFare, pricePerKm, waitingFee, chargesList, qrExportBitmap, showQrExportDialog, showQrScannerDialog) as @Composable ColumnScope.() -> Unit
                                )
                            }
                        } else {
                            // Tab 0 body: a header row above either a placeholder card or the
                            // grid. All of it sits in a column with weight(1f), so it shares the
                            // height with the footer below.
                            Column(
                                Modifier.weight(1f).fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                Row(
                                    Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Fixed localized section heading, drawn in the inactive
                                        // colour.
                                        Text(
                                            text = localize("\u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038 \u1005\u102c\u101b\u1004\u103a\u1038\u1019\u103b\u102c\u1038", lang),
                                            color = InactiveColor,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                        // The retry icon appears only when chargesList has entries.
                                        // Its action and its icon both take isEditMode: the action
                                        // with the constant 9 and the icon with 0.
                                        if (chargesList.value.isNotEmpty()) {
                                            IconButton(
                                                onClick = remember { SetStateAction(isEditMode, 9) },
                                                modifier = Modifier.size(26.dp),
                                                content = GridActionIcon(isEditMode, 0) as @Composable () -> Unit
                                            )
                                        }
                                    }
                                    // Always shown. Its label is LocalizedLabelContent with key 4,
                                    // and its remembered click action writes through
                                    // SetStateAction into showAddDialog with 10.
                                    Button(
                                        onClick = remember { SetStateAction(showAddDialog, 10) },
                                        modifier = Modifier.height(30.dp),
                                        shape = RoundedCornerShape(8.dp),
                                        colors = ButtonDefaults.buttonColors(containerColor = MutedBackground),
                                        contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp),
                                        content = LocalizedLabelContent(4, lang) as @Composable RowScope.() -> Unit
                                    )
                                }
                                // Empty case: when chargesList.value is an empty list, one muted
                                // card with LocalizedLabelContent key 5 fills the remaining height
                                // through weight(1f).
                                if (chargesList.value.isEmpty()) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth().weight(1f),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = MutedBackground),
                                        content = LocalizedLabelContent(5, lang) as @Composable ColumnScope.() -> Unit
                                    )
                                } else {
                                    // Non-empty case: the grid takes the remaining height and
                                    // renders chargesList through ItemGridContent, together with
                                    // selectedChargeIds, onToggleCharge, isEditMode and context, with 8.dp
                                    // gaps in both directions.
                                    LazyVerticalGrid(
                                        columns = s.a(),
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.spacedBy(8.dp),
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        content = ItemGridContent(chargesList, selectedChargeIds, onToggleCharge, isEditMode, context)
                                    )
                                }
                            }
                        }
                    }

                    // Footer is only shown on the first tab
                    if (selectedTab.intValue == 0) {
                        // The footer sits below the weighted column, so it keeps its own measured
                        // height, and its rounded top corners and border set it apart from the
                        // body. FooterContent receives showFooter, selectedChargeIds, onDismiss and
                        // lang.
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                            color = CardBackground,
                            border = BorderStroke(1.dp, CardBorder),
                            content = FooterContent(showFooter, selectedChargeIds, onDismiss, lang) as @Composable () -> Unit
                        )
                    }
                }
            }

            else -> {
                // Full-size surface; tapping outside the inputs clears focus and hides the keyboard
                val interactionSource = remember { MutableInteractionSource() }
                // indication = null, together with a remembered private interaction source,
                // removes the ripple from this full-screen tap target. The click runs
                // DismissKeyboardAction, built from 0, the FocusManager and the keyboard
                // controller.
                Surface(
                    modifier = Modifier.fillMaxSize().clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = DismissKeyboardAction(0, focusManager, keyboard)
                    ),
                    color = MaterialTheme.colorScheme.surface
                ) {
                    // Builds a fresh variant-0 instance on each composition of this branch, from
                    // this instance's fields in the first constructor's argument order. Its
                    // Content is called directly, so the layout composes inside this Surface. Only
                    // the argument order selects variant 0 here.
                    ScreenContent(
                        onDismiss, selectedChargeIds, isLocalized, selectedTab,
                        isEditingBaseFare, baseFare, baseFareInput,
                        focusManager, keyboard, context,
                        onBaseFareChange, isEditingPricePerKm, pricePerKm, pricePerKmInput, onPricePerKmChange,
                        isEditingWaitingFee, waitingFee, waitingFeeInput, onWaitingFeeChange,
                        chargesList, qrExportBitmap, showQrExportDialog, showQrScannerDialog, isEditMode, showAddDialog,
                        onToggleCharge, showFooter
                    ).Content()
                }
            }
        }
    }

    /**
     * Casts body to (Composer, Int) -> Unit without a check and forwards composer and changed
     * unchanged. This is the only path by which the class's function type reaches Content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The composable body compiles to a (Composer, Int) function
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
