/*
 * Renders the order-type choice as segmented tabs and converts between tabs and the domain
 * DeliveryType. DeliveryOptionsTabs turns the selected tab into an index for SegmentedTabs and
 * maps a clicked index back to the tab at that position in the same list. availableTabs builds
 * that list from flags, and toTab and toDeliveryType translate in each direction.
 */
package com.calleria.core.merchant.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.calleria.core.merchant.ColorRes
import com.calleria.core.merchant.DimenRes
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.uicompose.widgets.tabs.SegmentedTabs

/**
 * The color default depends on enabled, and enabled defaults to false, so a call with neither
 * argument gets the disabled tab background.
 */
@Composable
internal fun DeliveryOptionsTabs(
    tabs: List<DeliveryOptionsTab>,
    selected: DeliveryOptionsTab,
    onTabClick: (DeliveryOptionsTab) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    color: Color = colorResource(
        if (enabled) {
            ColorRes.tabBackgroundEnabled
        } else {
            ColorRes.tabBackgroundDisabled
        }
    )
) {
    // An unknown tab falls back to the first one
    val selectedIndex = remember(tabs, selected) { tabs.indexOf(selected).coerceAtLeast(0) }
    // Labels are rebuilt only when tabs changes, and they keep the order of tabs, because the
    // click handler uses the clicked index to look the tab up again.
    val texts = remember(tabs) { tabs.map { it.tabItem } }
    SegmentedTabs(
        items = texts,
        selectedTab = selectedIndex,
        onClick = { _, i -> onTabClick(tabs[i]) },
        modifier = modifier
            .padding(horizontal = dimensionResource(DimenRes.tabsHorizontalPadding))
            .fillMaxWidth(),
        selectedTabColor = color
    )
}

fun availableTabs(
    delivery: Boolean = true,
    takeaway: Boolean = true,
    taldeTec: Boolean = true
): List<DeliveryOptionsTab> {
    return buildList {
        // The order is always delivery, takeaway, drive-thru whatever the caller passes, and with
        // every flag false the list is empty.
        if (delivery) add(DeliveryOptionsTab.DELIVERY)
        if (takeaway) add(DeliveryOptionsTab.TAKEAWAY)
        if (taldeTec) add(DeliveryOptionsTab.DRIVE_THRU)
    }
}

/**
 * Every DeliveryType other than TAKEAWAY and DRIVE_THRU falls through to the DELIVERY tab.
 */
fun DeliveryType.toTab() = when (this) {
    DeliveryType.TAKEAWAY -> DeliveryOptionsTab.TAKEAWAY
    DeliveryType.DRIVE_THRU -> DeliveryOptionsTab.DRIVE_THRU
    else -> DeliveryOptionsTab.DELIVERY
}

/**
 * There is no else branch, so this when must cover each tab value for the code to compile.
 */
fun DeliveryOptionsTab.toDeliveryType() = when (this) {
    DeliveryOptionsTab.DELIVERY -> DeliveryType.DELIVERY
    DeliveryOptionsTab.TAKEAWAY -> DeliveryType.TAKEAWAY
    DeliveryOptionsTab.DRIVE_THRU -> DeliveryType.DRIVE_THRU
}
