/*
 * Shows a dialog fragment holding one scrolling column of five chip demo sections: single
 * selection, multiple selection, choice, input and suggestion, stacked top to bottom with 4 dp
 * between them.
 */
package com.albevo.debugpanel.ui.components.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.base.ComposeDialogFragment
import app.ui.ids2.ColorRes

class ChipsContent : ComposeDialogFragment() {

    @Composable
    override fun renderContent() {
        // The background comes before the scroll, so it stays fixed behind the viewport.
        // nestedScroll comes before verticalScroll, so the column's scrolling feeds the host
        // view's nested-scroll system. imePadding and the 16 dp padding come after, so they pad
        // the scrolled content and let it scroll clear of the keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(ColorRes.b))
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .imePadding()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            ShowSingleSelectionSection()
            ShowMultipleSelectionSection()
            ShowChoiceSection()
            ShowInputSection()
            ShowSuggestionSection()
        }
    }
}
