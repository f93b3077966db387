// Stand-in for compose's LazyListScope under the name list.LazyScope, the receiver the first
// commit's lazy-list builders (TripListBuilder) take; LazyContent is the one it is.
package list

interface LazyScope
