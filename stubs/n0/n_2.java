package n0;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Stand-in for Compose UI's DelegatableNode (R8 name n0.n_2), the interface of a modifier node that
 * the app's app.core.base.BaseRecord extends.
 */
public interface n_2 extends DelegatableNode {
}
