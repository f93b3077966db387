// The R8 name n.Q0_2, as a type only: foundation's ScrollState, the receipt's scroll state that
// the window capture takes.
package n

typealias Q0_2 = androidx.compose.foundation.ScrollState
