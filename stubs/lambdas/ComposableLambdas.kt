// Stand-in for the app's remembered label lambdas (B.a.l): create(i, flag, composer, key) is the
// text or icon piece TextScreenContent(i, flag).
package lambdas

import app.dialog.TextScreenContent

object ComposableLambdas {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun create(index: Int, localized: Boolean, composer: androidx.compose.runtime.Composer, key: Int): Function2<Any?, Any?, Any?> =
        (@androidx.compose.runtime.Composable { TextScreenContent(index, localized)() }) as Function2<Any?, Any?, Any?>
}
