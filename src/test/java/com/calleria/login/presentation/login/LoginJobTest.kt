package com.calleria.login.presentation.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.login.R
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Phone login: the login sheet (LoginContainerDialog, as the account tab's login button opens it through
 * the graph's dialog destination) asks for a number, the local API sends a code by SMS, a wrong code is refused
 * on screen, the right one signs the customer in (token in the UserStore) and a new customer is asked for a name.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /** Runs the main looper (and the network on its own threads) until [done], for at most ~20 s of real time. */
    private fun settle(done: () -> Boolean = { false }) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (i >= 10 && done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun phoneAndCodeSignInRefusesAWrongCodeThenSignsIn() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val server = LocalApi.current!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = LoginContainerDialog()
        sheet.show(host.supportFragmentManager, "login")
        settle { sheet.dialog?.findViewById<View>(R.id.phoneEditText) != null }
        val window = sheet.requireDialog()

        // Too short a number keeps the button off (the login flag's length limits: 8 to 10 digits).
        window.requireViewById<EditText>(R.id.phoneEditText).setText("5512345")
        assertFalse(window.requireViewById<View>(R.id.continueBtn).isEnabled)
        window.requireViewById<EditText>(R.id.phoneEditText).setText("55123456")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(window.requireViewById<View>(R.id.continueBtn).isEnabled)
        window.requireViewById<View>(R.id.continueBtn).performClick()
        settle { window.findViewById<View>(R.id.codeInput) != null }

        val code = server.lastOtp("97455123456")
        assertNotNull(code)
        assertTrue(window.requireViewById<TextView>(R.id.phoneNumber).text.contains("55123456"))
        val wrong = code!!.map { ((it - '0' + 1) % 10).digitToChar() }.joinToString("")
        window.requireViewById<EditText>(R.id.codeInput).setText(wrong)
        val error = window.requireViewById<TextView>(R.id.errorText)
        settle { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("The verification code is not correct", error.text.toString())
        assertTrue(app.userStore.token.isNullOrBlank())

        window.requireViewById<EditText>(R.id.codeInput).setText(code)
        settle { window.findViewById<View>(R.id.btnRegister) != null }
        assertTrue(!app.userStore.token.isNullOrBlank())

        // A new customer is asked for a name before the sheet lets go.
        window.requireViewById<EditText>(R.id.name).setText("Mariam Saleh")
        window.requireViewById<EditText>(R.id.email).setText("mariam@example.com")
        window.requireViewById<View>(R.id.btnRegister).performClick()
        settle { app.userStore.profileInfo?.name == "Mariam Saleh" }
        assertEquals("Mariam Saleh", app.userStore.profileInfo?.name)
        assertEquals("mariam@example.com", app.userStore.profileInfo?.email)
        val customer = server.state.customerByPhone(server.state.phoneKey("+974", "55123456"))
        assertEquals("Mariam Saleh", customer?.name)
        // Registration's success closes the sheet, as a returning customer's code does.
        settle { !sheet.isAdded }
        assertFalse(sheet.isAdded)
    }
}
