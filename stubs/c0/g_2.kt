// Stand-in for compose's ImageVector under its R8 name c0.g_2, where Kotlin code uses it as a type.
package c0

typealias g_2 = androidx.compose.ui.graphics.vector.ImageVector
