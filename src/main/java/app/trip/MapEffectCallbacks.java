/*
 * Three small callbacks share one class, selected by caseIndex: an activity disposable effect,
 * navigation options that pop back to the graph's start destination, and a map disposable effect
 * that resumes the MapView. target holds the single captured object and is cast to whatever type
 * the selected case expects.
 */
package app.trip;

import android.util.Log;

import org.osmdroid.views.MapView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.launcher.DisposeHandler;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.compose.runtime.DisposableEffectScope;

public final class MapEffectCallbacks implements Function1 {

  public final int caseIndex;

  public final Object target;

  public MapEffectCallbacks(int caseIndex, Object target) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  @Override // Function1
  public final Object invoke(Object value) {
    int caseIndex = this.caseIndex;
    Object target = this.target;
    // Any caseIndex other than 0 or 1 takes the map branch, so a target of the wrong type there
    // fails with ClassCastException.
    switch (caseIndex) {
      case 0:
        android.app.Activity activityHolder = (android.app.Activity) target;
        DisposableEffectScope effectScope = (DisposableEffectScope) value;
        Intrinsics.checkNotNullParameter(activityHolder, "$activity");
        Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
        return new DisposeHandler(10, activityHolder);
      case 1:
        NavController navController = (NavController) target;
        NavOptionsBuilder navOptions = (NavOptionsBuilder) value;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
        // Popping to the graph's start destination with single top and restore state keeps one
        // copy of each top-level destination on the back stack and brings back its saved state.
        int startDestinationId = NavGraph.Companion.findStartDestination(navController.getGraph()).getId();
        PopUpToSaveState popUpTo = new PopUpToSaveState(0);
        navOptions.popUpTo(startDestinationId, (kotlin.jvm.functions.Function1) popUpTo);
        navOptions.setLaunchSingleTop(true);
        navOptions.setRestoreState(true);
        return Unit.INSTANCE;
      default:
        MapView mapView = (MapView) target;
        DisposableEffectScope effectScope2 = (DisposableEffectScope) value;
        Intrinsics.checkNotNullParameter(mapView, "$internalMapView");
        Intrinsics.checkNotNullParameter(effectScope2, "$this$DisposableEffect");
        try {
          // A failing onResume is logged and swallowed, and the disposal handler is still
          // returned.
          mapView.onResume();
        } catch (Exception e) {
          Log.e("RealtimeMapView", "Map resume error", e);
        }
        return new DisposeHandler(11, mapView);
    }
  }
}
