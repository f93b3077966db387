package t1;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/**
 * Stand-in for the R8-merged static holder t1.E_2, member by member: c0 is
 * kotlin.enums.EnumEntriesKt.enumEntries; e0/F0 get and set a view's ViewTreeLifecycleOwner, f0/G0
 * its ViewTreeViewModelStoreOwner.
 */
public final class E_2 {
    private E_2() {
    }

    public static <E extends Enum<E>> z2.a<E> c0(E[] values) {
        return new z2.a<>(values);
    }

    public static LifecycleOwner e0(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static void F0(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }

    public static ViewModelStoreOwner f0(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    public static void G0(View view, ViewModelStoreOwner owner) {
        ViewTreeViewModelStoreOwner.set(view, owner);
    }
}
