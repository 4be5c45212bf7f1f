/*
 * Launches DebugPanelActivity through ActivityScenario and reads its Compose content through an
 * empty compose rule, which finds whatever composition the launched activity sets. Sheets that the
 * panel does not open itself are shown from onActivity on its support fragment manager. The main
 * looper is then idled so the transaction and first composition run before any query. Most checks
 * count text nodes in the unmerged tree, where each drawn text is its own node, and the layout
 * checks compare unclipped bounds in dp.
 */
package com.albevo.debugpanel.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.height
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.albevo.debugpanel.ui.components.cells.AddressListSection
import com.albevo.debugpanel.ui.components.cells.GooglePayCells
import com.albevo.debugpanel.ui.components.cells.SearchSuggestionsSheet
import com.albevo.debugpanel.ui.components.cells.Set20th1ComponentSheet
import com.albevo.debugpanel.ui.components.cells.Set21ComponentSheet
import com.albevo.debugpanel.ui.components.cells.Set24ComponentSheet
import com.albevo.debugpanel.ui.components.cells.Set3ComponentSheet
import com.albevo.debugpanel.ui.components.cells.Set4ComponentSheet
import com.albevo.debugpanel.ui.components.chips.ChipComponentsSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The debug panel's component gallery, started by an explicit intent as the system starts
 * a manifest activity.
 */
@RunWith(AndroidJUnit4::class)
class DebugPanelActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test wraps the scenario in use, so the activity is closed before the next test launches
     * another.
     */
    private fun launch(): ActivityScenario<DebugPanelActivity> =
        ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), DebugPanelActivity::class.java)
        )

    @Test
    fun galleryShowsEachSection() {
        launch().use {
            for (section in listOf(
                "Button States", "Counter Button", "Tertiary Button States", "Circle Button States",
                "Red Link Button States", "Link Button States", "Floating Button States",
                "Copy Button States", "Slider Button States",
            )) {
                // Each title is scrolled into view before the check, so sections below the first
                // screen are found too. Index 0 is taken because a title may match more than one
                // node.
                compose.onAllNodesWithText(section)[0].performScrollTo().assertExists()
            }
            // Items of the sections: sample texts of the buttons.
            compose.onAllNodesWithText("Albevo")[0].assertExists()
            // These are the sample-text counts the gallery is expected to draw: 4 price samples
            // and 8 Be Brave labels. Changing the sample buttons changes these numbers.
            assertEquals(4, compose.onAllNodesWithText("1 000 000 QR", useUnmergedTree = true).fetchSemanticsNodes().size)
            assertEquals(8, compose.onAllNodesWithText("Be Brave", useUnmergedTree = true).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun counterStepsAndStopsAtZero() {
        launch().use {
            // All counters share one count (the large one only shows it): minus is off at 0, plus
            // moves every counter.
            compose.onAllNodesWithText("0", useUnmergedTree = true)[0].performScrollTo()
            // Counted once at zero and reused. After the press at zero the same number of nodes
            // must still read 0, and after two plus presses that same number must read 2.
            val counters = compose.onAllNodesWithText("0", useUnmergedTree = true).fetchSemanticsNodes().size
            compose.onAllNodesWithText("\u2212", useUnmergedTree = true)[0].performClick()
            assertEquals(counters, compose.onAllNodesWithText("0", useUnmergedTree = true).fetchSemanticsNodes().size)
            compose.onAllNodesWithText("+", useUnmergedTree = true)[0].performClick()
            compose.onAllNodesWithText("+", useUnmergedTree = true)[0].performClick()
            assertEquals(counters, compose.onAllNodesWithText("2", useUnmergedTree = true).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun cellSheetsShowTheirCellsInBothDirections() {
        // Nothing in the panel opens the cell sheets, so the test shows them on the panel.
        launch().use { scenario ->
            scenario.onActivity { GooglePayCells().show(it.supportFragmentManager, "cells") }
            // Runs the pending show transaction so the sheet is composed before the nodes are
            // counted.
            shadowOf(Looper.getMainLooper()).idle()
            // Two rows, drawn once left-to-right and once right-to-left.
            assertEquals(4, compose.onAllNodesWithText("Google Pay", useUnmergedTree = true).fetchSemanticsNodes().size)
            compose.onAllNodesWithText("Arabic")[0].assertExists()
            scenario.onActivity { AddressListSection().show(it.supportFragmentManager, "addresses") }
            shadowOf(Looper.getMainLooper()).idle()
            // The address sheet shows this address text twice.
            assertEquals(2, compose.onAllNodesWithText("University Street, Qatar, Doha", useUnmergedTree = true).fetchSemanticsNodes().size)
            // The set sheets' own base lays out the same way under the panel's toolbar.
            scenario.onActivity { Set4ComponentSheet().show(it.supportFragmentManager, "set4") }
            shadowOf(Looper.getMainLooper()).idle()
            // Four rows of the Set 4 sheet carry this address text.
            assertEquals(4, compose.onAllNodesWithText("Al Rayan, Qatar", useUnmergedTree = true).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun set24CellWithOneLineKeepsACellsHeight() {
        launch().use { scenario ->
            scenario.onActivity { Set24ComponentSheet().show(it.supportFragmentManager, "set24") }
            shadowOf(Looper.getMainLooper()).idle()
            // The first row has a title alone: the cell's minimum height with its small padding.
            val height = compose.onAllNodesWithText("Technical Care Center")[0].getUnclippedBoundsInRoot().height
            // 100dp is the upper bound for a cell holding one line.
            assertTrue("row height $height", height < 100.dp)
        }
    }

    @Test
    fun set21CellWithoutSpacingDropsItsVerticalPadding() {
        launch().use { scenario ->
            scenario.onActivity { Set21ComponentSheet().show(it.supportFragmentManager, "set21") }
            shadowOf(Looper.getMainLooper()).idle()
            // Both rows are size M: "Placed" asks for spacing, "To Sam" does not.
            val spaced = compose.onAllNodesWithText("Placed")[0].getUnclippedBoundsInRoot().height
            val plain = compose.onAllNodesWithText("To Sam")[0].getUnclippedBoundsInRoot().height
            // Strictly less: dropping the vertical padding must make the plain row shorter than
            // the spaced row of the same size.
            assertTrue("plain $plain, spaced $spaced", plain < spaced)
        }
    }

    @Test
    fun set3CellKeepsAShortSideInset() {
        launch().use { scenario ->
            scenario.onActivity { Set3ComponentSheet().show(it.supportFragmentManager, "set3") }
            shadowOf(Looper.getMainLooper()).idle()
            // The English row: the cell's start inset, the 24dp flag and its gap, then the title.
            val cell = compose.onAllNodesWithText("UAE")[0].getUnclippedBoundsInRoot()
            // The unmerged query finds the title's own text node while the merged query gives the
            // cell, so the difference of their left edges is the title's start offset.
            val title = compose.onAllNodesWithText("UAE", useUnmergedTree = true)[0].getUnclippedBoundsInRoot()
            // 64dp bounds the start inset, the 24dp flag and its gap taken together.
            assertTrue("title starts ${title.left - cell.left} in", title.left - cell.left < 64.dp)
        }
    }

    @Test
    fun chipAndSuggestionSheetsShowTheirItems() {
        // Nothing in the panel opens these sheets either.
        launch().use { scenario ->
            scenario.onActivity { ChipComponentsSheetFragment().show(it.supportFragmentManager, "chips") }
            shadowOf(Looper.getMainLooper()).idle()
            // Two sizes, two chips each, in both directions.
            assertEquals(8, compose.onAllNodesWithText("apple pie", useUnmergedTree = true).fetchSemanticsNodes().size)
            assertEquals(8, compose.onAllNodesWithText("Karak", useUnmergedTree = true).fetchSemanticsNodes().size)
            compose.onAllNodesWithText("Pill M Size", useUnmergedTree = true)[0].assertExists()
            compose.onAllNodesWithText("Cancel Action", useUnmergedTree = true)[0].assertExists()
            scenario.onActivity { Set20th1ComponentSheet().show(it.supportFragmentManager, "set20_1") }
            shadowOf(Looper.getMainLooper()).idle()
            // Set20th1ComponentSheet must show both its title and a sample item.
            compose.onAllNodesWithText("Set 20 1 title", useUnmergedTree = true)[0].assertExists()
            compose.onAllNodesWithText("Sample item title", useUnmergedTree = true)[0].assertExists()
            scenario.onActivity { SearchSuggestionsSheet().show(it.supportFragmentManager, "suggestions") }
            shadowOf(Looper.getMainLooper()).idle()
            // The suggestions sheet must show both of these sample texts.
            compose.onAllNodesWithText("Potato Chips", useUnmergedTree = true)[0].assertExists()
            compose.onAllNodesWithText("Freshqa", useUnmergedTree = true)[0].assertExists()
        }
    }
}
