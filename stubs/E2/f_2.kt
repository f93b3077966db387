// Stand-in for the R8 name E2.f_2: Kotlin's Function3 (CONVENTIONS 3.2).
package E2

typealias f_2 = kotlin.jvm.functions.Function3<*, *, *, *>
