// Stand-in for the R8 name D.L1_2: material3 TextFieldColors (CONVENTIONS 3.2).
package D

typealias L1_2 = androidx.compose.material3.TextFieldColors
