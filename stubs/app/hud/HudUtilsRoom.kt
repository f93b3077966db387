// Stand-in for Room's androidx.room.util.CursorUtil under the facade name app.hud.HudUtilsKt,
// which the app calls for it; other parts of the same facade live in other files.
@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)
