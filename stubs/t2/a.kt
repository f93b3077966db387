// Stand-in for the R8 name t2.a: kotlin.Function, any function (CONVENTIONS 3.2).
package t2

typealias a = kotlin.Function<*>
