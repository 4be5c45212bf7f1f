/*
 * These tests check two RecyclerView decoration helpers and setTextOrHide on views built directly
 * from the application context.
 */
package com.calleria

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The view helpers of ViewExtensionsKt, under the plain Application: they need none of the app's wiring.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ViewExtensionsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Spacing is open so that a subclass can show that removal matches only the exact class.
     */
    private open class Spacing : RecyclerView.ItemDecoration()
    private class WideSpacing : Spacing()

    @Test
    fun removeItemDecorationsOfTypeTakesOnlyThatExactClass() {
        val list = RecyclerView(context)
        val a = Spacing()
        val b = WideSpacing()
        val c = Spacing()
        val d = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The decorations are added in the order a, b, c, d, which the assertions after removal
        // depend on.
        listOf(a, b, c, d).forEach { list.addItemDecoration(it) }

        // a and c are exact Spacing instances and are removed, while the WideSpacing subclass b
        // and the divider d remain.
        list.removeItemDecorationsOfType(Spacing::class.java)

        // Both Spacing instances go; the subclass and the other kind stay, in their order.
        assertEquals(2, list.itemDecorationCount)
        assertSame(b, list.getItemDecorationAt(0))
        assertSame(d, list.getItemDecorationAt(1))

        // clearItemDecorations removes every decoration, whatever its class.
        list.clearItemDecorations()
        assertEquals(0, list.itemDecorationCount)
    }

    @Test
    fun setTextOrHideHidesBlankText() {
        val view = TextView(context)
        // Whitespace-only text counts as blank, so the view is hidden and its text is set to empty
        // rather than to the spaces.
        view.setTextOrHide("  ")
        assertEquals(View.GONE, view.visibility)
        assertEquals("", view.text.toString())

        view.setTextOrHide("Ready")
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Ready", view.text.toString())

        // null is handled like blank text and hides the view again.
        view.setTextOrHide(null)
        assertEquals(View.GONE, view.visibility)
    }
}
