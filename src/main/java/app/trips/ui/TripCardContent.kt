/*
 * Renders the scrollable body of the trip screen: a column inside the given padding that holds one
 * bordered, rounded card whose content is TripCardDetails built from the trip fields. invoke first
 * works out whether the padding changed and skips all work when it may. Otherwise it emits the
 * column layout node, sets its measure policy, locals and modifier, then emits the card. The
 * card's position callback is tied to cardBounds, the same state the share and Zello actions
 * receive.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.trips.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import compose.InlineLayout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import compose.Cards.Card
import compose.CardDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import compose.InlineLayout.SkippableUpdater
import compose.Updater
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambda
import compose.InlineLayout.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.InlineLayout.modifierMaterializerOf
import androidx.compose.ui.layout.onGloballyPositioned
import compose.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.common.StateUpdateLambda
import app.theme.AppTheme
import com.quanetro.app.data.local.entity.LocalTrip

class TripCardContent(
    private val scrollState: ScrollState,
    private val cardBounds: MutableState<Any?>,
    private val trip: LocalTrip?,
    private val zawgyi: Boolean,
    private val driverName: String,
    private val carNumber: String,
    private val mapViewHolder: MutableState<Any?>,
    private val trackPoints: List<Any?>,
    private val isMapSetupDone: MutableState<Any?>,
    private val startPlace: String,
    private val endPlace: String,
    private val startTime: String,
    private val endTime: String,
    private val charges: List<Any?>,
    private val context: Context
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Receives the padding, the composer and the changed bits as untyped arguments and casts them,
     * so a wrong type in any slot throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val padding = p0 as PaddingValues
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Skip when the padding did not change
        var dirty = changed
        // When the caller left the padding slot unset, the composer compares padding with its
        // stored value and records 4 if it changed or 2 if it did not.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Worked example: entering with changed = 16 and an unchanged padding gives dirty = 18, so
        // while the composer is skipping, the whole body is left as it was.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Order matters: the outer padding sits outside the scroll, while the 10dp/8dp padding
            // comes after verticalScroll and so scrolls with the content.
            val columnModifier = Modifier.fillMaxSize()
                .padding(padding)
                .verticalScroll(scrollState)
                .padding(horizontal = 10.dp, vertical = 8.dp)
            // Column with 10.dp spacing, emitted as a layout node
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered value, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val widthModifier = Modifier.fillMaxWidth(1f)
            composer.startReplaceableGroup(1993505484)
            // With a constant false key, the callback is created once and reused on every
            // recomposition of this group.
            val onPositioned = composer.cache(false) { StateUpdateLambda(cardBounds, 10) }
            composer.endReplaceableGroup()
            val cardModifier = widthModifier.onGloballyPositioned(onPositioned)
            val cardShape = RoundedCornerShape(14.dp)
            val cardColors = CardDefaults.cardColors(AppTheme.colors().cardBackground, composer, 0)
            val cardBorder = BorderStroke(1.dp, AppTheme.colors().cardBorder)
            Card(
                cardModifier,
                cardShape,
                cardColors,
                null,
                cardBorder,
                composableLambda(
                    composer,
                    1992918473,
                    true,
                    TripCardDetails(
                        trip,
                        zawgyi,
                        driverName,
                        carNumber,
                        mapViewHolder,
                        trackPoints,
                        isMapSetupDone,
                        startPlace,
                        endPlace,
                        startTime,
                        endTime,
                        charges,
                        context
                    )
                ),
                composer,
                196614,
                8
            )
            // Closes the groups in reverse of how they opened: the content group, the node from
            // startReusableNode, then the two outer groups. Changing the count or order breaks the
            // composer's group structure.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
