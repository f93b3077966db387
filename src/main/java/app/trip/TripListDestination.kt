package app.trip

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry

/**
 * The trip list as a NavHost destination's content (scope, entry, composer, changed), drawn by
 * TripListContent's invoke.
 */
object TripListDestination {
    @JvmStatic
    fun of(content: TripListContent): (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Any? {
        val body: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> content(this, entry) }
        return { scope, entry, composer, changed -> (body as ComposableLambda).invoke(scope, entry, composer, changed) }
    }
}
