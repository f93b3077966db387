package S;

import androidx.compose.ui.Modifier;

/**
 * Stand-in for Compose UI's Modifier.Node (R8 name S.p_2), the base class of a modifier node such
 * as the app's app.core.base.SyncRecord.
 */
public abstract class p_2 extends Modifier.Node {
}
