package app.trip;

import app.callbacks.StateCallbacks;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.db.DbUtilCursor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.ScreenRoute;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingValues;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.fare.FareCalculationResult;
import com.quanetro.app.domain.fare.FareConfigSnapshot;
import com.quanetro.app.domain.license.LicenseState;

import java.util.List;

/**
 * Content lambda that receives the inner padding. It hosts the navigation graph starting at the
 * START route, and on top of that the license banner while showLicenseDialog is true.
 */
public final class MainScreenContent implements Function3 {

  public final NavHostController navController;

  public final boolean usePadding;

  public final LicenseState licenseState;

  public final SharedPreferences preferences;

  public final MutableState mapLaunchState;

  public final MutableState mapLaunchFlag;

  public final kotlinx.coroutines.CoroutineScope scope;

  public final MutableState downloadState;

  public final MutableFloatState downloadProgress;

  public final MutableState downloadStatus;

  public final androidx.activity.ComponentActivity activity;

  public final AppDatabase database;

  public final MutableState downloadResult;

  public final FareCalculationResult fareResult;

  public final long tripTime;

  public final SnapshotStateList routePoints;

  public final Context context;

  public final FareConfigSnapshot fareConfig;

  public final MutableState screenState;

  public final MutableState panelState;

  public final MutableState overlayState;

  public final MutableState sheetState;

  public final MutableState menuState;

  public final MutableState selectionState;

  public final MutableState editorState;

  public final MutableState confirmState;

  public final MutableState historyState;

  public final MutableState detailState;

  public final MutableState optionState;

  public final MutableState toggleState;

  public final Function2 callback;

  public final MutableState statusState;

  public final MutableState messageState;

  public final MutableState showLicenseDialog;

  public final boolean enabled;

  public final State settingsRef;

  public final List items;

  public final MutableState permissionState;

  public final ActivityResultLauncher permissionLauncher;

  public final State licenseRef;

  public final MutableState bannerState;

  public final String customerText;

  public final State launchRef;

  public MainScreenContent(NavHostController navController, boolean usePadding, LicenseState licenseState, SharedPreferences preferences, MutableState mapLaunchState, MutableState mapLaunchFlag, kotlinx.coroutines.CoroutineScope scope, MutableState downloadState, MutableFloatState downloadProgress, MutableState downloadStatus, androidx.activity.ComponentActivity activity, AppDatabase database, MutableState downloadResult, FareCalculationResult fareResult, long tripTime, SnapshotStateList routePoints, Context context, FareConfigSnapshot fareConfig, MutableState screenState, MutableState panelState, MutableState overlayState, MutableState sheetState, MutableState menuState, MutableState selectionState, MutableState editorState, MutableState confirmState, MutableState historyState, MutableState detailState, MutableState optionState, MutableState toggleState, Function2 callback, MutableState statusState, MutableState messageState, MutableState showLicenseDialog, boolean enabled, State settingsRef, List items, MutableState permissionState, ActivityResultLauncher permissionLauncher, State licenseRef, MutableState bannerState, String customerText, State launchRef) {
    this.navController = navController;
    this.usePadding = usePadding;
    this.licenseState = licenseState;
    this.preferences = preferences;
    this.mapLaunchState = mapLaunchState;
    this.mapLaunchFlag = mapLaunchFlag;
    this.scope = scope;
    this.downloadState = downloadState;
    this.downloadProgress = downloadProgress;
    this.downloadStatus = downloadStatus;
    this.activity = activity;
    this.database = database;
    this.downloadResult = downloadResult;
    this.fareResult = fareResult;
    this.tripTime = tripTime;
    this.routePoints = routePoints;
    this.context = context;
    this.fareConfig = fareConfig;
    this.screenState = screenState;
    this.panelState = panelState;
    this.overlayState = overlayState;
    this.sheetState = sheetState;
    this.menuState = menuState;
    this.selectionState = selectionState;
    this.editorState = editorState;
    this.confirmState = confirmState;
    this.historyState = historyState;
    this.detailState = detailState;
    this.optionState = optionState;
    this.toggleState = toggleState;
    this.callback = callback;
    this.statusState = statusState;
    this.messageState = messageState;
    this.showLicenseDialog = showLicenseDialog;
    this.enabled = enabled;
    this.settingsRef = settingsRef;
    this.items = items;
    this.permissionState = permissionState;
    this.permissionLauncher = permissionLauncher;
    this.licenseRef = licenseRef;
    this.bannerState = bannerState;
    this.customerText = customerText;
    this.launchRef = launchRef;
  }

  @Override // Function3
  public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
    PaddingValues paddingValues = (PaddingValues) paddingArg;
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
    // Recompose only when the padding changed or skipping is not possible.
    int dirty = (changed & 14) == 0 ? changed | (((ComposerImpl) composer).changed(paddingValues) ? 4 : 2) : changed;
    // The body is skipped only when the masked bits equal exactly 18 and the composer allows
    // skipping. For example, dirty = 18 together with a skipping composer jumps to the group end.
    // Any other value runs the body.
    if ((dirty & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
      // These helpers are rebuilt on every run of the body and handed to the nav host.
      MultiEffectCallback mapLaunchedEffect = new MultiEffectCallback(this.preferences, this.mapLaunchState, this.mapLaunchFlag, 1);
      MapDownloadHandler mapDownloadStarter = new MapDownloadHandler(this.scope, this.downloadState, this.downloadProgress, this.downloadStatus, this.activity, this.database, this.downloadResult);
      String startRoute = ScreenRoute.START.route;
      // The inner padding is applied only when usePadding is true. Otherwise a fixed modifier is
      // used and paddingValues is ignored.
      Modifier modifier = this.usePadding ? androidx.compose.foundation.layout.b_2.i(Modifier.Companion, paddingValues) : androidx.compose.foundation.layout.c_2.c;
      DbUtilCursor.navHost(this.navController, startRoute, modifier, null, null, null, null, null, null, new TripNavHostBuilder(this.fareResult, this.tripTime, this.routePoints, this.licenseState, mapLaunchedEffect, this.context, this.scope, this.activity, this.fareConfig, this.mapLaunchState, this.screenState, this.panelState, this.overlayState, this.sheetState, this.menuState, this.selectionState, this.editorState, this.confirmState, this.mapLaunchFlag, this.historyState, this.database, this.detailState, this.optionState, this.toggleState, this.callback, this.statusState, this.messageState, this.showLicenseDialog, this.navController, this.enabled, this.settingsRef, this.items, mapDownloadStarter, this.permissionState, this.permissionLauncher, this.downloadResult, this.downloadState, this.downloadProgress, this.downloadStatus, this.licenseRef, this.bannerState), composer, 8, 504);
      MutableState showLicenseDialog = this.showLicenseDialog;
      // This flag is read during composition, so changing it reruns this body and shows or removes
      // the banner.
      if (((Boolean) showLicenseDialog.getValue()).booleanValue()) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group must be closed by the endGroup call below on every path. Otherwise the
        // composer's group structure becomes unbalanced.
        composerImpl.startReplaceGroup(956336757);
        Object remembered = composerImpl.rememberedValue();
        // The dismiss callback is created only on the first composition of this group and reused
        // afterward. Each recomposition therefore passes the same instance.
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = StateCallbacks.createAndRemember(showLicenseDialog, 0, composerImpl);
        }
        composerImpl.endReplaceGroup();
        // Every action is built fresh on each recomposition. The two LicenseLaunchAction instances
        // differ only in their final index, 0 and 1.
        HudUtilsKt.LicenseBanner(this.licenseState, (Function0) remembered, new LicenseResultHandler(this.scope, this.context, this.database, this.licenseState), new SaveCustomerAction(this.scope, this.database, this.customerText), new LicenseLaunchAction(this.scope, this.launchRef, this.database, 0), new LicenseLaunchAction(this.scope, this.launchRef, this.database, 1), composerImpl, 48);
      }
    } else {
      ((ComposerImpl) composer).skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
