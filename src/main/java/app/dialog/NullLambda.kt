/*
 * A one-argument function that returns null for any input; FIRST and SECOND are shared instances.
 */
package app.dialog

class NullLambda(kind: Int) : kotlin.jvm.internal.j_2(1), (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val FIRST = NullLambda(0)

        @JvmField
        val SECOND = NullLambda(1)
    }
}
