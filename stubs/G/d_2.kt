// Stand-in for compose runtime's Applier under its R8 name G.d_2, where Kotlin code uses it as a type.
package G

typealias d_2 = androidx.compose.runtime.Applier<*>
