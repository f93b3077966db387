package app.trip;

import android.util.Log;

import org.osmdroid.views.MapView;

import app.functions.ArgFunction;
import app.hud.HudUtilsKt;
import app.lang.Unit;
import app.launcher.DisposeHandler;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.compose.runtime.DisposableEffectScope;

/**
 * Dispatches on caseIndex. The type of target depends on the case: an activity holder, a nav
 * controller, or a map view.
 */
public final class MapEffectCallbacks implements ArgFunction {

  public final int caseIndex;

  public final Object target;

  public MapEffectCallbacks(int caseIndex, Object target) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  @Override // ArgFunction
  public final Object invoke(Object value) {
    int caseIndex = this.caseIndex;
    Object target = this.target;
    switch (caseIndex) {
      case 0:
        android.app.Activity activityHolder = (android.app.Activity) target;
        DisposableEffectScope effectScope = (DisposableEffectScope) value;
        HudUtilsKt.checkParameterNotNull(activityHolder, "$activity");
        HudUtilsKt.checkParameterNotNull(effectScope, "$this$DisposableEffect");
        return new DisposeHandler(10, activityHolder);
      case 1:
        NavController navController = (NavController) target;
        NavOptionsBuilder navOptions = (NavOptionsBuilder) value;
        HudUtilsKt.checkParameterNotNull(navController, "$navController");
        HudUtilsKt.checkParameterNotNull(navOptions, "$this$navigate");
        int startDestinationId = NavGraph.Companion.findStartDestination(navController.getGraph()).getId();
        PopUpToSaveState popUpTo = new PopUpToSaveState(0);
        // Pops back to the graph's start destination before navigating, so repeated navigation
        // does not pile up destinations on the back stack.
        navOptions.popUpTo(startDestinationId, (kotlin.jvm.functions.Function1) popUpTo);
        // singleTop avoids a second copy of the current top destination, and restoreState brings
        // back state saved by an earlier pop.
        navOptions.setLaunchSingleTop(true);
        navOptions.setRestoreState(true);
        return Unit.INSTANCE;
      default:
        MapView mapView = (MapView) target;
        DisposableEffectScope effectScope2 = (DisposableEffectScope) value;
        HudUtilsKt.checkParameterNotNull(mapView, "$internalMapView");
        HudUtilsKt.checkParameterNotNull(effectScope2, "$this$DisposableEffect");
        // The map is resumed when the effect enters. A failure is only logged, and the dispose
        // handler is still returned.
        try {
          mapView.onResume();
        } catch (Exception e) {
          Log.e("RealtimeMapView", "Map resume error", e);
        }
        return new DisposeHandler(11, mapView);
    }
  }
}
