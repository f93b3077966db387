/*
 * A function object that ignores its argument and always returns null.
 */
package app.trips.ui

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = null
}
