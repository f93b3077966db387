// The inlined Row of kind 4 reads the composer's key hash, which Compose marks as its own API.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import D.b2_2
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Check

/**
 * Implements a two-argument function whose invoke forwards to renderContent. kind picks one of
 * seven branches: 0 to 5 and a fallback. state is used differently per branch: kinds 0 and 3 cast
 * state.value to Boolean, kinds 1 and 2 pass state itself to B.a.y, kinds 4 and 5 cast it to Pair,
 * and any other kind casts it to Set.
 */
class ExtraChargeLambda(
    @JvmField val state: androidx.compose.runtime.MutableState<*>,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Every branch returns once its own calls finish, so exactly one branch runs per call. The
     * changed bits are used only for the skip test at the top of each branch.
     */
    fun renderContent(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Kinds 1 and 2 compare the remembered slot to this marker by identity to tell an unfilled
        // slot from a stored handler.
        val emptyKey = androidx.compose.runtime.Composer.Empty
        val modifier = androidx.compose.ui.Modifier
        // Each kind renders a different piece of the dialog content.
        when (kind) {
            0 -> {
                // The early exit is only considered when bits 0xB of changed equal exactly 2. For
                // example, changed 2 or 6 qualifies and 3 or 10 does not. skipping then decides
                // whether skipToGroupEnd() runs instead of drawing.
                if ((changed and 0xB) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Icon, description and tint all follow the same Boolean. True gives Check with
                // the success colour, and false gives Edit with the primary colour. A value that
                // is not a Boolean, null included, makes the cast throw.
                val icon = if (state.value as Boolean) Icons.Filled.Check else Icons.Filled.Edit
                val description = if (state.value as Boolean)
                    "\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e"
                else
                    "\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1019\u100a\u103a"
                val tint = if (state.value as Boolean) theme.ExtraChargeColors.current().success else theme.ExtraChargeColors.current().primary
                // The modifier from c_2.k with 16f and the chosen tint go to D.D0_2.b together
                // with the flag value 384.
                D.D0_2.b(icon, description, androidx.compose.foundation.layout.c_2.k(modifier, 16f), tint, composer, 384, 0)
                return
            }
            1 -> {
                if ((changed and 0xB) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The slot is read inside its own replaceable group, so the remembered handler
                // keeps a fixed place under this key across recompositions.
                composer.startReplaceableGroup(-972903955)
                val remembered = composer.rememberedValue()
                // When the slot holds emptyKey, B.a.y(state, 10, composer) supplies the handler.
                // Otherwise the stored value is cast and used as is, with no key compared.
                val onClick = (if (remembered === emptyKey) B.a.y(state, 10, composer) else remembered) as () -> Any?
                composer.endReplaceableGroup()
                // Kinds 1 and 2 pass the same text, flags and defaults, so only the handler
                // differs between them.
                app.trip.ui.E_2.f("\u1015\u102d\u1010\u103a\u1019\u100a\u103a", onClick, null, 0L, false, false, composer, 24630, 44)
                return
            }
            2 -> {
                if ((changed and 0xB) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                composer.startReplaceableGroup(-972847690)
                val remembered = composer.rememberedValue()
                // This matches kind 1 except for its group key and the argument 11 in place of 10.
                val onClick = (if (remembered === emptyKey) B.a.y(state, 11, composer) else remembered) as () -> Any?
                composer.endReplaceableGroup()
                app.trip.ui.E_2.f("\u1015\u102d\u1010\u103a\u1019\u100a\u103a", onClick, null, 0L, false, false, composer, 24630, 44)
                return
            }
            3 -> {
                if ((changed and 0xB) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 3 hands only the Boolean from state.value and a changed value of 0 to
                // D.f0_2.a_2.a.
                D.f0_2.a_2.a(state.value as Boolean, composer, 0)
                return
            }
            4 -> {
                if ((changed and 0xB) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                // This branch starts three replaceable groups and a reusable node. After the
                // content, it makes only one more call, to i1.c_2.q, with the composer and four
                // Boolean flags.
                composer.startReplaceableGroup(693286680)
                val measurePolicy = app.core.geometry.Y_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                // The hash is read once and used twice: in the comparison with the remembered
                // value and as the value passed to i1.c_2.m.
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val constructor = compose.ComposeUiNode.Constructor
                val skippableUpdate = androidx.compose.ui.layout.a.i(modifier)
                // Building the row needs composer.applier to be an Applier. Otherwise this branch
                // throws before emitting anything.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    u1.J_2.K()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // While inserting, a node is created from ComposeUiNode.Constructor; otherwise the
                // current node is reused. In both cases the policy and locals setters below run
                // afterwards.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                G.i_2.N(composer, measurePolicy, compose.ComposeUiNode.SetMeasurePolicy)
                G.i_2.N(composer, localMap, compose.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = compose.ComposeUiNode.SetCompositeKeyHash
                // i1.c_2.m runs when inserting, or when R0.a.o returns false for the remembered
                // value and compoundKeyHash. On a recomposition where R0.a.o returns true, the
                // call is skipped.
                if (composer.inserting || !R0.a.o(composer.rememberedValue(), compoundKeyHash)) {
                    i1.c_2.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                // The updater built from the bare Modifier runs with G.P0_2(composer) before the
                // content group opens.
                skippableUpdate.invoke(G.P0_2(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val infoIcon = Icons.Filled.Info
                val iconColor = graphics.BasicColors.LIGHT_GRAY
                // The info icon has no description, takes c_2.k with 18f and is tinted light gray.
                D.D0_2.b(infoIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 18f), iconColor, composer, 3504, 0)
                // This call sits between the icon and the title and gets c_2.n(modifier, 8f).
                androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.c_2.n(modifier, 8f), composer)
                // For kinds 4 and 5, state.value must be a non-null Pair. Kind 4 reads its first
                // field as the title and kind 5 reads its second field as the message, both cast to
                // String.
                val dialogData = state.value as Pair<*, *>
                // R0.a.r receives the pair before either field is read.
                R0.a.r(dialogData)
                // If first is null or not a String, the cast throws before any text is emitted.
                val title = dialogData.first as String
                val fontSize = N0.e_2.s0(14)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                // The title is drawn in white at the size from s0(14) with a bold weight.
                b2_2.b(title, null, graphics.BasicColors.WHITE, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    200064, 0, 131026)
                i1.c_2.q(composer, false, true, false, false)
                return
            }
            5 -> {
                if ((changed and 0xB) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Unlike kind 4, kind 5 opens no group or node and goes straight to b2_2.b with
                // the pair's second field.
                val dialogData = state.value as Pair<*, *>
                R0.a.r(dialogData)
                val message = dialogData.second as String
                val fontSize = N0.e_2.s0(13)
                // The message is drawn in light gray at the size from s0(13). s0(20) is passed in
                // the position where the title call passes 0L.
                b2_2.b(message, null, graphics.BasicColors.LIGHT_GRAY, fontSize, null, null, null, 0L, null, null, N0.e_2.s0(20), 0, false, 0, 0, null,
                    null, composer, 3456, 6, 130034)
                return
            }
            else -> {
                // The fallback handles every kind outside 0 to 5, including negative values.
                if ((changed and 0xB) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // B.a.n receives the first text, the size of the Set in state.value and the second
                // text. For a set of 3 ids, 3 is passed between the two texts. A value that is not
                // a Set makes the cast throw.
                b2_2.b(
                    B.a.n(
                        "\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1001\u101b\u102e\u1038\u1005\u1009\u103a ",
                        (state.value as Set<*>).size,
                        " \u1001\u102f\u1000\u102d\u102f \u1019\u103e\u1010\u103a\u1010\u1019\u103a\u1038\u1019\u103e \u1016\u103b\u1000\u103a\u1015\u1005\u103a\u101b\u1014\u103a \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?"
                    ),
                    null, theme.ExtraChargeColors.current().textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                    0, 131066
                )
                return
            }
        }
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // A p2 that is not a Number makes the cast throw. Otherwise the result is always Unit.
        renderContent(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
        return Unit
    }
}
