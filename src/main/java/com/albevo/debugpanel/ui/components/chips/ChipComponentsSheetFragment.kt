/*
 * Shows a bottom sheet that stacks five chip demo composables in one vertically scrolling column.
 * The column draws a themed background and spaces its children 4dp apart.
 */
package com.albevo.debugpanel.ui.components.chips

import resources.CellColorIds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.base.BaseComposeBottomSheetFragment

class ChipComponentsSheetFragment : BaseComposeBottomSheetFragment() {

    @Composable
    override fun Content() {
        // The order of the modifiers matters. The background fills the full width behind the
        // viewport, and the nested-scroll interop lets the View-based sheet share drags with this
        // scroll. The status-bar padding and 16dp padding come after verticalScroll, so they
        // belong to the scrolled content and move with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(CellColorIds.color_bar_bg))
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The call order sets the on-screen order from top to bottom.
            SingleSelection()
            MultipleSelection()
            Choice()
            Input()
            Suggestion()
        }
    }
}
