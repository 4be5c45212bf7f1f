package com.calleria.ui.components

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The discount chips of a merchant or product card: every style but SMALL keeps only the first
 * three offers, a chip is found again by its offer kind, and an offer without text is kept but
 * hidden. The plain Application runs: the chips need none of the app's wiring.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiscountChipListTest {

    private val offers = listOf(
        DiscountChip(DiscountType.PERCENT_DISCOUNT, "20%"),
        DiscountChip(DiscountType.FREE_DELIVERY, ""),
        DiscountChip(DiscountType.BUY_ONE_GET_ONE, "Buy 1 Get 1"),
        DiscountChip(DiscountType.BUNDLE_DEALS, "Combo"),
    )

    @Test
    fun bigStyleKeepsTheFirstThreeOffersAndHidesOneWithoutText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.calleria.albevo.R.style.AppTheme) }
            .setup().get()
        val chips = DiscountChipList(activity)

        chips.setChipsWithStyle(offers, DiscountStyle.BIG)
        assertEquals("20%", chips.findChipView(DiscountType.PERCENT_DISCOUNT)?.text.toString())
        assertEquals(View.GONE, chips.findChipView(DiscountType.FREE_DELIVERY)?.visibility)
        assertNotNull(chips.findChipView(DiscountType.BUY_ONE_GET_ONE))
        assertNull(chips.findChipView(DiscountType.BUNDLE_DEALS))

        // SMALL shows every offer; the list is rebuilt, not appended to.
        chips.setChipsWithStyle(offers, DiscountStyle.SMALL)
        assertEquals("Combo", chips.findChipView(DiscountType.BUNDLE_DEALS)?.text.toString())
    }
}
