// Stand-ins for the R8 member names the app's Kotlin calls on the real Composer
// (ComposerImpl), as extensions that hand each on to its real member (CONVENTIONS 3.3, without
// editing the calls): a0 startReplaceableGroup, u end (true endNode, false endReplaceableGroup),
// H skipping, V skipToGroupEnd, Q rememberedValue, m0 updateRememberedValue, h/i changed, P
// compoundKeyHash, q currentCompositionLocalMap, a_2 applier, d0 startReusableNode, O_3 inserting,
// p createNode, p0 useNode. updaterOf boxes the SkippableUpdater an inlined layout hands its
// modifier materializer, for Java (i1.c_2.p), which can't build the value class itself.
@file:JvmName("ComposerMembers")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package G

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater

fun Composer.a0(key: Int) = startReplaceableGroup(key)

fun Composer.u(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.H(): Boolean = skipping

fun Composer.V() = skipToGroupEnd()

fun Composer.Q(): Any? = rememberedValue()

fun Composer.m0(value: Any?) = updateRememberedValue(value)

fun Composer.h(value: Any?): Boolean = changed(value)

fun Composer.i(value: Boolean): Boolean = changed(value)

val Composer.P: Int get() = compoundKeyHash

fun Composer.q(): CompositionLocalMap = currentCompositionLocalMap

val Composer.a_2: Applier<*> get() = applier

fun Composer.d0() = startReusableNode()

val Composer.O_3: Boolean get() = inserting

fun Composer.p(factory: () -> Any?) = createNode(factory)

fun Composer.p0() = useNode()

fun updaterOf(composer: Composer): Any = SkippableUpdater<Any?>(composer)
