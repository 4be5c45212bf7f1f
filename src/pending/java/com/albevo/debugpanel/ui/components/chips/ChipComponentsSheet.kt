/*
 * Renders a debug sheet of chip demo sections, each showing the same chips in a left-to-right row
 * and a right-to-left row. Each public Show composable calls a private section composable, which
 * pairs a title with a RowScope content lambda from a get…ChipsLambda function and passes both to
 * TitledSection. TitledSection stacks the title, an "English" label, the LTR row, an "Arabic"
 * label, the RTL row and a closing divider. The same lambda is composed in both rows, so each chip
 * appears twice per section.
 */
package com.albevo.debugpanel.ui.components.chips

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.ids2.ColorRes
import theme.AppTheme
import theme.getTypography

/**
 * Lays out one section in a full-width column with a fixed top-to-bottom order. The sections
 * lambda runs once per row, so any state it remembers is created separately for the English and
 * Arabic copies.
 */
@Composable
private fun TitledSection(
    title: String,
    sections: @Composable (RowScope.() -> Unit),
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(ColorRes.titleText),
            style = getTypography().title.medium,
        )

        Spacer(
            modifier = Modifier
                .height(8.dp),
        )

        Text(
            text = "English",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(ColorRes.labelText),
            style = getTypography().body.small,
        )

        Spacer(
            modifier = Modifier
                .height(4.dp),
        )

        // The same chips are shown once left-to-right and once right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // AppTheme wraps each row on its own, inside that row's direction provider, rather
            // than enclosing both rows.
            AppTheme {
                // The scroll modifier comes before the padding, so the 16dp inset is part of the
                // scrolled content and moves with the chips. Each row calls rememberScrollState,
                // so scrolling one row leaves the other where it is.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                    content = sections,
                )
            }
        }

        Spacer(
            modifier = Modifier
                .height(12.dp),
        )

        Text(
            text = "Arabic",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(ColorRes.labelText),
            style = getTypography().body.small,
        )

        // Under Rtl the Row lays its children out from the right edge, and spacedBy puts the 16dp
        // gaps in that same right-to-left order.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            AppTheme {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                    content = sections,
                )
            }
        }

        Spacer(
            modifier = Modifier
                .height(8.dp),
        )

        // The 2dp divider closes every section, which separates sections that are stacked one
        // after another.
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(ColorRes.divider),
            thickness = 2.dp,
        )
    }
}

/**
 * Each private section differs from the others only in its title and in the chip lambda it passes
 * to TitledSection.
 */
@Composable
private fun ChoiceSection() {
    TitledSection(title = "Choice", sections = getChoiceChipsLambda())
}

@Composable
private fun InputSection() {
    TitledSection(title = "Input", sections = getInputChipsLambda())
}

@Composable
private fun MultipleSelectionSection() {
    TitledSection(title = "Multiple Selection", sections = getMultipleChipsLambda())
}

@Composable
private fun SingleSelectionSection() {
    TitledSection(title = "Single Selection", sections = getSingleChipsLambda())
}

@Composable
private fun SuggestionSection() {
    TitledSection(title = "Suggestion", sections = getSuggestionChipsLambda())
}

/**
 * The public Show functions only delegate to the private sections. They are the entry points other
 * code can call, one per chip type.
 */
@Composable
fun ShowChoiceSection() {
    ChoiceSection()
}

@Composable
fun ShowInputSection() {
    InputSection()
}

@Composable
fun ShowMultipleSelectionSection() {
    MultipleSelectionSection()
}

@Composable
fun ShowSingleSelectionSection() {
    SingleSelectionSection()
}

@Composable
fun ShowSuggestionSection() {
    SuggestionSection()
}
