// Stand-in for the compose runtime's ComposableLambdaKt.composableLambda under the facade name
// app.screen.DbUtilCursor, which the app calls for it (rememberLambda); the app's theme
// composable lives in another part of the same facade.
@file:JvmName("DbUtilCursor")
@file:JvmMultifileClass

package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

@Suppress("UNCHECKED_CAST")
fun rememberLambda(composer: Composer, key: Int, block: Any): Function2<Composer, Int, Unit> =
    composableLambda(composer, key, true, block) as Function2<Composer, Int, Unit>
