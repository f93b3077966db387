package app.navigation;

import android.content.Context;

import app.navigation.m_2;

/**
 * Builds on m_2 with the given context and adds no behaviour of its own.
 */
public final class AppNavController extends m_2 {

    public AppNavController(Context context) {
        super(context);
    }
}
