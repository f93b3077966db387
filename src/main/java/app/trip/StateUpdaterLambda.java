/*
 * Serves as one input, layout or effect callback for many screens, with the behaviour picked by
 * caseIndex and every result written into the single stateHolder. Cases cover the location
 * permission result, the license key, digit-only fare and amount fields, a free-text title, a row
 * of icon items, a dropdown flag, card bounds and two disposable effects. By default it builds a
 * display-only map view. Any Throwable is rethrown unchanged through rethrowUndeclared.
 */
package app.trip;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.quanetro.app.domain.meter.ExtraChargeManager;

import java.util.List;
import java.util.Map;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;

import app.composable.ComposeLambda;
import app.dialog.CameraOrMapDisposer;
import app.dialog.IndexedItemMapper;
import app.dialog.NullLambda;
import kotlin.jvm.functions.Function1;
import app.hud.HudUtilsKt;
import app.map.MapTileSource;
import app.items.IconItemContent;
import app.lang.InfoDialogData;
import kotlin.Unit;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import app.text.StringUtils;
import androidx.compose.foundation.lazy.LazyListScope;

public final class StateUpdaterLambda implements Function1 {

  /**
   * Values 0 to 11 select named cases; every other value builds a MapView, so the holder must
   * accept one.
   */
  public final int caseIndex;

  public final MutableState stateHolder;

  public StateUpdaterLambda(MutableState stateHolder, int caseIndex) {
    this.caseIndex = caseIndex;
    this.stateHolder = stateHolder;
  }

  @Override // Function1
  public final Object invoke(Object value) {
    try {
      Unit unit = Unit.INSTANCE;
      int caseIndex = this.caseIndex;
      boolean granted = true;
      // Shared loop counter starting at 0. Each case runs at most one loop, so it never starts
      // from a used value.
      int index = 0;
      MutableState stateHolder = this.stateHolder;
      switch (caseIndex) {
        case 0:
          Map permissions = (Map) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$hasLocationPermission$delegate");
          HudUtilsKt.checkParameterNotNull(permissions, "permissions");
          // A missing key gives null, which is not TRUE, so an absent permission counts as denied.
          boolean fineGranted = HudUtilsKt.objectEquals(permissions.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
          boolean coarseGranted = HudUtilsKt.objectEquals(permissions.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE);
          // Either fine or coarse suffices. For example, fine false and coarse true stores true,
          // while both false or absent stores false.
          if (!fineGranted && !coarseGranted) {
            granted = false;
          }
          stateHolder.setValue(Boolean.valueOf(granted));
          return unit;
        case 1:
          String licenseKey = (String) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$licenseKeyInput$delegate");
          HudUtilsKt.checkParameterNotNull(licenseKey, "it");
          stateHolder.setValue(StringUtils.trim(licenseKey).toString());
          return unit;
        case 2:
          // Numeric inputs keep only their digits.
          String fareInput = (String) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$baseFareInputStr$delegate");
          HudUtilsKt.checkParameterNotNull(fareInput, "it");
          StringBuilder fareDigits = new StringBuilder();
          int fareLength = fareInput.length();
          while (index < fareLength) {
            char fareChar = fareInput.charAt(index);
            // Character.isDigit also accepts non-ASCII decimal digits, and everything else is
            // dropped. For example, "1,250.5" becomes "12505", and "abc" becomes an empty string,
            // which is stored as is.
            if (Character.isDigit(fareChar)) {
              fareDigits.append(fareChar);
            }
            index++;
          }
          String fareResult = fareDigits.toString();
          HudUtilsKt.requireNonNullNamed(fareResult, "toString(...)");
          stateHolder.setValue(fareResult);
          return unit;
        case 3:
          String priceInput = (String) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$pricePerKmInputStr$delegate");
          HudUtilsKt.checkParameterNotNull(priceInput, "it");
          StringBuilder priceDigits = new StringBuilder();
          int priceLength = priceInput.length();
          // Same digit filter as the base fare field.
          while (index < priceLength) {
            char priceChar = priceInput.charAt(index);
            if (Character.isDigit(priceChar)) {
              priceDigits.append(priceChar);
            }
            index++;
          }
          String priceResult = priceDigits.toString();
          HudUtilsKt.requireNonNullNamed(priceResult, "toString(...)");
          stateHolder.setValue(priceResult);
          return unit;
        case 4:
          String waitingInput = (String) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$waitingFeeInputStr$delegate");
          HudUtilsKt.checkParameterNotNull(waitingInput, "it");
          StringBuilder waitingDigits = new StringBuilder();
          int waitingLength = waitingInput.length();
          // Same digit filter again, for the waiting fee.
          while (index < waitingLength) {
            char waitingChar = waitingInput.charAt(index);
            if (Character.isDigit(waitingChar)) {
              waitingDigits.append(waitingChar);
            }
            index++;
          }
          String waitingResult = waitingDigits.toString();
          HudUtilsKt.requireNonNullNamed(waitingResult, "toString(...)");
          stateHolder.setValue(waitingResult);
          return unit;
        case 5:
          String title = (String) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$newTitle$delegate");
          HudUtilsKt.checkParameterNotNull(title, "it");
          // Titles are stored unfiltered, unlike the numeric fields.
          stateHolder.setValue(title);
          return unit;
        case 6:
          String amountInput = (String) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$newAmountStr$delegate");
          HudUtilsKt.checkParameterNotNull(amountInput, "it");
          StringBuilder amountDigits = new StringBuilder();
          int amountLength = amountInput.length();
          while (index < amountLength) {
            char amountChar = amountInput.charAt(index);
            // Same filter; the decimal point is removed too, so "12.50" yields "1250".
            if (Character.isDigit(amountChar)) {
              amountDigits.append(amountChar);
            }
            index++;
          }
          String amountResult = amountDigits.toString();
          HudUtilsKt.requireNonNullNamed(amountResult, "toString(...)");
          stateHolder.setValue(amountResult);
          return unit;
        case 7:
          LazyListScope LazyRow = (LazyListScope) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$selectedIconKey$delegate");
          HudUtilsKt.checkParameterNotNull(LazyRow, "$this$LazyRow");
          List<?> availableIcons = ExtraChargeManager.INSTANCE.getAVAILABLE_ICONS();
          NullLambda contentType = NullLambda.FIRST;
          // The item count comes from the icon list size. The same list goes to the key mapper and
          // to the item content, which also receives stateHolder.
          int size = availableIcons.size();
          IndexedItemMapper itemMapper = new IndexedItemMapper(contentType, availableIcons, 2);
          IconItemContent itemContent = new IconItemContent(availableIcons, stateHolder, 1);
          LazyRow.items(size, null, itemMapper, new ComposeLambda(true, -632812321, itemContent));
          return unit;
        case 8:
          DisposableEffectScope effectScope = (DisposableEffectScope) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$camera$delegate");
          HudUtilsKt.checkParameterNotNull(effectScope, "$this$DisposableEffect");
          // The returned object is the effect's disposal result; mode 0 here and mode 1 in case 11
          // select its behaviour.
          return new CameraOrMapDisposer(stateHolder, 0);
        case 9:
          Boolean expanded = (Boolean) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$printerDropdownExpanded$delegate");
          stateHolder.setValue(expanded);
          return unit;
        case 10:
          LayoutCoordinates coordinates = (LayoutCoordinates) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$cardBounds$delegate");
          HudUtilsKt.checkParameterNotNull(coordinates, "coordinates");
          // Stores whatever a.c derives from the coordinates each time layout reports them.
          stateHolder.setValue(androidx.compose.ui.layout.a.c(coordinates));
          return unit;
        case 11:
          DisposableEffectScope effectScope2 = (DisposableEffectScope) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$currentMapView$delegate");
          HudUtilsKt.checkParameterNotNull(effectScope2, "$this$DisposableEffect");
          return new CameraOrMapDisposer(stateHolder, 1);
        default:
          Context ctx = (Context) value;
          HudUtilsKt.checkParameterNotNull(stateHolder, "$currentMapView$delegate");
          HudUtilsKt.checkParameterNotNull(ctx, "ctx");
          // Default case: a factory that builds the map view, stores it and returns it.
          MapView mapView = new MapView(ctx);
          // -1 for both width and height is MATCH_PARENT, so the map fills its container.
          mapView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
          mapView.setTileSource(MapTileSource.get());
          // Multi-touch, clicks, focus and the zoom buttons are all turned off, so the map only
          // displays.
          mapView.setMultiTouchControls(false);
          mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
          mapView.setClickable(false);
          mapView.setFocusable(false);
          mapView.setTilesScaledToDpi(false);
          mapView.setBackgroundColor(Color.parseColor("#1E2430"));
          // Errors from onResume are swallowed so the view is still configured and stored.
          try {
            mapView.onResume();
          } catch (Exception ignored) {
          }
          // Zoom and center are set after resume; every new view gets the same fixed values.
          mapView.getController().setZoom(14.0d);
          mapView.getController().setCenter(new GeoPoint(16.7745d, 96.1585d));
          // Stored in state before being returned, so other callbacks holding the same holder can
          // reach this view.
          stateHolder.setValue(mapView);
          return mapView;
      }
    } catch (Throwable thrown) {
      // Checked and unchecked throwables leave unchanged, without a wrapper.
      throw rethrowUndeclared(thrown);
    }
  }

  /**
   * The unchecked cast to T lets a checked exception pass without a throws clause. The method
   * always throws, and its return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
