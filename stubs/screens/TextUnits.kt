// Stand-in for androidx.compose.ui.unit's Int.sp under the name screens.DbUtilCursor.sp, one part of
// the multifile facade screens.DbUtilCursor; it hands on to N0.e_2.s0 (the packed TextUnit).
@file:JvmName("DbUtilCursor")
@file:JvmMultifileClass

package screens

fun sp(value: Int): Long = N0.e_2.s0(value)
