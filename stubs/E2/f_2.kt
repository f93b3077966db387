// Stand-in for the R8 name E2.f_2: Kotlin's Function3 (CONVENTIONS 3.2), open in all its types so
// that a class can implement it (QrSyncCardLambda, a Card's content).
package E2

typealias f_2 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
