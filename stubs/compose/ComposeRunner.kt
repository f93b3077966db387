// Stand-in for material3's Scaffold under the name compose.ComposeRunner.run, which the app's frame
// (TripScaffold) calls with its bottom bar, its background colour as a packed long and its
// content; the slots it leaves out keep Scaffold's defaults.
@file:JvmName("ComposeRunner")

package compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun run(
    modifier: Modifier,
    topBar: Any? = null,
    bottomBar: (Composer, Int) -> Any?,
    snackbarHost: Any? = null,
    floatingActionButton: Any? = null,
    floatingActionButtonPosition: Int = 0,
    containerColor: Long,
    contentColor: Long = 0L,
    contentWindowInsets: Any? = null,
    content: (PaddingValues, Composer, Int) -> Any?,
) {
    val background = Color(containerColor.toULong())
    Scaffold(
        modifier = modifier,
        bottomBar = { bottomBar(currentComposer, 0) },
        containerColor = background,
        contentColor = contentColorFor(background),
    ) { innerPadding -> content(innerPadding, currentComposer, 0) }
}
