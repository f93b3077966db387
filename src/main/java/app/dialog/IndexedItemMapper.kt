/*
 * Maps an index argument to transform's result for the element of items at that index, so an
 * out-of-range index throws.
 */
package app.dialog

class IndexedItemMapper(
    @JvmField val transform: (Any?) -> Any?,
    @JvmField val items: List<*>,
    @JvmField val kind: Int
) : kotlin.jvm.internal.j_2(1), (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return transformItem((p1 as Number).toInt())
    }

    fun transformItem(index: Int): Any? {
        return this.transform.invoke(items[index])
    }
}
