package checkout.orders

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding6.StatusItemBinding
import com.calleria.domain.entity.OrderStatus
import order.OngoingOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home feed's ongoing orders (HomepageDataHolder.recentOngoingOrderState): the orders become
 * rows in their order, and a row shows the branch and the tracking texts and answers taps on its
 * card. The plain Application runs: the rows need none of the app's wiring.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OngoingOrderRowTest {

    private fun order(id: Int, snoosend: Boolean, status: OrderStatus?) = OngoingOrder(
        id = id, orderHash = null, merchantId = 3, branchName = "Branch $id", merchantImageUrl = null,
        isSnoosend = snoosend, isFood = true, isSelfPickup = false, isTaldeTec = false,
        isTaldeTecNotified = false,
        orderTrackingStatus = OngoingOrder.OrderTrackingStatus(status, "Preparing your order", null, "20 min", null),
    )

    @Test
    fun theFirstOrderLeadsAndTheLastRowShowsItsOrderAndTakesTaps() {
        val orders = listOf(order(7, snoosend = true, OrderStatus.DELIVERING), order(9, snoosend = false, OrderStatus.PREPARING_ORDER))
            .toOngoingOrders()
        assertEquals(7, orders.firstOrderId)
        assertTrue(orders.hasPendingItems)
        assertFalse(listOf(order(7, snoosend = true, null)).toOngoingOrders().hasPendingItems)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.calleria.albevo.R.style.AppTheme) }
            .setup().get()
        var taps = 0
        val row = orders.items[1].createView(FrameLayout(activity), orders.items[1], 1, 2) { taps++ }
        val binding = StatusItemBinding.bind(row)
        assertEquals("Branch 9", binding.firstText.text.toString())
        assertEquals("Preparing your order", binding.thirdText.text.toString())
        assertEquals("20 min", binding.secondText.text.toString())
        // The last row drops its bottom padding.
        assertEquals(0, row.paddingBottom)
        binding.contentLayout.performClick()
        assertEquals(1, taps)
    }
}
