package com.calleria

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.base.viewmodel.ResourceIds
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The activity dialog (the location check's prompt) inflates its layout and wires the buttons by
 * the named ResourceIds: the views must exist with the types the lookups cast to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the dialog alone, without the app's start
class DialogFactoryTest {

    @Test
    fun activityDialogWiresButtonsAndHidesWhatIsNotGiven() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicked: Dialog? = null
        val dialog = activity.createActivityDialog(
            title = "Change location?",
            yesClick = { clicked = it },
            noClick = {},
            yesButtonText = "Change",
            showNoButton = false,
        )

        assertEquals("Change location?", dialog.findViewById<TextView>(ResourceIds.title).text.toString())
        // No message: the message view is hidden; showNoButton = false hides the negative button.
        assertEquals(View.GONE, dialog.findViewById<View>(ResourceIds.message).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(ResourceIds.buttonNegative).visibility)
        val yes = dialog.findViewById<MaterialButton>(ResourceIds.buttonPositive)
        assertEquals("Change", yes.text.toString())
        yes.performClick()
        assertSame(dialog, clicked)
    }
}
