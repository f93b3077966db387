/*
 * Draws a dialog as a Compose function object: invoke lays a dimmed backdrop over the screen,
 * centers a padded box in it and places a card inside the box. The card body is a ContentBody
 * built from all five constructor values. The launchers, callbacks and dialog state are never read
 * here and are only handed on to ContentBody. When the change flags allow skipping, nothing is
 * emitted and the group is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog

class QrScannerDialogContent(
    val onClose: () -> Any?,
    val onChange: (Any?) -> Any?,
    val dialogState: androidx.compose.runtime.MutableState<*>,
    val firstLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    val secondLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
) : (Any?, Any?) -> Any? {
    /**
     * Always returns Unit, and changed must be a Number or the cast throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerInput = composer as androidx.compose.runtime.Composer
        // Skip when the inputs are unchanged and the composer allows skipping.
        if (((changed as Number).toInt() and 0xb) == 2 && composerInput.skipping) {
            composerInput.skipToGroupEnd()
        } else {
            val empty = androidx.compose.ui.Modifier
            // Dimmed full-screen backdrop with a centered card.
            val scrim = androidx.compose.foundation.a.f(
                androidx.compose.foundation.layout.c_2.c,
                graphics.BasicColors.withAlpha(graphics.BasicColors.BLACK, 0.9f), androidx.compose.ui.graphics.RectangleShape
            )
            // This 16f value is used both for the box modifier and for the card's shape.
            val padding = 16f
            val boxModifier = androidx.compose.foundation.layout.b_2.j(scrim, padding)
            val center = androidx.compose.ui.Alignment.Center
            composerInput.startReplaceableGroup(733328855)
            val boxPolicy = q.n_2.c(center, false, composerInput)
            composerInput.startReplaceableGroup(-1323940314)
            val compoundHash = composerInput.compoundKeyHash
            val locals = composerInput.currentCompositionLocalMap
            val constructor = compose.ComposeUiNode.Constructor
            val boxContent = androidx.compose.ui.layout.a.i(boxModifier)
            // With an applier that is not an Applier, u1.J_2.K() is called and a
            // NullPointerException is thrown before any node is started.
            if (composerInput.applier !is androidx.compose.runtime.Applier<*>) {
                u1.J_2.K()
                throw NullPointerException()
            }
            composerInput.startReusableNode()
            // Creates the box node on first insertion and reuses the existing node on later
            // compositions.
            if (composerInput.inserting) {
                composerInput.createNode(constructor)
            } else {
                composerInput.useNode()
            }
            G.i_2.N(composerInput, boxPolicy, compose.ComposeUiNode.SetMeasurePolicy)
            G.i_2.N(composerInput, locals, compose.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundHash = compose.ComposeUiNode.SetCompositeKeyHash
            if (composerInput.inserting || !R0.a.o(composerInput.rememberedValue(), compoundHash)) {
                i1.c_2.m(compoundHash, composerInput, compoundHash, setCompoundHash)
            }
            i1.c_2.n(0, boxContent, G.P0_2(composerInput), composerInput, 2058660585)
            // The card modifier is built from 0.92f and a shape derived from the same 16f padding.
            val cardModifier = androidx.compose.ui.draw.a.b(
                androidx.compose.foundation.layout.c_2.e(empty, 0.92f),
                w.f_2.a(padding)
            )
            // The card color is a fixed literal value rather than a theme color.
            val cardColors = D.Y_2.f(androidx.compose.ui.graphics.a.c(4280165419L), composerInput, 6)
            C1.h_2.b(
                cardModifier, null, cardColors, null, null,
                N0.e_2.R(
                    composerInput, 536938751,
                    ContentBody(onClose, onChange, dialogState, firstLauncher, secondLauncher)
                ),
                composerInput, 196608, 26
            )
            i1.c_2.q(composerInput, false, true, false, false)
        }
        return Unit
    }
}
