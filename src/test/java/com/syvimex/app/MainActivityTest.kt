/*
 * Drives the launcher activity through a first run under Robolectric on a 1280 by 800 dp landscape
 * screen. The path goes from three empty save slots, through team selection for slot 1 and the
 * season screen, and back to the slot list. Each step waits for a known text before asserting,
 * then capture draws every window to a PNG, so the images match what was checked. Native graphics
 * mode makes drawing produce real pixels, which the sidebar colour check reads from the captured
 * bitmap.
 */
package com.syvimex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syvimex.ui.theme.CmColors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, the stand-in for the device: the launcher activity on a
 * landscape tablet. It writes a PNG of each window it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * Launches MainActivity for the test and gives access to both the compose tree and the
     * activity itself.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheSlotListAndAnEmptySlotLeadsToTeamSelectionAndBack() {
        // waitUntil polls until the condition holds and fails the test once the timeout passes.
        // Waiting for the third slot means the whole list has loaded.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Slot 3").fetchSemanticsNodes().isNotEmpty() }
        for (slot in 1..3) compose.onNodeWithText("Slot $slot").assertExists()
        assertEquals(3, compose.onAllNodesWithText("Boş — yeni kariyer başlat").fetchSemanticsNodes().size)
        capture("01-save-slots")

        compose.onNodeWithText("Slot 1").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Takımını Seç").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1. Lig").assertExists()
        capture("02-team-select")

        // A chosen club opens the game; "Kariyerler" leads back to the slots, refreshed.
        compose.onNodeWithText("Yıldıztepe SK").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Kariyerler").fetchSemanticsNodes().isNotEmpty() }
        // The sidebar is painted in the panel colour, with only its 1 dp edge in the border colour.
        val season = capture("03-season").first()
        // Converts dp to device pixels so the checks hold at any density. The pixel at 222 dp must
        // be the panel colour, and the last pixel before 230 dp must be the border colour.
        val density = compose.activity.resources.displayMetrics.density
        val y = season.height / 2
        assertEquals(CmColors.BgPanel.toArgb(), season.getPixel((222 * density).toInt(), y))
        assertEquals(CmColors.BorderSubtle.toArgb(), season.getPixel((230 * density).toInt() - 1, y))
        compose.onNodeWithText("Kariyerler").performClick()
        // Slot 1 now shows the chosen club and season 1, and only two slots remain empty, which
        // shows the list was reloaded.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Yıldıztepe SK • Sezon 1").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(2, compose.onAllNodesWithText("Boş — yeni kariyer başlat").fetchSemanticsNodes().size)
        capture("04-save-slots-again")
    }

    /** Draws every window's root view (WindowManagerGlobal holds them) into a PNG; returns the images. */
    private fun capture(name: String): List<Bitmap> {
        // Lets composition and layout settle first, so the bitmaps show the frame that was just
        // asserted.
        compose.waitForIdle()
        // Reads WindowManagerGlobal's private list of root views by reflection, so dialogs and
        // popups are drawn along with the activity window.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val dir = File("target/screens").apply { mkdirs() }
        // Views with a zero width or height are skipped because Bitmap.createBitmap rejects a size
        // of 0. The index i counts only the views that are kept.
        return views.filterIsInstance<View>().filter { it.width > 0 && it.height > 0 }.mapIndexed { i, view ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(dir, "$name-window$i.png")
            // PNG is lossless, so the quality of 100 does not change the image.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written: ${file.absolutePath}")
            bitmap
        }
    }
}
