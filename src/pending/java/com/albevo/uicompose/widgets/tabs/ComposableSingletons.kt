/*
 * Builds a demo composable that stacks three SegmentedTabs rows in a column, and exposes it
 * through a composable lambda property. All three rows read and write one remembered selected
 * index. The first two rows share one list of drawable-icon tabs and differ only in showIcon and
 * top padding. The third row uses a separate list of image-URL tabs and passes custom indicator
 * and background colors.
 */
package com.albevo.uicompose.widgets.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calleria.ui.resourceHolderOf
import resources.Drawables

internal object ComposableSingletons {
    @Composable
    private fun `SegmentedTabs$Content`() {
        // Every row writes the same index state, so tapping the second tab in any row sets the
        // index to 1, and all three rows redraw with their second tab selected.
        Column(modifier = Modifier) {
            // Statefully selected tab index
            val selectedTabIndex = remember { mutableIntStateOf(0) }

            // A couple of simple example tabs.
            val tabs =
                remember {
                    // remember keeps this list across recompositions; without it, a new list would
                    // be built on every redraw.
                    mutableStateListOf(
                        TabItem(resourceHolderOf("Delivery"), Drawables.tabIcon),
                        TabItem(resourceHolderOf("Takeaway"), Drawables.tabIcon),
                        TabItem(resourceHolderOf("Drive Thru"), Drawables.tabIcon),
                    )
                }

            val tabsImage =
                remember {
                    // Each list holds three entries, so the one shared index stays in range for
                    // every row.
                    mutableStateListOf(
                        TabItem(resourceHolderOf("Delivery"), "http://lorempixel.com/img.png"),
                        TabItem(resourceHolderOf("Takeaway"), "http://lorempixel.com/img.png"),
                        TabItem(resourceHolderOf("Drive Thru"), "http://lorempixel.com/img.png"),
                    )
                }

            // Plain SegmentedTabs without icons
            SegmentedTabs(
                tabs = tabs,
                selectedIndex = selectedTabIndex.intValue,
                onTabItemSelected = { item: TabItem, index: Int ->
                    selectedTabIndex.intValue = index
                },
                showIcon = false,
            )

            // SegmentedTabs with icons
            SegmentedTabs(
                tabs = tabs,
                selectedIndex = selectedTabIndex.intValue,
                onTabItemSelected = { item: TabItem, index: Int ->
                    selectedTabIndex.intValue = index
                },
                modifier = Modifier.padding(top = 16.dp),
                showIcon = true,
            )

            // SegmentedTabs with images and custom colors
            SegmentedTabs(
                tabs = tabsImage,
                selectedIndex = selectedTabIndex.intValue,
                onTabItemSelected = { item: TabItem, index: Int ->
                    selectedTabIndex.intValue = index
                },
                modifier = Modifier.padding(top = 16.dp),
                indicatorColor = Color.d(),
                backgroundColor = Color.f(),
            )
        }
    }

    /**
     * Holds the content as a composable lambda, so callers can run it without reaching the private
     * function.
     */
    var `lambda-1`: @Composable () -> Unit = { `SegmentedTabs$Content`() }
}
