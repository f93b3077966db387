/*
 * Draws one extra-charge tile, with an icon badge, a one-line title and a "+amount" line, inside a
 * Box that can also hold a small corner button. ExtraChargeRow is the public entry point. It wraps
 * the private ExtraChargeCard in a clickable bordered Card and maps its own flags onto the inner
 * one: editMode shows the corner button, onDelete is that button's handler, and selected drives
 * both the border and the badge highlight. The two click targets are separate: tapping the card
 * calls onClick, and only the corner button calls onDelete.
 */
package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appColors
import com.quanetro.app.domain.meter.ExtraChargeItem

/**
 * Stateless renderer: everything shown comes from item and the flags. highlighted defaults to
 * false, so callers that omit it get the plain surface badge with the item's own icon.
 */
@Composable
private fun ExtraChargeCard(
    item: ExtraChargeItem,
    showAction: Boolean,
    onAction: () -> Unit,
    highlighted: Boolean = false
) {
    // The Box lets the corner button overlap the Column's area instead of taking layout space, so
    // the tile keeps the same size whether or not the button is shown.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // When showAction is false the button is left out of composition entirely, so onAction can
        // never fire.
        if (showAction) {
            // Small action button in the card's corner
            IconButton(
                onClick = onAction,
                modifier = Modifier
                    .size(26.dp)
                    .align(Alignment.TopEnd)
                    .padding(2.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every property here switches on highlighted together. Selected tiles get a
            // statusActive circle, an onStatusActive tint and the LocationOn icon in place of
            // item.icon. Unselected tiles use surface, onSurface and the item's icon.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        if (highlighted) appColors().statusActive else MaterialTheme.colorScheme.surface,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = if (highlighted) Icons.Filled.LocationOn else item.icon,
                    contentDescription = item.titleMm,
                    modifier = Modifier.size(18.dp),
                    tint = if (highlighted) appColors().onStatusActive else MaterialTheme.colorScheme.onSurface
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // maxLines = 1 keeps the tiles in the grid at equal height, and longer titles are cut
            // off.
            Text(
                text = item.titleMm,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(2.dp))
            // %,d groups the digits using the default locale's separator. For example, an amount
            // of 15000 shows as "+15,000" in a comma-grouping locale.
            Text(
                text = "+${"%,d".format(item.amount)}",
                fontSize = 11.sp,
                fontWeight = FontWeight.ExtraBold,
                color = appColors().statusActive
            )
        }
    }
}

/**
 * One extra charge in the trip's charge grid: a tap selects or unselects it for the trip, the
 * selected ones are outlined in the active colour, and in edit mode the corner button deletes it.
 */
@Composable
fun ExtraChargeRow(item: ExtraChargeItem, selected: Boolean, editMode: Boolean, onClick: () -> Unit, onDelete: () -> Unit) {
    // The border width and colour both follow selected: 2dp statusActive when selected, and 1dp
    // cardBorder otherwise.
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = appColors().cardBackground),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) appColors().statusActive else appColors().cardBorder),
    ) {
        ExtraChargeCard(item, showAction = editMode, onAction = onDelete, highlighted = selected)
    }
}
