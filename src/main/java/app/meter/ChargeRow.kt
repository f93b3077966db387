@file:JvmName("ChargeSheetKt")
@file:JvmMultifileClass

package app.meter

import androidx.compose.runtime.Composable
import com.quanetro.app.domain.meter.ExtraChargeItem

/** The charge card (app.dialog.ExtraChargeRow) under the name its restart lambda, ExtraChargeRowLambda, calls. */
@Composable
fun ExtraChargeRow(item: ExtraChargeItem, selected: Boolean, editMode: Boolean, onClick: () -> Any?, onDelete: () -> Any?) =
    app.dialog.ExtraChargeRow(item, selected, editMode, { onClick() }, { onDelete() })
