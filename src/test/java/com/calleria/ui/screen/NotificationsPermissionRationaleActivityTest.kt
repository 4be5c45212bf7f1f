package com.calleria.ui.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notification permission prompt: no code of the app opens the rationale screen yet, so it is
 * started by an explicit intent, as its manifest entry (not exported) allows. It explains the prompt, and its
 * two buttons answer the caller: "Allow" with RESULT_OK (go on and ask for the permission), "Not now" with
 * RESULT_CANCELED; either closes the screen. The screen itself asks the system for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsPermissionRationaleActivityTest {

    private fun open(): Activity {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        return Robolectric.buildActivity(
            NotificationsPermissionRationaleActivity::class.java,
            Intent(app, NotificationsPermissionRationaleActivity::class.java),
        ).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun allowAnswersOkAndNotNowAnswersCancelled() {
        val allow = open()
        val shown = texts(allow.findViewById<View>(android.R.id.content)!!)
        assertEquals(listOf("Allow notifications to follow your orders", "Allow", "Not now"), shown)
        allow.findViewById<View>(R.id.confirmButton)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(allow).resultCode)
        assertTrue(allow.isFinishing)
        assertEquals(null, shadowOf(allow).lastRequestedPermission)

        val notNow = open()
        notNow.findViewById<View>(R.id.dismissButton)!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(notNow).resultCode)
        assertTrue(notNow.isFinishing)
    }
}
