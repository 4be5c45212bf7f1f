/*
 * Robolectric tests that open DebugValuesActivity on the running AlbevoApplication and check what
 * it shows and stores. Each test seeds stored mock identifiers and the user token, then reads the
 * screen's cells, status line and report. It then types into cells and presses the apply and clear
 * buttons. The shared mockHeaderPrefs object is both what the tests seed and what they check
 * afterwards. Every press goes through click(), so the buttons' click guard never drops one.
 */
package com.albevo.debugpanel.ui

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.identity2.MockIdentifiersPrefs
import com.albevo.debugpanel.ui.views.MockedValueView
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import di.AppConfigScreenDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Device values: DebugValuesActivity started by an explicit intent as the system starts a
 * manifest activity, under the app, whose component holds the screen's dependencies.
 */
@RunWith(AndroidJUnit4::class)
class DebugValuesActivityTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * Dependencies are looked up in a map keyed by class. The mockHeaderPrefs taken from it is the
     * store the screen reads on open and writes on apply, so tests seed it before launch and
     * assert on it after clicks.
     */
    private val mocks = ((app.dependencies as Map<*, *>)[AppConfigScreenDependencies::class.java] as AppConfigScreenDependencies).mockHeaderPrefs

    /**
     * Each call starts a fresh scenario from an explicit intent built on the application context.
     */
    private fun launch(): ActivityScenario<DebugValuesActivity> =
        ActivityScenario.launch(Intent(app, DebugValuesActivity::class.java))

    private fun DebugValuesActivity.cell(id: Int) = findViewById<MockedValueView>(id)
    /**
     * Every MockedValueView holds its own EditText with id first_input, where a mock value is
     * typed; the lookup is scoped to this one cell.
     */
    private fun MockedValueView.mockInput() = findViewById<EditText>(R.id.first_input)
    private fun DebugValuesActivity.status() = findViewById<TextView>(R.id.mocks_status).text.toString()
    private fun DebugValuesActivity.click(id: Int) {
        // The buttons ignore a click within a second of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        findViewById<android.view.View>(id).performClick()
    }

    @Test
    fun showsStoredValuesAndAppliesValidMocksOnly() {
        mocks.deviceId = "mock-device-1"
        app.userStore.token = "token-42"
        launch().onActivity { screen ->
            // A mock stored before the screen opened shows as active, beside the real id.
            assertEquals("Mocks active", screen.status())
            assertEquals("mock-device-1", screen.cell(R.id.device_uuid_cell).mockedValueText)
            assertEquals(app.appIdentifiers.getDeviceId(), screen.cell(R.id.device_uuid_cell).realValueText)
            // This check backs the one two lines up: without it, two blank ids would also compare
            // equal.
            assertTrue(app.appIdentifiers.getDeviceId().isNotBlank())
            assertEquals("Android", screen.cell(R.id.device_os_cell).realValueText)
            assertEquals("token-42", screen.cell(R.id.token_cell).realValueText)
            val report = screen.findViewById<TextView>(R.id.report_text).text.toString()
            // The report is passed as the failure message, so a failed check prints the whole
            // text.
            assertTrue(report, report.startsWith("Mocked values\nDevice UUID: mock-device-1"))
            assertTrue(report, report.contains("Real values\n") && report.contains("Environment: "))

            // A value that can't go in a header (a line break) is refused and nothing is stored.
            screen.cell(R.id.udid_cell).mockInput().setText("udid\n2")
            screen.cell(R.id.device_os_cell).mockInput().setText("iOS")
            screen.click(R.id.apply_mocks)
            assertEquals("Invalid mock value", ShadowToast.getTextOfLatestToast())
            // The udid cell is stored as sessionId, as the read of getSessionId5 further down
            // shows. Apply is all-or-nothing: the valid "iOS" typed alongside "udid\n2" was
            // refused too, so platform also stays null.
            assertNull(mocks.sessionId)
            assertNull(mocks.platform)

            // Emptied field drops its mock; the others are stored where the header readers look.
            screen.cell(R.id.device_uuid_cell).mockInput().setText("")
            screen.cell(R.id.udid_cell).mockInput().setText("udid-2")
            screen.click(R.id.apply_mocks)
            assertEquals("Mocks applied", screen.status())
            assertNull(mocks.deviceId)
            // A fresh MockIdentifiersPrefs on the app context sees "udid-2" and "iOS", so applying
            // writes to shared storage and not only to the screen's own object.
            val headers = MockIdentifiersPrefs(app)
            assertEquals("udid-2", headers.getSessionId5())
            assertEquals("iOS", headers.getPlatform3())

            screen.click(R.id.clear_mocks)
            assertEquals("Mocks cleared", screen.status())
            assertEquals(false, mocks.hasMocks())
            // After clearing, the cell's mock text is empty, so the screen refreshes its cells as
            // well as its status line.
            assertEquals("", screen.cell(R.id.udid_cell).mockedValueText)
        }
    }

    @Test
    fun withoutMocksTheScreenSaysSoAndTheTokenCellIsReadOnly() {
        // Nothing is seeded here, so the test depends on the stored mocks starting empty.
        launch().onActivity { screen ->
            assertEquals("No mocks set", screen.status())
            val tokenInput = screen.cell(R.id.token_cell).mockInput()
            assertEquals(false, tokenInput.isEnabled)
            // The disabled token input shows a fixed placeholder rather than any value.
            assertEquals("Mocked value not editable", tokenInput.text.toString())
        }
    }
}
