package app.core.ui.appnav

/** A bottom-bar destination: what a tab click hands on to the navigation. */
interface ComposeScreen {
    val route: String
}
