// Stand-in for Compose foundation's FlingBehavior under its R8 name o.Z_2.
package o

typealias Z_2 = androidx.compose.foundation.gestures.FlingBehavior
