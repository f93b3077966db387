package app.init;

import androidx.startup.Initializer;

/**
 * Stand-in for androidx.startup's Initializer under the name StartupComponent, as the first
 * commit's copy of its AppInitializer names it.
 */
public interface StartupComponent<T> extends Initializer<T> {
}
