/*
 * Draws the issue-selection panel with a handle bar, a back button, a centered title and the issue
 * types as chips. The screen holds no state of its own. A back press is reported only through
 * onBackPress, and a tapped FlowItem only through onChipClick.
 */
package com.albevo.feature_support.presentation.selectIssue

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import com.albevo.feature_support.presentation.widgets.showTagChips
import designsystem.AppColors
import designsystem.AppIcons
import designsystem.AppStrings
import app.support.model.FlowItem
import theme.appTypography

@Composable
fun SelectIssueScreen(issueTypes : List<FlowItem>,
                      onBackPress: () -> Unit,
                      onChipClick : (FlowItem) -> Unit) {
    // clip comes before background, so the surface color is cut to the 24dp top corners; padding
    // comes after, so the 16dp side inset falls inside the colored area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(id = AppColors.surface))
            .padding(horizontal = 16.dp)) {

        // padding(8.dp) precedes clip, so the 8dp margin stays outside the bar; the 4dp by 48dp
        // bar clipped to CircleShape gets fully rounded 2dp-radius ends before it is filled and
        // centered.
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .clip(CircleShape)
                .height(4.dp)
                .width(48.dp)
                .background(colorResource(id = AppColors.handle))
                .align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.height(4.dp))

        // The back icon is drawn as a separate image below the button, not inside it.
        IconButton(
            modifier = Modifier.size(24.dp),
            onClick = { onBackPress() }
        ) {
        }

        // Centered in the column regardless of the 24dp button at the start; a null
        // contentDescription gives accessibility services no label for it.
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            imageVector = ImageVector.vectorResource(id = AppIcons.back),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = AppStrings.selectIssueTitle),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(id = AppColors.text),
            textAlign = TextAlign.Center,
            style = appTypography().headline.bold
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Passes issueTypes and onChipClick unchanged to showTagChips at full width; the 26dp
        // spacer below sets the bottom gap.
        showTagChips(issueTypes, modifier = Modifier.fillMaxWidth(), onChipClick)

        Spacer(modifier = Modifier.height(26.dp))
    }
}
