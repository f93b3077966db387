// Stand-in for material3's TopAppBar under the name material.AppBars.topAppBar, in the compiled
// form the app's Java calls it (title, modifier, navigation icon, actions, window insets,
// colours; no scroll behaviour). The three slots come as composable lambdas (ComposableLambda);
// null modifier and insets take TopAppBar's defaults.
@file:JvmName("AppBars")

package material

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topAppBar(
    title: ComposableLambda,
    modifier: Modifier? = null,
    navigationIcon: ComposableLambda,
    actions: ComposableLambda,
    windowInsets: WindowInsets? = null,
    colors: AppBarColors,
) = TopAppBar(
    title = { title.invoke(currentComposer, 0) },
    modifier = modifier ?: Modifier,
    navigationIcon = { navigationIcon.invoke(currentComposer, 0) },
    actions = { actions.invoke(this, currentComposer, 0) },
    windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
    colors = colors.toTopAppBarColors(),
)
