package app.navigation;

import android.content.Context;

import androidx.navigation.NavHostController;

/**
 * Builds on m_2 with the given context and adds no behaviour of its own.
 */
public final class AppNavController extends NavHostController {

    public AppNavController(Context context) {
        super(context);
    }
}
