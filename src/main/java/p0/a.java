/*
 * Adapts ActionMode.Callback2 to a b_2 instance. Item clicks, creation and preparation are
 * forwarded to it, and destruction runs its optional destroy callback. The content rectangle is
 * read from its rect field.
 */
package p0;


import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class a extends ActionMode.Callback2 {
    public final b_2 callback;

    public a(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returns true whatever happens, so the mode always starts once b_2 has filled the menu.
        // b_2 throws on a null menu or mode.
        callback.onCreateActionMode(mode, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        Function0 onDestroy = callback.onActionModeDestroy;
        if (onDestroy != null) {
            onDestroy.invoke();
        }
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect rect) {
        // The casts truncate the floats toward zero, so a left edge of 10.7 becomes 10 and -0.4
        // becomes 0. A null rect argument is left alone.
        androidx.compose.ui.geometry.Rect bounds = callback.rect;
        if (rect != null) {
            rect.set((int) bounds.getLeft(), (int) bounds.getTop(), (int) bounds.getRight(), (int) bounds.getBottom());
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }
}
