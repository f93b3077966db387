/*
 * Renders one of two Compose sections from a single function object, with the stored `variant`
 * picking the body. Variant 0 lays out a license key form: a header, a status card, an optional
 * revoked notice, a key field and an activate button. Variant 1 wraps the fleet configuration
 * content in a titled section. Each constructor fixes `variant` and fills shared fields whose
 * contents differ per variant, and `content` casts them back to the types that constructor stored.
 * `invoke` unboxes the composer and change flags and forwards them, so the object can stand in for
 * a two-argument composable lambda.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog

import androidx.compose.material3.TextFieldColors
import D.X0_2
import D.b2_2
import D.d1_2

import android.content.Context
import androidx.compose.runtime.MutableState

import com.quanetro.app.domain.license.LicenseState
import com.quanetro.app.domain.license.LicenseStatus
import com.quanetro.app.domain.meter.FleetConfigPayload

import components.Components
import handlers.StateSetter
import i18n.Translations
import lambdas.ComposableLambdas
import theme.AppTheme

/**
 * Variant 0 draws the license key entry, variant 1 the fleet configuration section.
 */
class LicenseContent : (Any?, Any?) -> Any? {
    /**
     * Picks the body in content: 0 is set only by the license constructor and 1 only by the fleet
     * constructor, and no other value is ever assigned.
     */
    val variant: Int
    /**
     * Passed to every Translations.translate call and to each nested content object that either
     * branch builds.
     */
    val isTablet: Boolean
    /**
     * Holds a LicenseState in variant 0 and a FleetConfigPayload in variant 1, and content casts
     * it to match, so the stored type must agree with variant or the cast throws.
     */
    val model: Any?
    val context: Context
    /**
     * In variant 0 this is the no-argument callback given to G.i_2.f in the header and to
     * ActivateClickHandler; in variant 1 it is the first one-argument callback.
     */
    val onReActivate: kotlin.Function<*>
    /**
     * The field names fit variant 0 only. In variant 1, label, focusManager and onSubmit hold the
     * three MutableLongState states, and saving and keyboardController hold the second and third callbacks.
     */
    val label: Any?
    val saving: Any?
    val focusManager: Any?
    val keyboardController: Any?
    val onSubmit: Any?
    val showErrors: androidx.compose.runtime.MutableState<*>
    /**
     * Used by both variants: in variant 0 it holds the key text as a String, read by the field and
     * written through a remembered StateSetter; in variant 1 it is only forwarded to
     * ConfigSectionContent.
     */
    val keyState: androidx.compose.runtime.MutableState<*>

    /**
     * Builds variant 1, and its field pairing must match the casts at the top of content's else
     * branch.
     */
    constructor(
        context: Context,
        firstState: androidx.compose.runtime.MutableLongState,
        secondState: androidx.compose.runtime.MutableLongState,
        thirdState: androidx.compose.runtime.MutableLongState,
        showErrors: androidx.compose.runtime.MutableState<*>,
        keyState: androidx.compose.runtime.MutableState<*>,
        payload: FleetConfigPayload,
        firstCallback: (Any?) -> Any?,
        secondCallback: (Any?) -> Any?,
        thirdCallback: (Any?) -> Any?,
        isTablet: Boolean,
    ) {
        variant = 1
        this.isTablet = isTablet
        model = payload
        this.context = context
        onReActivate = firstCallback
        // Each reused field here is read back in content's else branch with exactly this type, a
        // MutableLongState or a one-argument callback, so swapping two assignments would break a
        // cast.
        label = firstState
        saving = secondCallback
        focusManager = secondState
        keyboardController = thirdCallback
        onSubmit = thirdState
        this.showErrors = showErrors
        this.keyState = keyState
    }

    /**
     * Builds variant 0; every value stored here is cast back to the same type in content's first
     * branch.
     */
    constructor(
        licenseState: LicenseState,
        onReActivate: () -> Any?,
        isTablet: Boolean,
        label: String,
        showErrors: androidx.compose.runtime.MutableState<*>,
        context: Context,
        keyState: androidx.compose.runtime.MutableState<*>,
        focusManager: androidx.compose.ui.focus.FocusManager,
        keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController,
        saving: androidx.compose.runtime.MutableState<*>,
        onSubmit: (Any?, Any?, Any?) -> Any?,
    ) {
        variant = 0
        model = licenseState
        this.onReActivate = onReActivate
        this.isTablet = isTablet
        this.label = label
        this.showErrors = showErrors
        this.context = context
        this.keyState = keyState
        this.focusManager = focusManager
        this.keyboardController = keyboardController
        this.saving = saving
        this.onSubmit = onSubmit
    }

    /**
     * Emits the layout for the current variant into composer, and changed is consulted only by the
     * skip check at the top of each branch.
     */
    fun content(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the change flags masked with 0xb equal 2 and the composer reports skipping,
                // the whole group is skipped before any field is read or cast.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val empty = androidx.compose.ui.Modifier
                val columnModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.c_2.e(empty, 1.0f), 0.0f, 2, 1
                )
                val spacing = 8f
                val arrangement = q.f_2(spacing)
                // These casts assume the license constructor; a variant 1 object never reaches
                // this branch because variant is fixed at construction.
                val state = model as LicenseState
                val onBack = onReActivate as () -> Any?
                val labelText = label as String
                val focus = focusManager as androidx.compose.ui.focus.FocusManager
                val keyboard = keyboardController as androidx.compose.ui.platform.SoftwareKeyboardController
                val savingState = saving as androidx.compose.runtime.MutableState<*>
                val submit = onSubmit as (Any?, Any?, Any?) -> Any?
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Every layout node in this branch follows the same order: open groups, get a
                // measure policy, check the applier, create or reuse the node, set policy, locals
                // and compound hash, then emit content. Adding or removing a start call without
                // its matching end shifts every later group.
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = q.s_2.a(arrangement, androidx.compose.ui.Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val constructor = n0.k_2.b
                val columnContent = androidx.compose.ui.layout.a.i(columnModifier)
                // Checked once and reused for every nested node below, since the applier does not
                // change within one call.
                val validApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
                // If the applier is not an Applier, u1.J_2.K() is called and a
                // NullPointerException is thrown, so no node is emitted.
                if (!validApplier) {
                    u1.J_2.K()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // While inserting, a new node is created from the shared constructor; on
                // recomposition the existing node is reused instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = n0.k_2.e
                G.i_2.N(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = n0.k_2.d
                G.i_2.N(composerImpl, columnLocals, setLocals)
                val setCompoundHash = n0.k_2.f
                // The compound key hash is written when inserting, or when R0.a.o returns false
                // for the remembered value and the hash, so an unchanged node skips this write.
                if (composerImpl.inserting || !R0.a.o(composerImpl.rememberedValue(), columnHash)) {
                    i1.c_2.m(columnHash, composerImpl, columnHash, setCompoundHash)
                }
                i1.c_2.n(0, columnContent, G.P0_2(composerImpl), composerImpl, 2058660585)

                // Header row: title on the left, close button on the right.
                val headerModifier = androidx.compose.foundation.layout.c_2.e(empty, 1.0f)
                val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                composerImpl.startReplaceableGroup(693286680)
                val headerPolicy = app.core.geometry.Y_2.a(spaceBetween, centerVertically, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val headerHash = composerImpl.compoundKeyHash
                val headerLocals = composerImpl.currentCompositionLocalMap
                val headerContent = androidx.compose.ui.layout.a.i(headerModifier)
                if (!validApplier) {
                    u1.J_2.K()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                G.i_2.N(composerImpl, headerPolicy, setMeasurePolicy)
                G.i_2.N(composerImpl, headerLocals, setLocals)
                if (composerImpl.inserting || !R0.a.o(composerImpl.rememberedValue(), headerHash)) {
                    i1.c_2.m(headerHash, composerImpl, headerHash, setCompoundHash)
                }
                i1.c_2.n(0, headerContent, G.P0_2(composerImpl), composerImpl, 2058660585)

                // Nested row that keeps the icon box and title together at the start, while the
                // outer SpaceBetween row pushes the close control to the far end.
                composerImpl.startReplaceableGroup(693286680)
                val titlePolicy = app.core.geometry.Y_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val titleHash = composerImpl.compoundKeyHash
                val titleLocals = composerImpl.currentCompositionLocalMap
                val titleContent = androidx.compose.ui.layout.a.i(empty)
                if (!validApplier) {
                    u1.J_2.K()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                G.i_2.N(composerImpl, titlePolicy, setMeasurePolicy)
                G.i_2.N(composerImpl, titleLocals, setLocals)
                if (composerImpl.inserting || !R0.a.o(composerImpl.rememberedValue(), titleHash)) {
                    i1.c_2.m(titleHash, composerImpl, titleHash, setCompoundHash)
                }
                i1.c_2.n(0, titleContent, G.P0_2(composerImpl), composerImpl, 2058660585)

                // The icon box modifier is built from 34f and a shape taken from the shared 8f
                // spacing, then filled with the theme surface color.
                val iconBoxShape = androidx.compose.ui.draw.a.b(
                    androidx.compose.foundation.layout.c_2.k(empty, 34f),
                    w.f_2.a(spacing)
                )
                val iconBackground = AppTheme.colors().surface
                val rectangle = androidx.compose.ui.graphics.RectangleShape
                val iconBoxModifier = androidx.compose.foundation.a.f(iconBoxShape, iconBackground, rectangle)
                val center = androidx.compose.ui.Alignment.Center
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = q.n_2.c(center, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxContent = androidx.compose.ui.layout.a.i(iconBoxModifier)
                if (!validApplier) {
                    u1.J_2.K()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                G.i_2.N(composerImpl, boxPolicy, setMeasurePolicy)
                G.i_2.N(composerImpl, boxLocals, setLocals)
                if (composerImpl.inserting || !R0.a.o(composerImpl.rememberedValue(), boxHash)) {
                    i1.c_2.m(boxHash, composerImpl, boxHash, setCompoundHash)
                }
                // This box invokes its content directly and opens the 2058660585 group itself,
                // unlike the other nodes, which go through i1.c_2.n.
                boxContent.invoke(G.P0_2(composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                val icon = u1.J_2.D()
                val iconTint = AppTheme.colors().primary
                // The icon gets an 18f modifier and the theme primary tint, which sets it apart
                // from the 34f surface-colored box around it.
                D.D0_2.b(icon, null, androidx.compose.foundation.layout.c_2.k(empty, 18f), iconTint, composerImpl, 432, 0)
                i1.c_2.q(composerImpl, false, true, false, false)
                // This 10f value is used both for the spacer after the icon and for the shape of
                // the status card.
                val gap = 10f
                androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.c_2.n(empty, gap), composerImpl)
                val tablet = isTablet
                val title = Translations.translate(
                    "\u1005\u1000\u103a\u1021\u1019\u103e\u1010\u103a\u1014\u103e\u1004\u1037\u103a \u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a \u1005\u1005\u103a\u1006\u1031\u1038\u101b\u1014\u103a",
                    tablet
                )
                val titleSize = N0.e_2.s0(14)
                val medium = androidx.compose.ui.text.font.FontWeight.Bold
                // The same value colors the title and fills the first two color slots of the key
                // field's colors.
                val white = Y.r_2.f
                b2_2.b(
                    title, null, white, titleSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 200064, 0, 131026
                )
                i1.c_2.q(composerImpl, false, true, false, false)
                // onBack is passed first, with a 32f modifier on the surface color, and its inner
                // content comes from ComposableLambdas.create with slot 0.
                G.i_2.f(
                    onBack,
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.a.f(
                            androidx.compose.ui.draw.a.b(empty, w.f_2.a),
                            AppTheme.colors().surface, rectangle
                        ),
                        32f
                    ),
                    false, null, null, ComposableLambdas.create(0, tablet, composerImpl, 873025415), composerImpl,
                    196608, 28
                )
                // These end calls close the groups and node of the header opened above, so the
                // next elements are emitted into the outer column.
                composerImpl.endReplaceableGroup()
                composerImpl.endNode()
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                k2.h_2.g(null, 0.0f, AppTheme.colors().outline, composerImpl, 0, 3)

                val cardModifier = androidx.compose.foundation.layout.c_2.e(empty, 1.0f)
                val cardShape = w.f_2.a(gap)
                val cardColors = D.Y_2.f(AppTheme.colors().surface, composerImpl, 0)
                val borderWidth = 1f
                // ctx and errors are assigned inside the card's argument through also and are read
                // again by ActivateClickHandler, so the card has to be built before the button.
                val ctx: Context
                val errors: androidx.compose.runtime.MutableState<*>
                // LicenseCardContent receives the label, the tablet flag, the error state cast to
                // MutableState<String>, the context and the license state.
                C1.h_2.b(
                    cardModifier, cardShape, cardColors, null,
                    androidx.compose.foundation.a.a(borderWidth, AppTheme.colors().outline),
                    N0.e_2.R(
                        composerImpl, -1572749512,
                        LicenseCardContent(labelText, tablet, showErrors.also { errors = it } as MutableState<String>, context.also { ctx = it }, state)
                    ),
                    composerImpl, 196614, 8
                )
                // The notice sits in its own replaceable group, so whether it appears depends only
                // on state.status and does not disturb the groups that follow.
                composerImpl.startReplaceableGroup(-1484689627)
                // Only a REVOKED status adds this second card, whose fill is derived from the
                // error color with 0.2f and whose border uses the error color.
                if (state.status == LicenseStatus.REVOKED) {
                    C1.h_2.b(
                        androidx.compose.foundation.layout.c_2.e(empty, 1.0f), w.f_2.a(spacing),
                        D.Y_2.f(Y.r_2.b(AppTheme.colors().error, 0.2f), composerImpl, 0), null,
                        androidx.compose.foundation.a.a(borderWidth, AppTheme.colors().error),
                        N0.e_2.R(composerImpl, -1765674157, NoticeContent(0, tablet)), composerImpl, 196614, 8
                    )
                }
                composerImpl.endReplaceableGroup()

                val key = keyState
                // keyState must hold a String in this variant, or this cast throws.
                val value = key.value as String
                val fieldModifier = androidx.compose.foundation.layout.c_2.e(empty, 1.0f)
                val keyboardOptions = x.d0_2(0, 7, 23)
                // KeyboardAction is built with the same focus manager and keyboard controller that
                // the activate handler gets, plus the slot value 0.
                val keyboardActions = x.c0_2(KeyboardAction(focus, keyboard, 0), null, 62)
                val primaryColor = AppTheme.colors().primary
                val cursorColor = AppTheme.colors().primary
                val fieldColors: TextFieldColors = X0_2.d(white, white, primaryColor, AppTheme.colors().outline, cursorColor, composerImpl, 2139088892)
                // On first composition rememberedValue returns Composer.Empty, so a StateSetter
                // over keyState is created and stored; later recompositions reuse it, which keeps
                // onValueChange the same object.
                composerImpl.startReplaceableGroup(-1484645625)
                var setter = composerImpl.rememberedValue()
                if (setter == androidx.compose.runtime.Composer.Empty) {
                    setter = StateSetter(key, 1)
                    composerImpl.updateRememberedValue(setter)
                }
                val onValueChange = setter as (Any?) -> Any?
                composerImpl.endReplaceableGroup()
                d1_2.a(
                    value, onValueChange, fieldModifier, false, false, null,
                    N0.e_2.R(composerImpl, 791472096, HintContent(1, tablet)),
                    ComposableLambdas.create(2, tablet, composerImpl, 1662293695),
                    null, null, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0,
                    0, null, null, fieldColors, composerImpl, 14156208, 12779520, 0, 3964728
                )
                // Activation is enabled only for a non-blank key while nothing is being saved.
                val canSubmit = !M2.h_2.h1(M2.h_2.s1(key.value as String).toString()) && !(savingState.value as Boolean)
                // The label reads the same saving state as canSubmit, so the in-progress text
                // appears exactly when submitting is blocked by saving.
                val buttonText = Translations.translate(
                    if (savingState.value as Boolean)
                        "\u1005\u1005\u103a\u1006\u1031\u1038\u1014\u1031\u1015\u102b\u101e\u100a\u103a..."
                    else
                        "\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1019\u100a\u103a",
                    tablet
                )
                val buttonColor = AppTheme.colors().primary
                // The text color follows canSubmit: onPrimary when activation is allowed,
                // otherwise the fixed Y.r_2.d color.
                val textColor = if (canSubmit) AppTheme.colors().onPrimary else Y.r_2.d
                val buttonTextSize = N0.e_2.s0(14)
                // The handler gets the focus, keyboard, submit callback, context, error state, key
                // state, saving state and onBack read above, and canSubmit is passed alongside it.
                Components.actionButton(
                    buttonText,
                    ActivateClickHandler(focus, keyboard, submit, ctx, errors, key, savingState, onBack, tablet),
                    null, null, buttonColor, textColor, canSubmit, 46f, buttonTextSize,
                    null, null, composerImpl, 113246208, 0, 1548
                )
                i1.c_2.q(composerImpl, false, true, false, false)
                return
            }
            else -> {
                // The same skip check as in variant 0, applied before any cast in this branch.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The section title is translated with the tablet flag and then drawn in the theme
                // primary color.
                val title = Translations.translate("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101e\u100a\u103a", isTablet)
                val titleColor = AppTheme.colors().primary
                // These casts mirror the fleet constructor: model is the payload, and the reused
                // fields give back the callbacks and long states in their original order.
                val payload = model as FleetConfigPayload
                val firstCallback = onReActivate as (Any?) -> Any?
                val firstState = label as androidx.compose.runtime.MutableLongState
                val secondCallback = saving as (Any?) -> Any?
                val secondState = focusManager as androidx.compose.runtime.MutableLongState
                val thirdCallback = keyboardController as (Any?) -> Any?
                val thirdState = onSubmit as androidx.compose.runtime.MutableLongState
                // Every fleet value is forwarded unchanged to ConfigSectionContent, which
                // Components.section renders under the translated title.
                Components.section(
                    title,
                    ConfigSectionContent(
                        context, firstState, secondState, thirdState, showErrors, keyState, payload,
                        firstCallback, secondCallback, thirdCallback, isTablet
                    ),
                    null, titleColor, false, false, composer, 0, 52
                )
                return
            }
        }
    }

    /**
     * Both branches make the same call, so variant matters only inside content; changed must be a
     * Number or the cast throws, and the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val unit = Unit
        when (variant) {
            0 -> {
                content(composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
                return unit
            }
            else -> {
                content(composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
                return unit
            }
        }
    }
}
