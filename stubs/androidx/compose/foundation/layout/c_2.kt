// Stand-in for foundation-layout's SizeKt (R8 name androidx.compose.foundation.layout.c_2): k is
// Modifier.size(size.dp), callable from Java.
@file:JvmName("c_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
