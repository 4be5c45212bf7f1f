/*
 * Draws the support-type picker as a sheet: a column with rounded top corners holds a drag handle,
 * a back button, an illustration and a title, followed by content chosen from the state of
 * supportTags. A Success state lays out its list as chips through showSupportChips and passes each
 * tap to onChipClick. A Loading state shows a spinner, and any other state leaves the area under
 * the title empty. The screen keeps no state of its own: the caller supplies the result and both
 * callbacks, and recomposes it when the result changes.
 */
package com.albevo.feature_support.presentation.selectSupport

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import com.albevo.feature_support.presentation.widgets.showSupportChips
import designsystem.R
import app.result2.Result2
import app.result2.Result2.Loading
import app.result2.Result2.Success
import app.support.model.SupportType
import theme.appTypography

/**
 * Everything below the title comes from supportTags, so a new Result2 value from the caller is
 * what switches between chips and spinner; onBackPress and onChipClick are called only from taps,
 * never during composition.
 */
@Composable
fun SupportSelectionScreen(
    supportTags: Result2<List<SupportType>>,
    onBackPress: () -> Unit,
    onChipClick: (SupportType) -> Unit,
) {

    // clip comes before background so the sheet colour is cut to the 24dp top corners; padding
    // comes after background, so the colour also fills the 16dp side gutters while the children
    // are inset by them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.sheet_background))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Drag handle: padding is applied first, so the 8dp margin lies outside the clipped 48x4dp
        // bar, and CircleShape on a 4dp-tall bar rounds its ends into a pill.
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .clip(CircleShape)
                .height(4.dp)
                .width(48.dp)
                .background(colorResource(R.color.sheet_handle))
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Sized to 24x24dp and placed at the left edge by the column's Alignment.Start.
        IconButton(
            onClick = { onBackPress() },
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null
            )
        }

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.support_illustration),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.select_support_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = appTypography().title.regular,
            color = colorResource(R.color.text_primary),
        )

        Spacer(
            modifier = Modifier.height(4.dp)
        )

        // Chips and the 26dp gap after them appear only for Success; an empty list still yields
        // the FlowRow's 12dp top and bottom padding plus that gap.
        if (supportTags is Success<List<SupportType>>) {
            showSupportChips(
                tags = supportTags.data,
                modifier = Modifier.fillMaxWidth(),
                onChipClick = onChipClick
            )
            Spacer(
                modifier = Modifier.height(26.dp)
            )
        }


        // Only Loading shows the spinner, so for any state other than Success or Loading the sheet
        // ends at the title and its 4dp spacer.
        if (supportTags is Loading) {
            // The 64dp width includes the 16dp padding on each side, which leaves 32dp across for
            // the ring itself.
            CircularProgressIndicator(
                modifier = Modifier
                    .width(64.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                color = colorResource(R.color.progress_indicator)
            )
        }
    }
}
