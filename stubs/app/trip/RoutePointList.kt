// Stand-in for the name app.trip.RoutePointList, under which the trip code takes the route: the
// compose SnapshotStateList of GeoPoint that mutableStateListOf() gives.
package app.trip

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.quanetro.app.domain.location.GeoPoint

typealias RoutePointList = SnapshotStateList<GeoPoint>
