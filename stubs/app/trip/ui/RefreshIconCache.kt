// The refresh icon's cached vector, which the app keeps in a static of the multifile
// facade app.trip.ui.ButtonsKt (defaultModifierI): built on its first draw, reused after. A
// multifile facade holds no Java field, so Java reads and writes it through its accessors.
@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import androidx.compose.ui.graphics.vector.ImageVector

var defaultModifierI: ImageVector? = null
