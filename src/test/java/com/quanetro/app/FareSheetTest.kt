/*
 * Launches MainActivity for each test and works the fare sheet through Compose semantics: it waits
 * for texts, clicks charge cards and types into fields, then checks the stored trip,
 * ExtraChargeManager's saved lists and toasts. Every test starts with the Toll and Bag charges
 * saved, and most also insert a running trip that the app picks up at launch. The meter stores its
 * fare from its own thread on a clock, so tests poll with waitUntil or settle before they read the
 * database.
 */
package com.quanetro.app

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.filter
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.meter.ExtraChargeItem
import com.quanetro.app.domain.meter.ExtraChargeManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The meter's fare sheet: the trip's extra charges, the charge list and the three rates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FareSheetTest {
    /**
     * An empty rule: ActivityScenario launches the real activity, and the rule only finds and
     * drives its nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.getInstance(app)
    /**
     * Ids toll and bag at 500 and 1,000, so picking both adds 1,500.
     */
    private val toll = ExtraChargeItem("toll", "Toll", 500, "toll")
    private val bag = ExtraChargeItem("bag", "Bag", 1_000, "luggage")

    /**
     * Saved before each test, so every sheet opens with these two charges in this order.
     */
    @Before
    fun charges() = ExtraChargeManager.saveExtraCharges(app, listOf(toll, bag))

    @After
    fun close() {
        // Drains the main looper before the database is closed and its cached instance cleared for
        // the next test.
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        AppDatabase.instance = null
    }

    /** A trip the app left running (the licence gate keeps a new one from starting here). */
    private fun runningTrip() = runBlocking {
        // Started a minute ago with 1,000 m and a 1,500 base, so the meter shows 1.00 km.
        db.tripDao().insertTrip(
            LocalTrip(
                tripId = "TRIP_1", userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
                endLatitude = null, endLongitude = null, startTime = System.currentTimeMillis() - 60_000, endTime = null,
                totalDistanceMeters = 1_000.0, durationSeconds = 60, baseFare = 1_500, fareConfigSnapshot = "{}", status = TripStatus.RUNNING,
            )
        )
    }

    /**
     * Reads the stored TRIP_1 on each call; the !! fails the test if it is missing.
     */
    private fun trip() = runBlocking { db.tripDao().getTripById("TRIP_1") }!!

    /**
     * Each second moves the compose clock and the main looper forward together and then waits for
     * the UI to go idle, so timed meter work gets to run.
     */
    private fun settle(seconds: Int = 1) = repeat(seconds) {
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitForIdle()
    }

    /**
     * Polls for up to 10 s until any node shows the text, whole or as a substring.
     */
    private fun await(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The caller closes the returned scenario with use; the sheet counts as open once the Toll
     * card shows.
     */
    private fun openSheet(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        await("EXTRAS", substring = true)
        compose.onNodeWithText("EXTRAS", substring = true).performClick()
        await("Toll")
    }

    /** The card of a charge in the grid, the innermost clickable that holds its title. */
    private fun card(title: String): SemanticsNodeInteraction =
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(title)), useUnmergedTree = true).onLast()

    @Test
    fun twoPickedChargesRaiseTheFareAndAreStoredWithTheTrip() {
        runningTrip()
        openSheet().use {
            await("1.00 km")
            // Lets the meter tick so that it stores a fare before the baseline is read.
            settle(6)
            // The meter stores the fare from its own thread: wait for it before reading it.
            compose.waitUntil(10_000) { trip().totalFare > 0 }
            val before = trip().totalFare
            card("Toll").performClick()
            card("Bag").performClick()
            // Confirms the picks through the button whose label holds (2 followed by the escaped
            // text.
            compose.onNodeWithText("(2 \u1001\u102f)", substring = true).performClick()
            // 500 for Toll plus 1,000 for Bag.
            compose.waitUntil(10_000) { trip().additionalChargesTotal == 1_500L }
            compose.onNodeWithText("EXTRAS (2)").assertExists()
            settle(6)
            assertEquals(before + 1_500, trip().totalFare)
            // The new total shows with the grouping separators of String.format's %,d.
            compose.onNodeWithText(String.format("%,d", before + 1_500)).assertExists()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theConfirmButtonsLabelIsDrawnInAColourOtherThanTheButtons() {
        runningTrip()
        openSheet().use {
            card("Toll").performClick()
            card("Bag").performClick()
            // The label's bounds in the window, taken from the unmerged tree, where the text node
            // keeps bounds of its own.
            val label = compose.onNodeWithText("(2 \u1001\u102f)", substring = true, useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
            // The sheet draws in a dialog window, so that window's decor view is captured; native
            // graphics mode makes the drawing give real pixels.
            val root = ShadowDialog.getLatestDialog().window!!.decorView
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            // The label's strokes stand out from the button's own colour.
            val pixels = (label.top.toInt() until label.bottom.toInt()).flatMap { y ->
                (label.left.toInt() until label.right.toInt()).map { x -> shot.getPixel(x, y) }
            }
            // This is the spread between the brightest and darkest pixel in the label's box; text
            // in the button's own colour would leave it near 0.
            assertTrue(pixels.maxOf { Color.luminance(it) } - pixels.minOf { Color.luminance(it) } > 0.3f)
        }
    }

    @Test
    fun pickedChargesComeBackWithTheTripAfterARestart() {
        runningTrip()
        openSheet().use {
            card("Toll").performClick()
            card("Bag").performClick()
            compose.waitUntil(10_000) { trip().additionalChargesTotal == 1_500L }
        }
        // A second launch, after the first scenario has closed, loads the trip and its picks back
        // from storage.
        ActivityScenario.launch(MainActivity::class.java).use {
            await("EXTRAS (2)")
            // Six more seconds of ticking must leave the stored 1,500 in place.
            settle(6)
            assertEquals(1_500L, trip().additionalChargesTotal)
        }
    }

    @Test
    fun theEditIconShowsTheModeAtOnce() {
        // The two escaped descriptions the edit icon switches between; this sheet opens without a
        // running trip.
        val edit = "\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1019\u100a\u103a"
        val done = "\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e"
        openSheet().use {
            compose.onNodeWithContentDescription(edit).performClick()
            compose.onNodeWithContentDescription(done).performClick()
            // After two clicks the first description is back at once, with no settling in between.
            compose.onNodeWithContentDescription(edit).assertExists()
        }
    }

    @Test
    fun aChargeDeletedInEditModeIsGoneAndUnselected() {
        runningTrip()
        openSheet().use {
            card("Toll").performClick()
            // Enters edit mode through the icon's escaped description.
            compose.onNodeWithContentDescription("\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1019\u100a\u103a").performClick()
            // In edit mode, the first clickable child of the Toll card removes the charge.
            card("Toll").onChildren().filter(hasClickAction()).onFirst().performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Toll").fetchSemanticsNodes().isEmpty() }
            // Only bag is left in the stored list, and the deleted pick no longer counts toward
            // the trip.
            assertEquals(listOf("bag"), ExtraChargeManager.getExtraCharges(app).map { it.id })
            compose.waitUntil(10_000) { trip().additionalChargesTotal == 0L }
            // The sheet is still in edit mode, where the add tile shows.
            compose.onNodeWithText("+ Add").assertExists()
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h891dp") // the add dialog's fields settle only on a narrow phone (see LicenseTest)
    fun anAddedChargeAppearsAndIsStored_aBlankNameIsRefused() {
        val save = "\u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1019\u100a\u103a"
        openSheet().use {
            compose.onNodeWithContentDescription("\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1019\u100a\u103a").performClick()
            compose.onNodeWithText("+ Add").performClick()
            // Field 0 takes the name and field 1 the amount; the list is read once and used again
            // after the refused save.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[1].performTextInput("300")
            // With a blank name, saving leaves the stored list as it was and shows a toast.
            compose.onNodeWithText(save).performClick()
            assertEquals(listOf("toll", "bag"), ExtraChargeManager.getExtraCharges(app).map { it.id })
            assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
            // The 300 typed earlier is still in the amount field.
            fields[0].performTextInput("Wash")
            compose.onNodeWithText(save).performClick()
            await("Wash")
            val added = ExtraChargeManager.getExtraCharges(app).last()
            assertEquals("Wash" to 300L, added.titleMm to added.amount)
            // Added charges get an id starting with custom_, unlike the two charges saved before
            // the test.
            assertTrue(added.id.startsWith("custom_"))
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h891dp") // the add dialog, as above
    fun aChargeAddedDuringATripIsPricedAtItsAmount() {
        runningTrip()
        openSheet().use {
            compose.onNodeWithContentDescription("\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1019\u100a\u103a").performClick()
            compose.onNodeWithText("+ Add").performClick()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Wash")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("800")
            compose.onNodeWithText("\u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1019\u100a\u103a").performClick()
            await("Wash")
            // Leaves edit mode through the escaped done description, so clicking a card picks it.
            compose.onNodeWithContentDescription("\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e").performClick()
            card("Wash").performClick()
            card("Toll").performClick()
            // 800 for Wash plus 500 for Toll.
            compose.waitUntil(10_000) { trip().additionalChargesTotal == 1_300L }
            settle(6)
            assertEquals(1_300L, trip().additionalChargesTotal)
        }
    }

    @Test
    fun aRateSetBelowItsFloorIsClampedSavedAndRepricesTheTrip() {
        runningTrip()
        openSheet().use {
            settle(6)
            val before = trip().totalFare
            // Opens the rates tab by its escaped title.
            compose.onNodeWithText("\u1008\u1031\u1038\u1014\u103e\u102f\u1014\u103a\u1038 \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a\u1019\u103b\u102c\u1038").performClick()
            // The rate whose description contains 1 km, which is then edited to 50.
            compose.onNodeWithContentDescription("1 km", substring = true).performClick()
            compose.onNode(hasSetTextAction()).performTextReplacement("50")
            compose.onNodeWithText("Save").performClick()
            // The 50 is raised to 100 before it is saved, and the toast names 100.
            assertEquals(100L, ExtraChargeManager.getPricePerKm(app))
            assertTrue(ShadowToast.getTextOfLatestToast().contains("100"))
            await("100 Kyat", substring = true)
            settle(6)
            // Once the meter ticks, the 1.00 km priced at the new rate lowers the stored fare.
            assertTrue(trip().totalFare < before)
        }
    }
}
