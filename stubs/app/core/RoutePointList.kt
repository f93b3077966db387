// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList<GeoPoint>, the route points
// list (mutableStateListOf) that the app names app.core.RoutePointList.
package app.core

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.quanetro.app.domain.location.GeoPoint

typealias RoutePointList = SnapshotStateList<GeoPoint>
