// Stand-in for compose's LazyListInterval under the name list.LazyInterval: one run of rows, with
// its key (or null for the index), its content type and its row content (scope, index, composer,
// changed).
package list

class LazyInterval(
    @JvmField val key: ((Any?) -> Any?)?,
    @JvmField val type: (Any?) -> Any?,
    @JvmField val item: (Any?, Any?, Any?, Any?) -> Any?,
)
