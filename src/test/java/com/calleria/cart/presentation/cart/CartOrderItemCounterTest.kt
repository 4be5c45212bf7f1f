package com.calleria.cart.presentation.cart

import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A cart row's quantity control: minus on several pieces takes one off at once; minus on the last
 * piece removes it only after the delete delay, and undo within the delay keeps it. The plain
 * Application runs: the control needs none of the app's wiring.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartOrderItemCounterTest {

    @Test
    fun theLastPieceGoesOnlyAfterTheDelayAndUndoKeepsIt() {
        val counter = CartOrderItemCounter(ApplicationProvider.getApplicationContext())
        val deleted = mutableListOf<Boolean>()
        val cancelled = mutableListOf<Boolean>()
        var finished = 0
        counter.setOnDeleteClicked { deleted += it }
        counter.setOnRemoveCancelled { cancelled += it }
        counter.setOnRemoveFinished { finished++ }
        counter.setDelayOnDeleteFromCartMillis(3000)
        val minus = (counter.getChildAt(0) as ViewGroup).getChildAt(0)
        val undo = counter.getChildAt(1)
        val looper = shadowOf(Looper.getMainLooper())

        // The clicks are guarded by a one-second interval counted from the clock's start.
        looper.idleFor(Duration.ofSeconds(2))
        counter.setCount(2)
        minus.performClick()
        assertEquals(1, finished)

        counter.setCount(1)
        looper.idleFor(Duration.ofSeconds(2))
        minus.performClick()
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals(1, finished)
        undo.performClick()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(true), deleted)
        assertEquals(listOf(true), cancelled)
        assertEquals(1, finished)

        minus.performClick()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(2, finished)
    }
}
