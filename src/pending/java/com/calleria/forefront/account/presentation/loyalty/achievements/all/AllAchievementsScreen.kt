package com.calleria.forefront.account.presentation.loyalty.achievements.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calleria.forefront.ColorIds
import com.calleria.forefront.DimenIds
import com.calleria.forefront.DrawableIds
import com.calleria.forefront.StringIds
import com.calleria.forefront.account.presentation.loyalty.achievements.AchievementItem
import com.calleria.forefront.account.presentation.loyalty.achievements.AchievementsViewState
import com.albevo.uicompose.widgets.Toolbar
import app.result2.Result2
import theme.appTypography

/**
 * Renders the full achievement list as a three-column grid below a toolbar, driven entirely by the
 * controller's state flow.
 */
@Composable
fun AchievementsScreen(controller: AchievementDetailsController) {
    // Collection follows the lifecycle, so the flow is not observed while the screen is stopped
    // and recomposition resumes from the latest value.
    val state by controller.getState().collectAsStateWithLifecycle()
    val cornerRadius = dimensionResource(DimenIds.cornerRadius)

    // The clip comes before the background so the background fill is cut to the rounded top
    // corners; swapping them would paint square corners.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(colorResource(ColorIds.background))
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // Back presses are forwarded to the controller rather than handled here, keeping
        // navigation in one place.
        Toolbar(
            title = stringResource(StringIds.allAchievements),
            modifier = Modifier.padding(6.dp),
            icon = ImageVector.vectorResource(DrawableIds.navigationIcon),
            onBackPressed = { controller.onBackClick() },
            showIcon = true,
            titleColor = Color.Unspecified,
            titleStyle = appTypography().title
        )



        // Fixed(3) keeps three columns on every width; cells shrink or grow instead of wrapping.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp)
        ) {
            // Only Success and Loading produce grid items; any other result leaves the grid empty
            // under the toolbar.
            when (val result = state) {
                    is Result2.Success -> itemsIndexed(result.data) { _, achievement ->
                        AchievementItem(
                            achievement,
                            mode = AchievementsViewState.Mode.DATE,
                        ) { controller.onAchievementClick(it) }
                    }
                    // Five placeholder cells are shown while loading, filling the first row and
                    // most of the second.
                    Result2.Loading -> items(5, itemContent = AchievementItemComposables.achievementItemLambda)
                    else -> Unit
            }
        }
    }
}
