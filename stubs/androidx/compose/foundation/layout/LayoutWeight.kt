// Stand-in for foundation-layout's LayoutWeightElement(weight, fill), which the library keeps
// internal: the app's hand-inlined rows build it where no RowScope is at hand. It is the
// modifier RowScope.weight(weight, fill) makes, got from the library's own RowScope object.
@file:JvmName("LayoutWeight")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

private val rowScope: RowScope by lazy {
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
}

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = with(rowScope) { Modifier.weight(weight, fill) }
