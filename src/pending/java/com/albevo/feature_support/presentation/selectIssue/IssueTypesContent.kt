/*
 * Renders the support sheet where the user picks an issue type, as one Compose column: a drag
 * handle, a back button, a header image and title, then a chip flow built from the given issue
 * types. The caller owns the list and both callbacks, and this code holds no state of its own.
 * Back taps go to onBackPress, and chip taps reach onChipClick through IssueTypesChipFlow, which
 * receives that callback unchanged.
 */
package com.albevo.feature_support.presentation.selectIssue

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.FlowType
import com.albevo.feature_support.R
import com.albevo.feature_support.presentation.widgets.IssueTypesChipFlow
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import model.IssueType

/**
 * Stateless: what the sheet shows depends only on issueTypes, and each user action is passed back
 * to the caller through a callback.
 */
@Composable
fun IssueTypesContent(
        issueTypes: List<IssueType>,
        onBackPress: () -> Unit,
        onChipClick: (IssueType) -> Unit,
) {

    // Modifier order matters here: clip comes before background, so the sheet colour takes the
    // 24dp rounded top corners. Padding comes after background, so the colour fills the full width
    // while the content is inset 16dp on each side.
    Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                        RoundedCornerShape(
                                topStart = 24.dp,
                                topEnd = 24.dp
                        )
                )
                .background(colorResource(id = R.color.support_sheet_background))
                .padding(horizontal = 16.dp)
    ) {
        // Drag handle
        Spacer(
                modifier = Modifier
                        .padding(8.dp)
                        .clip(CircleShape)
                        .height(4.dp)
                        .width(48.dp)
                        .background(colorResource(id = R.color.support_handle))
                        .align(Alignment.CenterHorizontally),

                )

        Spacer(modifier = Modifier.height(4.dp))

        // The button is sized to 24dp by 24dp. The lambda calls onBackPress on every tap and does
        // nothing else.
        IconButton(
                onClick = { onBackPress() },
                modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
        ) {
            Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.arrow_left),
                    contentDescription = null,
            )
        }

        // Only this image, the drag handle and the title are centred. The back button keeps the
        // column's default start alignment.
        Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.issue_header),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The text is centred twice: TextAlign.Center centres the lines within the text, and align
        // centres the whole text in the column.
        Text(
                text = stringResource(id = R.string.support_header),
                color = colorResource(id = R.color.support_title),
                textAlign = TextAlign.Center,
                style = getLocalTypography().heading.medium,
                modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        Spacer(modifier = Modifier.height(4.dp))
        // The list is forwarded as given, so an empty issueTypes list still shows the header with
        // no chips below it.
        IssueTypesChipFlow(
                issueTypes = issueTypes,
                modifier = Modifier.fillMaxWidth(),
                onChipClick = onChipClick)

        // Adds 26dp of bottom space below the chips, inside the rounded background.
        Spacer(modifier = Modifier.height(26.dp))

    }

}

@Preview
@Composable
private fun PreviewDefault() {
    AppTheme {
        // Sample data: five issues that all use FlowType.Chat. The back and chip callbacks do
        // nothing, so the preview only shows the layout.
        IssueTypesContent(
                issueTypes = listOf(
                        IssueType(1, "Missing Items", FlowType.Chat),
                        IssueType(1, "Damaged packaging", FlowType.Chat),
                        IssueType(1, "Stale food", FlowType.Chat),
                        IssueType(1, "Wrong product arrived", FlowType.Chat),
                        IssueType(1, "Another issue", FlowType.Chat),
                ),
                onBackPress = {},
                onChipClick = {}
        )
    }
}
