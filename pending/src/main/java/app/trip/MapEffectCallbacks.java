package app.trip;

import android.util.Log;

import org.osmdroid.views.MapView;

import app.activity.ActivityHolder;
import app.functions.ArgFunction;
import app.graph.GraphUtils;
import app.hud.HudUtilsKt;
import app.lang.Unit;
import app.launcher.DisposeHandler;
import app.navigation.AppNavController;
import app.navigation.NavController;
import app.navigation.NavGraph;
import app.navigation.NavigateOptions;
import app.navigation.PopUpToOptions;
import app.runtime.EffectScope;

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
    int routeId;
    int caseIndex = this.caseIndex;
    Object target = this.target;
    switch (caseIndex) {
      case 0:
        ActivityHolder activityHolder = (ActivityHolder) target;
        EffectScope DisposableEffect = (EffectScope) value;
        HudUtilsKt.checkParameterNotNull(activityHolder, "$activity");
        HudUtilsKt.checkParameterNotNull(DisposableEffect, "$this$DisposableEffect");
        return new DisposeHandler(10, activityHolder);
      case 1:
        NavController navController = (AppNavController) target;
        NavigateOptions navigate = (NavigateOptions) value;
        HudUtilsKt.checkParameterNotNull(navController, "$navController");
        HudUtilsKt.checkParameterNotNull(navigate, "$this$navigate");
        routeId = NavGraph.STATIC_ID;
        int startDestinationId = GraphUtils.findStartDestination(navController.graph()).id;
        PropertyReferenceOwner popUpTo = new PropertyReferenceOwner(0);
        // Pops back to the graph's start destination before navigating, so repeated navigation
        // does not pile up destinations on the back stack.
        navigate.popUpToId = startDestinationId;
        PopUpToOptions popUpToOptions = new PopUpToOptions();
        popUpTo.invoke(popUpToOptions);
        navigate.popUpToSaveState = popUpToOptions.saveState;
        // singleTop avoids a second copy of the current top destination, and restoreState brings
        // back state saved by an earlier pop.
        navigate.singleTop = true;
        navigate.restoreState = true;
        return Unit.INSTANCE;
      default:
        MapView mapView = (MapView) target;
        EffectScope DisposableEffect2 = (EffectScope) value;
        HudUtilsKt.checkParameterNotNull(mapView, "$internalMapView");
        HudUtilsKt.checkParameterNotNull(DisposableEffect2, "$this$DisposableEffect");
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
