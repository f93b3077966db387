// Stand-ins for the R8 member names the app's Kotlin calls on the real Composer
// (ComposerImpl), as extensions that hand each on to its real member (CONVENTIONS 3.3, without
// editing the calls): u end (true endNode, false endReplaceableGroup), P compoundKeyHash and
// q currentCompositionLocalMap (both internal Compose API, opted in here). updaterOf boxes the
// SkippableUpdater an inlined layout hands its modifier materializer, for Java (i1.c_2.p), which
// can't build the value class itself.
@file:JvmName("ComposerMembers")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package G

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater

fun Composer.u(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

val Composer.P: Int get() = compoundKeyHash

fun Composer.q(): CompositionLocalMap = currentCompositionLocalMap

fun updaterOf(composer: Composer): Any = SkippableUpdater<Any?>(composer)
