@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

/** The label colour of a filled button, packed for Java (Color.value as a long). */
fun getOnPrimaryColor(): Long = app.theme.ThemeColors.current().onPrimary.value.toLong()
