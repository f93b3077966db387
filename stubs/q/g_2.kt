// Stand-in for Compose foundation-layout's Arrangement.Vertical under its R8 name q.g_2.
package q

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Vertical
