// The inlined Box reads the composer's key hash, which Compose marks as its own API.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog

/**
 * Draws the action button. When enabled, the label gains the selection count, e.g. three ids add "
 * (3" and the suffix; otherwise only the converted text is shown.
 */
class ExtraChargeHeader(
    @JvmField val enabled: Boolean,
    @JvmField val selectedIds: Set<String>,
    @JvmField val onClick: () -> Any?,
    @JvmField val useZawgyi: Boolean
) : (Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Drawing is skipped only when bits 0xB of p2 equal 2 and skipping is true. In that case
        // skipToGroupEnd() runs instead.
        if (((p2 as Number).toInt() and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier, 1.0f),
                14f, 10f
            )
            composer.startReplaceableGroup(733328855)
            val measurePolicy = q.n_2.c(androidx.compose.ui.Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = compose.ComposeUiNode.Constructor
            val skippableUpdate = androidx.compose.ui.layout.a.i(modifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                u1.J_2.K()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            G.i_2.N(composer, measurePolicy, compose.ComposeUiNode.SetMeasurePolicy)
            G.i_2.N(composer, localMap, compose.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = compose.ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || !R0.a.o(composer.rememberedValue(), compoundKeyHash)) {
                i1.c_2.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            i1.c_2.n(0, skippableUpdate, G.P0_2(composer), composer, 2058660585)
            // The label shows the number of selected entries when enabled.
            val label = if (enabled)
                // Both branches pass the same text and useZawgyi to ZawgyiConverter.convert, so the labels differ
                // only by the count suffix.
                app.geo.ZawgyiConverter.convert("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1019\u100a\u103a", useZawgyi) + " (" + selectedIds.size +
                    " \u1001\u102f)"
            else
                app.geo.ZawgyiConverter.convert("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1019\u100a\u103a", useZawgyi)
            // The button is filled with the palette's primary; its label takes the palette's onPrimary.
            val buttonColor = theme.ExtraChargeColors.current().primary
            val accentColor = app.hud.getOnPrimaryColor()
            val fontSize = N0.e_2.s0(16)
            app.trip.ui.E_2.h(label, onClick, null, null, buttonColor, accentColor, enabled, 50, fontSize, null, null, composer, 113246208, 0, 1548)
            // Kept after the button so every child is emitted first.
            i1.c_2.q(composer, false, true, false, false)
        }
        return Unit
    }
}
