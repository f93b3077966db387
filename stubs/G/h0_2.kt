// Stand-in for the R8 name G.h0_2: MutableLongState (CONVENTIONS 3.2).
package G

typealias h0_2 = androidx.compose.runtime.MutableLongState
