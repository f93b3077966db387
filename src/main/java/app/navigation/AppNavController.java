package app.navigation;

import android.content.Context;

import androidx.navigation.NavHostController;

/**
 * Builds on NavHostController with the given context and adds no behaviour of its own.
 */
public final class AppNavController extends NavHostController {

    public AppNavController(Context context) {
        super(context);
    }
}
