// Stand-in for material3's TopAppBar under the name material.AppBars.topAppBar, in the compiled
// form the first commit's Java calls it (title, modifier, navigation icon, actions, window insets,
// colours; no scroll behaviour). The three slots come as composable lambdas (ComposableLambda);
// null modifier and insets take TopAppBar's defaults.
@file:JvmName("AppBars")

package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topAppBar(
    title: Any,
    modifier: Modifier? = null,
    navigationIcon: Any,
    actions: Any,
    windowInsets: WindowInsets? = null,
    colors: AppBarColors,
) = TopAppBar(
    title = title as @Composable () -> Unit,
    modifier = modifier ?: Modifier,
    navigationIcon = navigationIcon as @Composable () -> Unit,
    actions = actions as @Composable RowScope.() -> Unit,
    windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
    colors = colors.toTopAppBarColors(),
)
