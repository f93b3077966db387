/*
 * A Compose Modifier.Node that holds two public, settable Object-to-Object function fields named
 * primary and secondary.
 */
package app.core.base;

import androidx.compose.ui.Modifier;

public final class SyncRecord extends Modifier.Node implements BaseRecord {
    public kotlin.jvm.functions.Function1<Object, Object> primary;
    public kotlin.jvm.functions.Function1<Object, Object> secondary;
}
