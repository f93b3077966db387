package app.dialog

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.quanetro.app.domain.license.LicenseState
import com.quanetro.app.domain.license.LicenseStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartTripDialogTest {
    private val compose = createComposeRule()

    /** The compose rule hosts its content in a ComponentActivity, which the app's manifest doesn't declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    @Test
    fun startAsksForConfirmationOnlyWithAUsableLicence() {
        val expiredAlert = mutableStateOf(false)
        val startDialog = mutableStateOf(false)
        LicenseExpiryAction(LicenseState(LicenseStatus.EXPIRED, "D1"), expiredAlert, startDialog, 0).invoke()
        assertEquals(listOf(true, false), listOf(expiredAlert.value, startDialog.value))
        LicenseExpiryAction(null, expiredAlert, startDialog, 0).invoke()
        assertEquals(true, startDialog.value)

        var starts = 0
        compose.setContent {
            if (startDialog.value) AlertDialog(
                onDismissRequest = ResetDialogState(startDialog, 2)::invoke,
                title = { TextScreenContent(12, false)() },
                text = { TextScreenContent(13, false)() },
                confirmButton = { ButtonLambda({ starts++ }, false, startDialog, 0).invoke(currentComposer, 0) },
                dismissButton = { ChargeButtonContent(false, startDialog, 2).invoke(currentComposer, 0) },
            )
        }
        compose.onNodeWithText("\u1005\u1010\u1004\u103a\u1019\u100a\u103a").performClick()
        assertEquals(listOf(1, false), listOf(starts, startDialog.value))
    }

    @Test
    fun blockedStartShowsTheLicenceReasonAndOffersTheLicenceDialog() {
        val expiredAlert = mutableStateOf(true)
        var licenceDialogs = 0
        compose.setContent {
            if (expiredAlert.value) AlertDialog(
                onDismissRequest = ResetDialogState(expiredAlert, 1)::invoke,
                title = { TripControlComposables.lambdaResume.invoke(currentComposer, 0) },
                text = { DeviceScreenContent(0, LicenseState(LicenseStatus.REVOKED, "D1")).invoke(currentComposer, 0) },
                confirmButton = { ButtonLambda({ licenceDialogs++ }, false, expiredAlert, 5).invoke(currentComposer, 0) },
                dismissButton = { ChargeButtonContent(false, expiredAlert, 7).invoke(currentComposer, 0) },
            )
        }
        compose.onNodeWithText("(Revoked)", substring = true).assertExists()
        compose.onNodeWithText("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u101b\u101a\u1030\u1019\u100a\u103a").performClick()
        assertEquals(listOf(1, false), listOf(licenceDialogs, expiredAlert.value))
    }
}
