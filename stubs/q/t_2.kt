// Stand-in for the R8 name q.t_2: ColumnScope, the receiver of a Card's content (CONVENTIONS 3.2).
package q

typealias t_2 = androidx.compose.foundation.layout.ColumnScope
