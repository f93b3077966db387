package metrics;

import androidx.compose.ui.unit.Density;

/**
 * Stand-in for Compose's Density under the name metrics.ScreenDensity, as the first commit's copy
 * of the window insets (app.core.geometry) takes it.
 */
public interface ScreenDensity extends Density {
}
