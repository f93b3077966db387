package app.core.geometry;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * Stand-in for Compose foundation-layout's WindowInsetsHolder under the name ViewInsetsHolder: one
 * a view (INSTANCES), holding the view's system bar insets while a composition uses them.
 */
public final class ViewInsetsHolder {
    public static final WeakHashMap INSTANCES = new WeakHashMap();

    public final ValueInsets systemBars = new ValueInsets(WindowInsetsCompat.Type.systemBars(), "systemBars");
    private int accessors;

    public ViewInsetsHolder(View view) {
    }

    public void incrementAccessors(View view) {
        if (accessors++ == 0) {
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                systemBars.update(insets);
                return insets;
            });
            ViewCompat.requestApplyInsets(view);
        }
    }

    public void decrementAccessors(View view) {
        if (--accessors == 0) {
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
        }
    }
}
