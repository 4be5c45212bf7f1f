package com.obnerel.albevo.location_check

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The address check sheet that asks whether the saved delivery address is still right.
 * A plain activity in the app's theme hosts the sheet and listens for its answer the way its host,
 * BaseLocationCheckActivity, does; the plain Application runs, the sheet needing none of the app's wiring.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckAddressBottomSheetTest {

    private fun address(text: String) = Address(
        id = 7, customerId = 1, label = "Home", address = text,
        location = LatitudeLongitude(25.2854, 51.5310), phone = null, fullName = null,
        flatNumber = "12", building = "40", zoneNumber = "38", streetNumber = "920", notes = null,
    )

    /** Shows the sheet and returns the host's last answer (null while none came) after [act]. */
    private fun answerAfter(text: String, act: (CheckAddressBottomSheet) -> Unit): Pair<Bundle?, CheckAddressBottomSheet> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.calleria.albevo.R.style.AppTheme) }
            .setup().get()
        var answer: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener(CheckAddressBottomSheet.RESULT_KEY, activity) { _, b ->
            answer = b
        }
        val sheet = CheckAddressBottomSheet.newInstance(address(text), useStyledMap = false)
        sheet.show(activity.supportFragmentManager, "BaseCheckAddressBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        // Clicks count only once the uptime passed the one-second guard of the safe click listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        act(sheet)
        shadowOf(Looper.getMainLooper()).idle()
        return answer to sheet
    }

    @Test
    fun keepingTheAddressAnswersTrueAndShowsTheDecodedAddress() {
        val (answer, sheet) = answerAfter("Al Sadd &amp; Bin Mahmoud, <b>Building 40</b>") { sheet ->
            val status = sheet.requireView().findViewById<TextView>(com.calleria.albevo.R.id.statusText)
            // The address text is read as HTML: entities decoded, tags dropped.
            assertEquals("Al Sadd & Bin Mahmoud, Building 40", status.text.toString())
            sheet.requireView().findViewById<android.view.View>(com.calleria.albevo.R.id.confirmBtn).performClick()
        }
        assertTrue(answer!!.getBoolean(CheckAddressBottomSheet.RESULT_KEY_KEEP_ADDRESS))
        assertTrue(sheet.isRemoving || sheet.dialog == null || !sheet.dialog!!.isShowing)
    }

    @Test
    fun changingTheAddressAnswersFalse() {
        val (answer, _) = answerAfter("Street 920, Zone 38") { sheet ->
            sheet.requireView().findViewById<android.view.View>(com.calleria.albevo.R.id.changeBtn).performClick()
        }
        assertEquals(false, answer!!.getBoolean(CheckAddressBottomSheet.RESULT_KEY_KEEP_ADDRESS, true))
    }
}
