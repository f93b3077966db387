/*
 * Builds a two-tab dialog screen in Compose from state objects and callbacks supplied by the
 * caller, and keeps no mutable state of its own. uiState.intValue picks the tab. Tab 0 shows a
 * header, an item grid fed by errorList and a footer. Tab 1 shows three option cards that switch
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
    val onAction: () -> Unit
    /**
     * Its size drives the subtitle on tab 0. The same Set instance is also passed to the item grid
     * and to the footer.
     */
    val selectedItems: Set<Any>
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
    val uiState: MutableIntState
    /**
     * Boolean that expands option card one. For sets two and three, the matching Boolean fields
     * are option2State and option3State.
     */
    val option1Selected: MutableState<Boolean>
    /**
     * Long state passed to both forms of card one. Together with the other two Long states, it is
     * also passed to the summary card.
     */
    val option1Callback: MutableLongState
    /**
     * Passed to both forms of card one, in the argument slot next to the Boolean flag.
     */
    val option1State: MutableState<*>
    /**
     * FocusManager handed to each expanded option card and, in variant 1, to the background tap
     * action.
     */
    val colors: FocusManager
    /**
     * Nullable keyboard controller, passed wherever colors goes. A null value is passed on
     * unchanged.
     */
    val typography: SoftwareKeyboardController?
    val context: Context
    /**
     * Handler given only to the expanded form of card one. The collapsed form never receives it.
     */
    val onOption1Selected: (Any?) -> Unit
    /**
     * Boolean expand flag for card two, doing the job option1Selected does for card one.
     */
    val option2State: MutableState<Boolean>
    val option2Callback: MutableLongState
    /**
     * Untyped state for card two, passed in the same argument slot that option1State fills for
     * card one.
     */
    val option2Selected: MutableState<*>
    val onOption2Selected: (Any?) -> Unit
    /**
     * Boolean expand flag for card three.
     */
    val option3State: MutableState<Boolean>
    val option3Callback: MutableLongState
    /**
     * Untyped state for card three, passed in the same slot as option2Selected.
     */
    val option3Selected: MutableState<*>
    val onOption3Selected: (Any?) -> Unit
    /**
     * Backs the item grid. When it is empty, the placeholder card shows and the retry icon is
     * hidden; otherwise the grid renders it. It is also given to the summary card.
     */
    val errorList: MutableState<List<Any>>
    /**
     * pendingState, detailState and warningState are used in Content only as arguments to
     * SummaryCardContent.
     */
    val pendingState: MutableState<*>
    val detailState: MutableState<*>
    val warningState: MutableState<*>
    /**
     * Shared by the retry IconButton's action (with the constant 9), its icon and the item grid.
     */
    val retryState: MutableState<*>
    /**
     * Target of the header button's SetStateAction, which is built with the constant 10.
     */
    val onItemAction: MutableState<*>
    /**
     * Handed to ItemGridContent; Content never calls it directly.
     */
    val onClick: (Any?) -> Unit
    /**
     * Forwarded only into FooterContent. Whether the footer Surface exists at all depends on
     * uiState, not on this flag.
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
        onAction: () -> Unit,
        selectedItems: Set<Any>,
        isLocalized: Boolean,
        uiState: MutableIntState,

        // Option set #1
        option1Selected: MutableState<Boolean>,
        option1Callback: MutableLongState,
        option1State: MutableState<*>,

        colors: FocusManager,
        typography: SoftwareKeyboardController?,
        context: Context,

        // Option set #2
        onOption1Selected: (Any?) -> Unit,
        option2State: MutableState<Boolean>,
        option2Callback: MutableLongState,
        option2Selected: MutableState<*>,
        onOption2Selected: (Any?) -> Unit,

        // Option set #3
        option3State: MutableState<Boolean>,
        option3Callback: MutableLongState,
        option3Selected: MutableState<*>,
        onOption3Selected: (Any?) -> Unit,

        errorList: MutableState<List<Any>>,
        pendingState: MutableState<*>,
        detailState: MutableState<*>,
        warningState: MutableState<*>,
        retryState: MutableState<*>,
        onItemAction: MutableState<*>,

        // What to do when an item is tapped
        onClick: (Any?) -> Unit,
        showFooter: Boolean
    ) {
        // The class has no primary constructor, so every val must be assigned exactly once in each
        // constructor. Adding a field means adding an assignment in both constructors.
        this.variant = 0 // original
        this.onAction = onAction
        this.selectedItems = selectedItems
        this.isLocalized = isLocalized
        this.uiState = uiState

        this.option1Selected = option1Selected
        this.option1Callback = option1Callback
        this.option1State = option1State

        this.colors = colors
        this.typography = typography
        this.context = context

        this.onOption1Selected = onOption1Selected
        this.option2State = option2State
        this.option2Callback = option2Callback
        this.option2Selected = option2Selected
        this.onOption2Selected = onOption2Selected

        this.option3State = option3State
        this.option3Callback = option3Callback
        this.option3Selected = option3Selected
        this.onOption3Selected = onOption3Selected

        this.errorList = errorList
        this.pendingState = pendingState
        this.detailState = detailState
        this.warningState = warningState
        this.retryState = retryState
        this.onItemAction = onItemAction

        this.onClick = onClick
        this.showFooter = showFooter
    }

    // Variant/alternate constructor (variant = 1)
    constructor(
        colors: FocusManager,
        typography: SoftwareKeyboardController?,

        onAction: () -> Unit,
        selectedItems: Set<Any>,
        isLocalized: Boolean,
        uiState: MutableIntState,

        option1Selected: MutableState<Boolean>,
        option1Callback: MutableLongState,
        option1State: MutableState<*>,

        context: Context,

        onOption1Selected: (Any?) -> Unit,
        option2State: MutableState<Boolean>,
        option2Callback: MutableLongState,
        option2Selected: MutableState<*>,
        onOption2Selected: (Any?) -> Unit,

        option3State: MutableState<Boolean>,
        option3Callback: MutableLongState,
        option3Selected: MutableState<*>,
        onOption3Selected: (Any?) -> Unit,

        errorList: MutableState<List<Any>>,
        pendingState: MutableState<*>,
        detailState: MutableState<*>,
        warningState: MutableState<*>,
        retryState: MutableState<*>,
        onItemAction: MutableState<*>,

        onClick: (Any?) -> Unit,
        showFooter: Boolean
    ) {
        // The parameter types match the first constructor but in a different order. Kotlin picks
        // the constructor by position: a call that starts with the FocusManager lands here and
        // gives variant 1, and a call that starts with onAction gives variant 0.
        this.variant = 1 // alternate dialog variant
        this.colors = colors
        this.typography = typography

        this.onAction = onAction
        this.selectedItems = selectedItems
        this.isLocalized = isLocalized
        this.uiState = uiState

        this.option1Selected = option1Selected
        this.option1Callback = option1Callback
        this.option1State = option1State

        this.context = context

        this.onOption1Selected = onOption1Selected
        this.option2State = option2State
        this.option2Callback = option2Callback
        this.option2Selected = option2Selected
        this.onOption2Selected = onOption2Selected

        this.option3State = option3State
        this.option3Callback = option3Callback
        this.option3Selected = option3Selected
        this.onOption3Selected = onOption3Selected

        this.errorList = errorList
        this.pendingState = pendingState
        this.detailState = detailState
        this.warningState = warningState
        this.retryState = retryState
        this.onItemAction = onItemAction

        this.onClick = onClick
        this.showFooter = showFooter
    }

    /**
     * Reads uiState.intValue, the three Boolean expand flags and errorList.value during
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
                                val subtitle = if (uiState.intValue == 0) {
                                    if (selectedItems.isNotEmpty()) "${selectedItems.size} \u1001\u102f " + localize("\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a", lang)
                                    else localize("\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u1001\u103c\u1004\u103a\u1038 \u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b", lang)
                                } else {
                                    localize("\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038 \u1005\u102d\u1010\u103a\u1000\u103c\u102d\u102f\u1000\u103a \u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038\u1019\u103b\u102c\u1038\u1014\u103e\u1004\u1037\u103a QR \u1005\u1004\u1037\u103a\u1001\u103a", lang)
                                }
                                // The colour uses the same test as the first subtitle branch, so
                                // the accent appears only when a count is shown.
                                Text(
                                    text = subtitle,
                                    color = if (uiState.intValue == 0 && selectedItems.isNotEmpty()) AccentColor else SubtitleColor,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                            // Circular muted button, 34.dp in size, whose content comes from
                            // DialogSingletons.closeIcon. Tapping it runs onAction, the same
                            // callback the footer receives.
                            IconButton(
                                onClick = onAction,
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
                            // click action is created once by remember with uiState and index 0.
                            // uiState must therefore stay the same instance across recompositions,
                            // or the chip keeps the first one it captured.
                            Box(
                                Modifier.weight(1f)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(if (uiState.intValue == 0) AccentColor else Color.Transparent)
                                    .clickable(onClick = remember { TabClickAction(uiState, 0) })
                                    .padding(vertical = 8.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Icon and label switch between OnAccentColor and
                                    // InactiveColor on the same uiState test as the chip
                                    // background, so text stays readable on the accent fill.
                                    Icon(
                                        imageVector = ItemsTabIcon,
                                        contentDescription = null,
                                        modifier = Modifier.size(15.dp),
                                        tint = if (uiState.intValue == 0) OnAccentColor else InactiveColor
                                    )
                                    Text(
                                        text = localize("\u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038\u1019\u103b\u102c\u1038", lang),
                                        color = if (uiState.intValue == 0) OnAccentColor else InactiveColor,
                                        fontSize = 12.5.sp,
                                        fontWeight = if (uiState.intValue == 0) FontWeight.SemiBold else FontWeight.Normal
                                    )
                                }
                            }
                            // Mirror of the tab 0 chip for index 1. Both chips read
                            // uiState.intValue, so selecting one recolours both.
                            Box(
                                Modifier.weight(1f)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(if (uiState.intValue == 1) AccentColor else Color.Transparent)
                                    .clickable(onClick = remember { TabClickAction(uiState, 1) })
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
                                        tint = if (uiState.intValue == 1) OnAccentColor else InactiveColor
                                    )
                                    Text(
                                        text = localize("\u1008\u1031\u1038\u1014\u103e\u102f\u1014\u103a\u1038 \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a\u1019\u103b\u102c\u1038", lang),
                                        color = if (uiState.intValue == 1) OnAccentColor else InactiveColor,
                                        fontSize = 12.5.sp,
                                        fontWeight = if (uiState.intValue == 1) FontWeight.SemiBold else FontWeight.Normal
                                    )
                                }
                            }
                        }

                        // Only exactly 1 shows the options. Inside, weight(1f) bounds the scroll
                        // viewport, so the four cards scroll when they are taller than the space
                        // left.
                        if (uiState.intValue == 1) {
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
                                if (!option1Selected.value) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.dp, CardBorder),
                                        content = CollapsedOptionContent(option1Callback, lang, option1State, option1Selected, 0) as @Composable ColumnScope.() -> Unit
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
                                        content = ExpandedOptionContent(0, context, option1Callback, option1Selected, option1State, colors, typography, onOption1Selected, lang) as @Composable ColumnScope.() -> Unit
                                    )
                                }
                                // Set two passes option2Selected in the untyped slot and
                                // option2State as the flag. This keeps the slot order that set one
                                // uses with option1State and option1Selected.
                                if (!option2State.value) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.dp, CardBorder),
                                        content = CollapsedOptionContent(option2Callback, lang, option2Selected, option2State, 1) as @Composable ColumnScope.() -> Unit
                                    )
                                } else {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.5.dp, AccentColor),
                                        content = ExpandedOptionContent(1, context, option2Callback, option2State, option2Selected, colors, typography, onOption2Selected, lang) as @Composable ColumnScope.() -> Unit
                                    )
                                }
                                // Set three uses the same layout with index 2, again with the
                                // Boolean state in the flag slot.
                                if (!option3State.value) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.dp, CardBorder),
                                        content = CollapsedOptionContent(option3Callback, lang, option3Selected, option3State, 2) as @Composable ColumnScope.() -> Unit
                                    )
                                } else {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                                        border = BorderStroke(1.5.dp, AccentColor),
                                        content = ExpandedOptionContent(2, context, option3Callback, option3State, option3Selected, colors, typography, onOption3Selected, lang) as @Composable ColumnScope.() -> Unit
                                    )
                                }
                                // Always drawn under the three option cards, whatever their expand
                                // state. It receives all three Long states, errorList and the
                                // pending, detail and warning states.
                                Card(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = CardDefaults.cardColors(containerColor = CardBackground),
                                    border = BorderStroke(1.dp, CardBorder),
                                    content = SummaryCardContent(lang, option1Callback, option2Callback, option3Callback, errorList, pendingState, detailState, warningState) as @Composable ColumnScope.() -> Unit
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
                                        // The retry icon appears only when errorList has entries.
                                        // Its action and its icon both take retryState: the action
                                        // with the constant 9 and the icon with 0.
                                        if (errorList.value.isNotEmpty()) {
                                            IconButton(
                                                onClick = remember { SetStateAction(retryState, 9) },
                                                modifier = Modifier.size(26.dp),
                                                content = GridActionIcon(retryState, 0) as @Composable () -> Unit
                                            )
                                        }
                                    }
                                    // Always shown. Its label is LocalizedLabelContent with key 4,
                                    // and its remembered click action writes through
                                    // SetStateAction into onItemAction with 10.
                                    Button(
                                        onClick = remember { SetStateAction(onItemAction, 10) },
                                        modifier = Modifier.height(30.dp),
                                        shape = RoundedCornerShape(8.dp),
                                        colors = ButtonDefaults.buttonColors(containerColor = MutedBackground),
                                        contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp),
                                        content = LocalizedLabelContent(4, lang) as @Composable RowScope.() -> Unit
                                    )
                                }
                                // Empty case: when errorList.value is an empty list, one muted
                                // card with LocalizedLabelContent key 5 fills the remaining height
                                // through weight(1f).
                                if (errorList.value.isEmpty()) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth().weight(1f),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = CardDefaults.cardColors(containerColor = MutedBackground),
                                        content = LocalizedLabelContent(5, lang) as @Composable ColumnScope.() -> Unit
                                    )
                                } else {
                                    // Non-empty case: the grid takes the remaining height and
                                    // renders errorList through ItemGridContent, together with
                                    // selectedItems, onClick, retryState and context, with 8.dp
                                    // gaps in both directions.
                                    LazyVerticalGrid(
                                        columns = s.a(),
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.spacedBy(8.dp),
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        content = ItemGridContent(errorList, selectedItems, onClick, retryState, context)
                                    )
                                }
                            }
                        }
                    }

                    // Footer is only shown on the first tab
                    if (uiState.intValue == 0) {
                        // The footer sits below the weighted column, so it keeps its own measured
                        // height, and its rounded top corners and border set it apart from the
                        // body. FooterContent receives showFooter, selectedItems, onAction and
                        // lang.
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                            color = CardBackground,
                            border = BorderStroke(1.dp, CardBorder),
                            content = FooterContent(showFooter, selectedItems, onAction, lang) as @Composable () -> Unit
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
                        onClick = DismissKeyboardAction(0, colors, typography)
                    ),
                    color = MaterialTheme.colorScheme.surface
                ) {
                    // Builds a fresh variant-0 instance on each composition of this branch, from
                    // this instance's fields in the first constructor's argument order. Its
                    // Content is called directly, so the layout composes inside this Surface. Only
                    // the argument order selects variant 0 here.
                    ScreenContent(
                        onAction, selectedItems, isLocalized, uiState,
                        option1Selected, option1Callback, option1State,
                        colors, typography, context,
                        onOption1Selected, option2State, option2Callback, option2Selected, onOption2Selected,
                        option3State, option3Callback, option3Selected, onOption3Selected,
                        errorList, pendingState, detailState, warningState, retryState, onItemAction,
                        onClick, showFooter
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
