/*
 * Keeps the state behind a text action mode: a content rect and four optional callbacks, all read
 * through the a adapter. onCreateActionMode adds a menu item for each callback that is set.
 * onPrepareActionMode later adds or removes items so the menu matches the callbacks at that
 * moment. onActionItemClicked runs the chosen callback and finishes the mode. The callback fields
 * are public and mutable, so callers can change them between prepare calls.
 */
package p0;

import androidx.compose.ui.geometry.Rect;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.functions.Function0;

import m.k_2;

import n0.e0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the four menu callbacks. In onActionItemClicked(), item id 0 runs onCopyRequested, 1
 * onPasteRequested, 2 onCutRequested and 3 onSelectAllRequested, which matches the copy, paste, cut
 * and select-all titles set in addMenuItem().
 */
public final class b_2 {
    /**
     * Set once in the constructor and run by a.onDestroyActionMode when it is not null; it is the
     * only final field.
     */
    public final Function0 onActionModeDestroy;
    /**
     * Starts as Rect.Zero, and a.onGetContentRect copies it into the framework rect.
     */
    public Rect rect;
    public Function0 onCopyRequested;
    public Function0 onPasteRequested;
    public Function0 onCutRequested;
    public Function0 onSelectAllRequested;

    public b_2(e0_2 onDestroy) {
        Rect empty = Rect.Companion.getZero();
        this.onActionModeDestroy = onDestroy;
        rect = empty;
        onCopyRequested = null;
        onPasteRequested = null;
        this.onCutRequested = null;
        onSelectAllRequested = null;
    }

    // Option ordinals: 0 copy, 1 paste, 2 cut, 3 select all.
    public static void addMenuItem(Menu menu, int option) {
        // Id and order both come from k_2.c(option), so an item's id also fixes its title and
        // position. A value outside 0 to 3 throws NoWhenBranchMatchedException.
        int itemId = k_2.c(option);
        int ordinal = k_2.c(option);
        int titleRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    titleRes = android.R.string.selectAll;
                } else {
                    titleRes = android.R.string.cut;
                }
            } else {
                titleRes = android.R.string.paste;
            }
        } else {
            titleRes = android.R.string.copy;
        }
        // The item goes in group 0, and setShowAsAction(1) is MenuItem.SHOW_AS_ACTION_IF_ROOM, so
        // the item sits in the bar when there is space.
        menu.add(0, itemId, k_2.c(option), titleRes).setShowAsAction(1);
    }

    public static void addOrRemoveMenuItem(Menu menu, int option, Function0 callback) {
        // findItem makes this idempotent: a present item is not added twice, and an absent item is
        // not removed.
        if (callback != null && menu.findItem(k_2.c(option)) == null) {
            addMenuItem(menu, option);
        } else if (callback == null && menu.findItem(k_2.c(option)) != null) {
            menu.removeItem(k_2.c(option));
        }
    }

    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // A null item throws here.
        Intrinsics.checkNotNull(item);
        int itemId = item.getItemId();
        Function0 callback;
        if (itemId == 0) {
            callback = this.onCopyRequested;
            if (callback != null) {
                callback.invoke();
            }
        } else if (itemId == 1) {
            callback = onPasteRequested;
            if (callback != null) {
                callback.invoke();
            }
        } else if (itemId == 2) {
            callback = onCutRequested;
            if (callback != null) {
                callback.invoke();
            }
        } else {
            // An unknown id returns false without finishing the mode, which reports the click as
            // not handled.
            if (itemId != 3) {
                return false;
            }
            callback = onSelectAllRequested;
            if (callback != null) {
                callback.invoke();
            }
        }
        // Ids 0 to 3 finish the mode even when their callback is null.
        if (mode != null) {
            mode.finish();
        }
        return true;
    }

    public final void onCreateActionMode(ActionMode mode, Menu menu) {
        if (menu == null) {
            throw new IllegalArgumentException("onCreateActionMode requires a non-null menu".toString());
        }
        if (mode == null) {
            throw new IllegalArgumentException("onCreateActionMode requires a non-null mode".toString());
        }
        // Options 1 to 4 are passed in copy, paste, cut, select-all order, and addMenuItem turns
        // each one through k_2.c into the item's id and order.
        if (onCopyRequested != null) {
            addMenuItem(menu, 1);
        }
        if (onPasteRequested != null) {
            addMenuItem(menu, 2);
        }
        if (onCutRequested != null) {
            addMenuItem(menu, 3);
        }
        if (onSelectAllRequested != null) {
            addMenuItem(menu, 4);
        }
    }

    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // With a null mode or menu, nothing is synced and false is returned, telling the framework
        // the menu was not updated.
        if (mode != null && menu != null) {
            addOrRemoveMenuItem(menu, 1, onCopyRequested);
            addOrRemoveMenuItem(menu, 2, onPasteRequested);
            addOrRemoveMenuItem(menu, 3, onCutRequested);
            addOrRemoveMenuItem(menu, 4, onSelectAllRequested);
            return true;
        }
        return false;
    }
}
