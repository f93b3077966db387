/*
 * Draws one of two settings cards into a Compose column by calling the Composer directly instead
 * of through composable functions. The constructor that is used sets kind and fills nine shared
 * slots. For kind 0 these are three MutableLongStates and four MutableStates. For kind 1 they are
 * a focus manager, SharedPreferences, a keyboard controller, a Context and three MutableStates.
 * invoke casts its three untyped arguments and hands them to drawCard. drawCard branches on kind,
 * may skip the whole body, then opens nested column and row nodes, emits icons, text, buttons or
 * fields, and closes those nodes in reverse order. Some click handlers are cached in remembered
 * composer slots and rebuilt only when their inputs change; others are built fresh on every pass.
 */
package app.dialog

import G.P
import G.q
import G.u
import D.X0_2
import D.b2_2
import D.d1_2
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.LayoutWeightElement
import app.components.TextActionButton
import app.geo.ZawgyiConverter
import app.prefs.PreferenceStateLambda
import app.settings.SaveSettingsAction
import app.settings.SettingsComposables
import app.theme.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Card body shared by two cards; [kind] 0 draws the fleet QR sync card,
 * any other value draws the card with the two saved text fields.
 */
class QrSyncCardLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val useZawgyi: Boolean,
    @JvmField val baseFareOrFocusManager: Any?,
    @JvmField val pricePerKmOrPreferences: Any?,
    @JvmField val waitingFeeOrKeyboard: Any?,
    @JvmField val chargesOrInfoDialog: androidx.compose.runtime.MutableState<*>,
    @JvmField val qrBitmapOrDriverName: androidx.compose.runtime.MutableState<*>,
    @JvmField val showQrExportOrCarNumber: androidx.compose.runtime.MutableState<*>,
    @JvmField val showScannerOrContext: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kind 0 constructor. Arguments go to the primary constructor in the same order, so each slot
     * holds what the first half of its name says. Because the primary constructor is private, this
     * signature is what guarantees the MutableLongState casts in drawCard's kind 0 branch.
     */
    constructor(
        useZawgyi: Boolean,
        baseFareOrFocusManager: androidx.compose.runtime.MutableLongState,
        pricePerKmOrPreferences: androidx.compose.runtime.MutableLongState,
        waitingFeeOrKeyboard: androidx.compose.runtime.MutableLongState,
        chargesOrInfoDialog: androidx.compose.runtime.MutableState<*>,
        qrBitmapOrDriverName: androidx.compose.runtime.MutableState<*>,
        showQrExportOrCarNumber: androidx.compose.runtime.MutableState<*>,
        showScannerOrContext: androidx.compose.runtime.MutableState<*>
    ) : this(0, useZawgyi, baseFareOrFocusManager, pricePerKmOrPreferences, waitingFeeOrKeyboard, chargesOrInfoDialog, qrBitmapOrDriverName, showQrExportOrCarNumber, showScannerOrContext)

    /**
     * Kind 1 constructor. It reuses the slots: baseFareOrFocusManager holds focusManager,
     * pricePerKmOrPreferences preferences, waitingFeeOrKeyboard keyboardController,
     * qrBitmapOrDriverName the driver name, showQrExportOrCarNumber the car number, and
     * showScannerOrContext context. The casts in the else branch of drawCard depend on this exact order, so reordering
     * either side throws ClassCastException.
     */
    constructor(
        useZawgyi: Boolean,
        chargesOrInfoDialog: androidx.compose.runtime.MutableState<*>,
        qrBitmapOrDriverName: androidx.compose.runtime.MutableState<*>,
        focusManager: androidx.compose.ui.focus.FocusManager,
        preferences: SharedPreferences,
        showQrExportOrCarNumber: androidx.compose.runtime.MutableState<*>,
        keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController,
        context: Context
    ) : this(1, useZawgyi, focusManager, preferences, keyboardController, chargesOrInfoDialog, qrBitmapOrDriverName, showQrExportOrCarNumber, context)

    /**
     * Composes the card that kind selects into the caller's column. The locals declared before the
     * when are shared by both branches: the alignments, the Empty marker, the base Modifier and
     * the weight used by every LayoutWeightElement.
     */
    fun drawCard(scope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
        val zero: Int = 0
        val columnAlignment = androidx.compose.ui.Alignment.Start
        val buttonRowAlignment = androidx.compose.ui.Alignment.Top
        // Composer.Empty is the marker that rememberedValue returns for a slot that has not been
        // written yet. Below, it is compared by identity (===) to decide whether a cached action
        // must be created.
        val empty = androidx.compose.runtime.Composer.Empty
        val modifier = androidx.compose.ui.Modifier
        // This one value is reused for every LayoutWeightElement in both branches, so all weighted
        // children in a row receive equal shares.
        val weight = TextActionButton.coerceAtMost(1.0f, Float.MAX_VALUE)
        when (kind) {
            0 -> {
                // Masking with 0x51 keeps bits 0x01, 0x10 and 0x40. The result equals 16 only when
                // 0x10 is set and the other two are clear. Only then can the body be skipped, and
                // only if composer.skipping also agrees.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The kind 0 card modifier wraps the base modifier in c_2.e(…, 1.0f) before
                // b_2.j(…, 12f). The kind 1 branch applies only b_2.j.
                val cardModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 12f
                )
                val spacing = 8f
                val columnArrangement = Arrangement.spacedBy(spacing.dp)
                // The kind 0 constructor accepts only these types, so these four casts always hold
                // for kind 0 instances. A kind 1 instance never reaches this branch.
                val baseFare = baseFareOrFocusManager as androidx.compose.runtime.MutableLongState
                val pricePerKm = pricePerKmOrPreferences as androidx.compose.runtime.MutableLongState
                val waitingFee = waitingFeeOrKeyboard as androidx.compose.runtime.MutableLongState
                val showScanner = showScannerOrContext as androidx.compose.runtime.MutableState<*>
                // Every layout in this method is opened the same way: a replaceable group, its
                // measure policy, the composite key and locals, the applier check, a reusable node
                // start, node creation or reuse, then the policy, locals and key setters, then
                // content. Group starts must stay balanced with the closing calls further down.
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = q.s_2.a(columnArrangement, columnAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKey = composer.P
                val columnLocals = composer.q()
                val createNode = compose.ComposeUiNode.Constructor
                val columnContent = androidx.compose.ui.layout.a.i(cardModifier)
                // Computed once here and reused before every node this branch opens, instead of
                // being rechecked per node.
                val validApplier = composer.applier is androidx.compose.runtime.Applier<*>
                if (!validApplier) {
                    u1.J_2.K()
                }
                composer.startReusableNode()
                // composer.inserting is true when this node is composed for the first time, so a
                // fresh ComposeUiNode is built from Constructor. On later passes useNode reuses
                // the existing node.
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setPolicy = compose.ComposeUiNode.SetMeasurePolicy
                G.i_2.N(composer, columnPolicy, setPolicy)
                val setLocals = compose.ComposeUiNode.SetResolvedCompositionLocals
                G.i_2.N(composer, columnLocals, setLocals)
                val setKey = compose.ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when the node is new or when the slot
                // holds a different value. For example, a recomposition with an unchanged
                // columnKey skips the setter.
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    i1.c_2.m(columnKey, composer, columnKey, setKey)
                }
                i1.c_2.p(composer, columnContent, composer, zero, 2058660585)

                // Header row: icon and title
                composer.startReplaceableGroup(693286680)
                val headerPolicy = app.core.geometry.Y_2.a(androidx.compose.foundation.layout.Arrangement.Start, rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val headerKey = composer.P
                val headerLocals = composer.q()
                val headerContent = androidx.compose.ui.layout.a.i(modifier)
                if (!validApplier) {
                    u1.J_2.K()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                G.i_2.N(composer, headerPolicy, setPolicy)
                G.i_2.N(composer, headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerKey) {
                    i1.c_2.m(headerKey, composer, headerKey, setKey)
                }
                // Unlike the column, the header row invokes its content lambda here and starts its
                // inner group separately on the next line.
                headerContent.invoke(G.P0_2(composer), composer, zero)
                composer.startReplaceableGroup(2058660585)
                val headerIcon = Icons.Filled.QrCode
                // ThemeColors.current() is called at each use rather than stored once, so every
                // color in this card is read fresh on each composition.
                val iconTint = ThemeColors.current().accent
                D.D0_2.b(headerIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 18f), iconTint, composer, 432, 0)
                androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.c_2.n(modifier, 6f), composer)
                // useZawgyi is the second argument to every ZawgyiConverter.convert call in this
                // branch, so this one flag governs every converted label on the card.
                val zawgyi = useZawgyi
                // The converted text is recomputed on every composition from the literal and the
                // flag and is never cached. An instance built with a different useZawgyi therefore
                // shows different labels as soon as it is composed.
                val title = ZawgyiConverter.convert(
                    "\u1002\u102d\u1010\u103a / \u101a\u102c\u1009\u103a\u1021\u102f" +
                    "\u1015\u103a\u1005\u102f QR \u1005\u1004\u1037\u103a\u1001\u103a\u101c" +
                    "\u102f\u1015\u103a\u101b\u1014\u103a (Fleet QR Sync)",
                    zawgyi
                )
                val titleSize = N0.e_2.r0(12.5)
                b2_2.b(
                    title,
                    null,
                    graphics.BasicColors.WHITE,
                    titleSize,
                    null,
                    androidx.compose.ui.text.font.FontWeight.Bold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    200064,
                    0,
                    131026
                )
                // The description below is emitted after this call and before the button row is
                // opened, so it is not part of the icon-and-title row.
                i1.c_2.q(composer, false, true, false, false)
                val description = ZawgyiConverter.convert(
                    "QR \u1000\u102f\u1012\u103a \u1011\u102f\u1010\u103a\u101a\u1030" +
                    "\u104d\u1016\u103c\u1005\u103a\u1005\u1031\u104a \u1010\u1001\u103c" +
                    "\u102c\u1038\u1000\u102c\u1038\u1019\u103e QR Scanner \u1016\u103c" +
                    "\u1004\u1037\u103a \u1016\u1010\u103a\u101a\u1030\u104d\u1016\u103c" +
                    "\u1005\u103a\u1005\u1031 \u1005\u1011\u103d\u1000\u103a\u1001\u104a" +
                    " 1 km \u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038\u104a" +
                    " \u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a" +
                    "\u1038\u1001 (1 min) \u1014\u103e\u1004\u1037\u103a \u1021\u1015" +
                    "\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031" +
                    "\u1038 \u1005\u102c\u101b\u1004\u103a\u1038\u1021\u102c\u1038\u101c" +
                    "\u102f\u1036\u1038\u1000\u102d\u102f \u1010\u1005\u103a\u1015\u103c" +
                    "\u102d\u102f\u1004\u103a\u1014\u1000\u103a \u1015\u102f\u1036\u1005" +
                    "\u1036\u1010\u1030 \u1000\u1030\u1038\u101a\u1030\u1011\u100a\u1037" +
                    "\u103a\u101e\u103d\u1004\u103a\u1038\u1014\u102d\u102f\u1004\u103a" +
                    "\u1015\u102b\u101e\u100a\u103a\u104b",
                    zawgyi
                )
                val descriptionSize = N0.e_2.s0(11)
                b2_2.b(
                    description,
                    null,
                    ThemeColors.current().secondaryText,
                    descriptionSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    N0.e_2.s0(16),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    6,
                    130034
                )

                // Button row: scan and receive
                val buttonRowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                // The button row reuses the 8-unit spacing but aligns its children to the top
                // (buttonRowAlignment) instead of centering them vertically like the header.
                val buttonArrangement = Arrangement.spacedBy(spacing.dp)
                composer.startReplaceableGroup(693286680)
                val buttonPolicy = app.core.geometry.Y_2.a(buttonArrangement, buttonRowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val buttonKey = composer.P
                val buttonLocals = composer.q()
                val buttonContent = androidx.compose.ui.layout.a.i(buttonRowModifier)
                if (!validApplier) {
                    u1.J_2.K()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                G.i_2.N(composer, buttonPolicy, setPolicy)
                G.i_2.N(composer, buttonLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != buttonKey) {
                    i1.c_2.m(buttonKey, composer, buttonKey, setKey)
                }
                i1.c_2.p(composer, buttonContent, composer, zero, 2058660585)
                val scanLabel = ZawgyiConverter.convert("QR \u1011\u102f\u1010\u103a\u1019\u100a\u103a", zawgyi)
                val scanIcon = Icons.Filled.QrCode
                val scanColor = ThemeColors.current().accent
                val buttonHeight = 40f
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // The scan and receive buttons carry equal weights with fill set. Under Compose
                // Row weight rules they split the row evenly: a 300 dp row minus the 8 dp gap
                // leaves 146 dp for each.
                val scanWeight = LayoutWeightElement(weight, true)
                // The remembered slot for the scan action lives inside this group, so it stays at
                // the same slot position on each pass.
                composer.startReplaceableGroup(1388250066)
                // The non-short-circuit `or` makes all three composer.changed calls run on every pass.
                // With `||`, the later calls would be skipped whenever an earlier one returned
                // true.
                val statesChanged = composer.changed(baseFare) or composer.changed(pricePerKm) or composer.changed(waitingFee)
                var scanAction = composer.rememberedValue()
                // A new ActionLambda is built only when one of the three states changed, or when
                // Q() returns the empty marker on the first pass. Otherwise the stored instance is
                // reused. chargesOrInfoDialog, qrBitmapOrDriverName and showQrExportOrCarNumber are
                // captured but are not part of this check.
                if (statesChanged || scanAction === empty) {
                    scanAction = ActionLambda(
                        baseFare,
                        pricePerKm,
                        waitingFee,
                        chargesOrInfoDialog,
                        qrBitmapOrDriverName,
                        showQrExportOrCarNumber
                    )
                    composer.updateRememberedValue(scanAction)
                }
                // The remembered slot is typed Any?, so this cast relies on the slot only ever
                // holding the ActionLambda written just above.
                val onScan = scanAction as () -> Any?
                composer.u(false)
                // Because onScan is the same cached instance until one of the fare states changes,
                // the button receives an identical handler across ordinary recompositions.
                TextActionButton.iconLabelButton(
                    scanLabel,
                    onScan,
                    scanWeight,
                    scanIcon,
                    scanColor,
                    false,
                    buttonHeight,
                    0L,
                    null,
                    null,
                    composer,
                    1572864,
                    928
                )
                val receiveLabel = ZawgyiConverter.convert("QR \u1016\u1010\u103a\u101a\u1030\u1019\u100a\u103a", zawgyi)
                val receiveIcon = Icons.Filled.QrCodeScanner
                val receiveColor = ThemeColors.current().accent
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val receiveWeight = LayoutWeightElement(weight, true)
                // The receive action is cached in its own group, separate from the scan action, so
                // the two remembered slots never collide.
                composer.startReplaceableGroup(1388279229)
                val rememberedReceive = composer.rememberedValue()
                // The receive action is built through B.a.m only when Q() returns the empty
                // marker. After that the stored value is reused, whatever showScanner holds.
                val onReceive = (if (rememberedReceive === empty) B.a.m(showScanner, 14, composer) else rememberedReceive) as () -> Any?
                composer.u(false)
                // The receive button matches the scan button in weight, height and color source,
                // but uses the scanner icon and its own remembered handler.
                TextActionButton.iconLabelButton(
                    receiveLabel,
                    onReceive,
                    receiveWeight,
                    receiveIcon,
                    receiveColor,
                    false,
                    buttonHeight,
                    0L,
                    null,
                    null,
                    composer,
                    1572912,
                    928
                )
                // Together with the call after the title, these two calls match the three layouts
                // opened in this branch: the column, the header row and the button row.
                i1.c_2.q(composer, false, true, false, false)
                i1.c_2.q(composer, false, true, false, false)
                // Returning here keeps the kind 0 branch from falling into the else branch's code.
                return
            }
            else -> {
                // This is the same skip test as in kind 0. For example, changed = 0x10 masks to 16
                // and can skip when the composer allows it, while changed = 0x11 masks to 0x11 and
                // always composes.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // This card's modifier has no c_2.e(…, 1.0f) wrapper, unlike the kind 0 card.
                val cardModifier = androidx.compose.foundation.layout.b_2.j(modifier, 12f)
                val spacing = 8f
                val columnArrangement = Arrangement.spacedBy(spacing.dp)
                // These casts assume the kind 1 constructor's slot reuse. For example,
                // pricePerKmOrPreferences must hold a SharedPreferences here.
                val focusManager = baseFareOrFocusManager as androidx.compose.ui.focus.FocusManager
                val preferences = pricePerKmOrPreferences as SharedPreferences
                val keyboardController = waitingFeeOrKeyboard as androidx.compose.ui.platform.SoftwareKeyboardController
                // context is used only when building the save action near the end of this branch.
                val context = showScannerOrContext as Context
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = q.s_2.a(columnArrangement, columnAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKey = composer.P
                val columnLocals = composer.q()
                val createNode = compose.ComposeUiNode.Constructor
                val columnContent = androidx.compose.ui.layout.a.i(cardModifier)
                val validApplier = composer.applier is androidx.compose.runtime.Applier<*>
                if (!validApplier) {
                    u1.J_2.K()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setPolicy = compose.ComposeUiNode.SetMeasurePolicy
                G.i_2.N(composer, columnPolicy, setPolicy)
                val setLocals = compose.ComposeUiNode.SetResolvedCompositionLocals
                G.i_2.N(composer, columnLocals, setLocals)
                val setKey = compose.ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    i1.c_2.m(columnKey, composer, columnKey, setKey)
                }
                i1.c_2.p(composer, columnContent, composer, zero, 2058660585)

                // Header row: title on one side, toggle button on the other
                val headerModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                // The header row uses Arrangement.SpaceBetween as its arrangement, not the 8f spacing. The title
                // group sits at one end and the toggle at the other.
                val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                composer.startReplaceableGroup(693286680)
                val headerPolicy = app.core.geometry.Y_2.a(spaceBetween, rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val headerKey = composer.P
                val headerLocals = composer.q()
                val headerContent = androidx.compose.ui.layout.a.i(headerModifier)
                if (!validApplier) {
                    u1.J_2.K()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                G.i_2.N(composer, headerPolicy, setPolicy)
                G.i_2.N(composer, headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerKey) {
                    i1.c_2.m(headerKey, composer, headerKey, setKey)
                }
                // The header row's content is started with i1.c_2.p like the column. The title row
                // nested inside it (next lines) invokes its content and starts its group
                // separately.
                i1.c_2.p(composer, headerContent, composer, zero, 2058660585)
                composer.startReplaceableGroup(693286680)
                val titlePolicy = app.core.geometry.Y_2.a(androidx.compose.foundation.layout.Arrangement.Start, rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val titleKey = composer.P
                val titleLocals = composer.q()
                val titleContent = androidx.compose.ui.layout.a.i(modifier)
                if (!validApplier) {
                    u1.J_2.K()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                G.i_2.N(composer, titlePolicy, setPolicy)
                G.i_2.N(composer, titleLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != titleKey) {
                    i1.c_2.m(titleKey, composer, titleKey, setKey)
                }
                titleContent.invoke(G.P0_2(composer), composer, zero)
                composer.startReplaceableGroup(2058660585)
                val titleIcon = Icons.Filled.Person
                val iconTint = ThemeColors.current().accent
                D.D0_2.b(titleIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 18f), iconTint, composer, 432, 0)
                androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.c_2.n(modifier, 6f), composer)
                val zawgyi = useZawgyi
                // Unlike the kind 0 title, this title passes 0L in the color slot instead of a
                // theme or basic color, and uses s0(14) for its size.
                b2_2.b(
                    ZawgyiConverter.convert(
                        "\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u1037\u103a \u1000\u102c\u1038\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a",
                        zawgyi
                    ),
                    null,
                    0L,
                    N0.e_2.s0(14),
                    null,
                    androidx.compose.ui.text.font.FontWeight.Bold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    131030
                )
                // Closes the nested title row, so the toggle below is placed in the outer header
                // row at the opposite end from the title.
                i1.c_2.q(composer, false, true, false, false)
                composer.startReplaceableGroup(569830751)
                // The toggle action is keyed only on the zawgyi flag. A new chargesOrInfoDialog
                // instance alone does not rebuild it, and the stored FlagStateLambda keeps the
                // state it captured first.
                val zawgyiChanged = composer.changed(zawgyi)
                var toggleAction = composer.rememberedValue()
                if (zawgyiChanged || toggleAction === empty) {
                    // Mode 1 is the only mode this file passes to FlagStateLambda. The lambda
                    // captures the current flag value, which is why a flag change must rebuild it.
                    toggleAction = FlagStateLambda(zawgyi, chargesOrInfoDialog, 1)
                    composer.updateRememberedValue(toggleAction)
                }
                val onToggle = toggleAction as () -> Any?
                composer.u(false)
                // Receives the cached toggle action, a 24-unit size modifier on the base modifier,
                // and SettingsComposables.infoIconContent as its content.
                G.i_2.f(
                    onToggle,
                    androidx.compose.foundation.layout.c_2.k(modifier, 24f),
                    false,
                    null,
                    null,
                    SettingsComposables.infoIconContent,
                    composer,
                    196656,
                    28
                )
                // Closes the header row. The field row opened next sits under it in the column.
                i1.c_2.q(composer, false, true, false, false)

                // Text field row
                val fieldRowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val fieldArrangement = Arrangement.spacedBy(spacing.dp)
                composer.startReplaceableGroup(693286680)
                // Like the kind 0 button row, the field row uses the 8-unit spacing with top
                // alignment, so fields with different heights line up at their top edges.
                val fieldPolicy = app.core.geometry.Y_2.a(fieldArrangement, buttonRowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val fieldKey = composer.P
                val fieldLocals = composer.q()
                val fieldContent = androidx.compose.ui.layout.a.i(fieldRowModifier)
                if (!validApplier) {
                    u1.J_2.K()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                G.i_2.N(composer, fieldPolicy, setPolicy)
                G.i_2.N(composer, fieldLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != fieldKey) {
                    i1.c_2.m(fieldKey, composer, fieldKey, setKey)
                }
                i1.c_2.p(composer, fieldContent, composer, zero, 2058660585)
                val driverNameState = qrBitmapOrDriverName
                // `as String` throws ClassCastException if the state holds null or any non-String
                // value, so qrBitmapOrDriverName must always be seeded with a String.
                val driverName = driverNameState.value as String
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Both text fields get this equal weight with fill, so they divide the field row's
                // width evenly after the 8-unit gap.
                val driverNameWeight = LayoutWeightElement(weight, true)
                // The two fields differ only in these arguments. The driver name field passes 6
                // to x.d0_2 and puts its FocusManagerLambda in the second slot of x.c0_2. The car
                // number field passes 7 and puts its FocusKeyboardLambda in the first slot.
                val driverNameKeyboard = x.d0_2(0, 6, 23)
                val driverNameActions = x.c0_2(null, FocusManagerLambda(focusManager, 1), 59)
                // Field colors are rebuilt on every composition from the theme's accent and
                // outline. The same call and flags are used for the car number field.
                val driverNameColors = X0_2.d(0L, 0L, ThemeColors.current().accent, ThemeColors.current().outline, 0L, composer, 2147477503)
                // The change handler is a new PreferenceStateLambda on each pass, pairing the
                // shared preferences with this field's state and mode 1. The car number field uses
                // mode 2 with its own state. Labels come from B.a.l with keys 20 and 21 and the
                // zawgyi flag.
                d1_2.a(
                    driverName,
                    PreferenceStateLambda(preferences, driverNameState, 1),
                    driverNameWeight,
                    false,
                    false,
                    null,
                    B.a.l(20, zawgyi, composer, -683408686),
                    B.a.l(21, zawgyi, composer, -332099279),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    driverNameKeyboard,
                    driverNameActions,
                    true,
                    0,
                    0,
                    null,
                    null,
                    driverNameColors,
                    composer,
                    14155776,
                    12779520,
                    0,
                    3964728
                )
                val carNumberState = showQrExportOrCarNumber
                // Same String requirement as the driver name: a null or non-String state throws.
                val carNumber = carNumberState.value as String
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val carNumberWeight = LayoutWeightElement(weight, true)
                val carNumberKeyboard = x.d0_2(0, 7, 23)
                val carNumberActions = x.c0_2(FocusKeyboardLambda(focusManager, keyboardController, 5), null, 62)
                val carNumberColors = X0_2.d(0L, 0L, ThemeColors.current().accent, ThemeColors.current().outline, 0L, composer, 2147477503)
                // Mirrors the driver name field, except that the second content slot is
                // SettingsComposables.placeholderContent instead of a B.a.l label.
                d1_2.a(
                    carNumber,
                    PreferenceStateLambda(preferences, carNumberState, 2),
                    carNumberWeight,
                    false,
                    false,
                    null,
                    B.a.l(22, zawgyi, composer, -1417998519),
                    SettingsComposables.placeholderContent,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    carNumberKeyboard,
                    carNumberActions,
                    true,
                    0,
                    0,
                    null,
                    null,
                    carNumberColors,
                    composer,
                    14155776,
                    12779520,
                    0,
                    3964728
                )
                // Closes the field row, so the save button below is emitted directly in the column
                // under both fields.
                i1.c_2.q(composer, false, true, false, false)
                val saveLabel = ZawgyiConverter.convert(
                    "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1019\u100a\u103a",
                    zawgyi
                )
                val saveColor = androidx.compose.ui.graphics.a.c(4282008146L)
                val saveTextColor = graphics.BasicColors.WHITE
                val saveTextSize = N0.e_2.s0(12)
                // SaveSettingsAction is built fresh on every composition and is not remembered. It
                // receives both text states, the preferences, the context, the focus and keyboard
                // handles, and the zawgyi value current at this pass.
                TextActionButton.filledLabelButton(
                    saveLabel,
                    SaveSettingsAction(focusManager, keyboardController, preferences, context, driverNameState, carNumberState, zawgyi),
                    null,
                    null,
                    saveColor,
                    saveTextColor,
                    false,
                    38f,
                    saveTextSize,
                    null,
                    null,
                    composer,
                    113467392,
                    0,
                    1612
                )
                // Matches the outer column. With the calls for the title row, header row and field
                // row, this makes four closes for the four layouts opened in this branch.
                i1.c_2.q(composer, false, true, false, false)
                return
            }
        }
    }

    /**
     * The kind test here does not change anything, because both branches make the same drawCard
     * call and the card is chosen inside drawCard. A scope that is not a ColumnScope, a composer
     * that is not a Composer, or a changed value that is not a Number throws ClassCastException.
     * The result is always Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                drawCard(scope as androidx.compose.foundation.layout.ColumnScope, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
                return unit
            }
            else -> {
                drawCard(scope as androidx.compose.foundation.layout.ColumnScope, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
                return unit
            }
        }
    }
}
