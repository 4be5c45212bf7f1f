/*
 * Lists the three delivery modes offered as segmented tabs. Each entry carries a fixed tab item
 * built from a string resource and an icon, and DeliveryOptionsTabsView renders a list of these
 * entries and reports which one is selected.
 */
package com.calleria.core.merchant.ui

import com.calleria.core.merchant.AddressDefaults
import com.calleria.core.merchant.MerchantStrings
import com.calleria.ui.ResourceHolder
import com.albevo.uicompose.widgets.tabs.SegmentedTabItem

/**
 * The tab item is made once for each entry, when the enum class is first used, and every caller
 * shares that same instance.
 */
enum class DeliveryOptionsTab(val tabItem: SegmentedTabItem) {
    DELIVERY(
        tabItem = SegmentedTabItem(
            text = ResourceHolder.StrRes(MerchantStrings.DELIVERY),
            iconRes = AddressDefaults.DELIVERY_ICON
        )
    ),
    TAKEAWAY(
        tabItem = SegmentedTabItem(
            text = ResourceHolder.StrRes(MerchantStrings.TAKEAWAY),
            iconRes = AddressDefaults.TAKEAWAY_ICON
        )
    ),
    DRIVE_THRU(
        tabItem = SegmentedTabItem(
            text = ResourceHolder.StrRes(MerchantStrings.DRIVE_THRU),
            iconRes = AddressDefaults.DRIVE_THRU_ICON
        )
    )
}
