package com.calleria.forefront.account.presentation.loyalty.achievements.details

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Aggregation
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.PrimaryButton as button
import com.albevo.uicompose.widgets.pager.InfinitePagerIndicator
import com.calleria.utils.formatDateLabel
import app.rewards.model.Achievement
import app.result2.Result2
import theme.typography as appTypography
import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn

@Composable
fun AchievementPage(achievement: Achievement, padding: Float) {
    val config = LocalConfiguration.current
    val isTallScreen = config.screenHeightDp > 640
    // The image is capped at 300dp, and on narrow screens at the screen width minus the pager's
    // side padding on both sides. With padding 64 on a 360dp screen that gives 232dp.
    val maxWidth = minOf(300.dp, config.screenWidthDp.dp - (padding * 2).dp)

    // Achievements not yet earned are shown without colour
    val greyscale = if (achievement.isAchieved) {
        null
    } else {
        ColorFilter.colorMatrix(
            ColorMatrix().apply {
                setToSaturation(0f)
            }
        )
    }
    RemoteImage(
        url = achievement.image,
        modifier = Modifier
            .size(maxWidth)
            .aspectRatio(1f),
        contentScale = ContentScale.Fit,
        colorFilter = greyscale
    )

    HeightSpacer(
        if (isTallScreen) {
            AppDimens.spacing_xlarge
        } else {
            AppDimens.spacing_default
        }
    )
    achievement.achievedDate?.let { date ->
        Text(
            text = date.formatDateLabel(),
            modifier = Modifier
                .background(
                    color = colorResource(AppColors.date_badge_background),
                    shape = RoundedCornerShape(dimensionResource(AppDimens.corner_radius_small))
                )
                .padding(
                    dimensionResource(AppDimens.spacing_default),
                    dimensionResource(AppDimens.spacing_small)
                ),
            color = colorResource(AppColors.date_badge_text),
            maxLines = 1,
            style = appTypography.body.regular
        )
        HeightSpacer(
            if (isTallScreen) {
                AppDimens.spacing_medium
            } else {
                AppDimens.spacing_small
            }
        )
    }
    Text(
        text = achievement.title,
        color = colorResource(AppColors.title_text),
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = appTypography.title.bold
    )
    HeightSpacer(AppDimens.spacing_small)
    Text(
        text = achievement.subtitle,
        color = colorResource(AppColors.subtitle_text),
        style = appTypography.body.regular,
        textAlign = TextAlign.Center,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis
    )
    // The progress bar and its count appear only for unearned achievements that also carry
    // progress data.
    if (!achievement.isAchieved) {
        achievement.progress?.let { progress ->
            HeightSpacer(
                if (isTallScreen) {
                    AppDimens.spacing_large
                } else {
                    AppDimens.spacing_medium
                }
            )
            LinearProgressIndicator(
                progress = { (progress.completed / progress.target).toFloat() },
                modifier = Modifier
                    .height(12.dp),
                color = colorResource(AppColors.progress_indicator),
                trackColor = colorResource(AppColors.progress_track),
                strokeCap = StrokeCap.Round,
            )
            HeightSpacer(AppDimens.spacing_small)
            Text(
                text = stringResource(
                    when (progress.aggregation) {
                        Aggregation.COUNT -> ResourceIds.achievements_progress_count_format
                        Aggregation.SUM -> ResourceIds.achievements_progress_sum_format
                    },
                    progress.completed.toInt(),
                    progress.target.toInt()
                ),
                color = colorResource(AppColors.subtitle_text),
                textAlign = TextAlign.Center,
                style = appTypography.caption.medium
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AchievementDetailsScreen(controller: AchievementDetailsContract) {
    val state by controller.state.collectAsStateWithLifecycle()
    // The sheet corner radius is used both to round the top corners and as the clip radius.
    val padding = dimensionResource(AppDimens.corner_radius_sheet)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = padding, topEnd = padding))
            .background(colorResource(AppColors.sheet_background))
    ) {
        IconButton(
            modifier = Modifier
                .padding(16.dp)
                .size(40.dp)
                .clip(CircleShape)
                .graphicsLayer(cameraDistance = 0f)
                .background(colorResource(AppColors.back_button_background)),
            onClick = controller::onBackClick
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
        // States other than Success and Loading render nothing below the back button.
        when (val currentState = state) {
            is Result2.Success -> {
                val data = currentState.data
                // The page count lambda reads the current list, while initialPage is used only
                // when the state is first remembered. A later change to selectedIndex does not
                // move the pager.
                val pagerState = rememberPagerState(
                    initialPage = data.selectedIndex,
                    pageCount = { data.achievements.size }
                )

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f),
                    contentPadding = PaddingValues(horizontal = 64.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) { page ->
                    data.achievements.getOrNull(page)?.let { achievement ->
                        Column(
                            modifier = Modifier
                                .pageTransformModifier(pagerState, page)
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This 64 should match the pager's horizontal content padding so the
                            // image width fits the visible page.
                            AchievementPage(
                                achievement = achievement,
                                padding = 64f
                            )
                        }
                    }
                }

                // The indicator is hidden when there is only one achievement, where there is
                // nothing to page through.
                if (data.achievements.size > 1) {
                    HeightSpacer(AppDimens.spacing_medium)
                    InfinitePagerIndicator(pagerState)
                }
                // The share button follows the page the pager treats as current, not the initially
                // selected one.
                val achievement = data.achievements.getOrNull(pagerState.currentPage)
                if (achievement != null && achievement.isAchieved) {
                    button(
                        modifier = Modifier
                            .padding(dimensionResource(AppDimens.spacing_medium))
                            .fillMaxWidth(),
                        title = stringResource(ResourceIds.achievements_details_share),
                        onClick = {
                            controller.onShareClick(achievement)
                        }
                    )
                } else {
                    // This placeholder reserves about the button's height, so the pager does not
                    // jump when the current achievement changes between earned and unearned.
                    Spacer(Modifier.height(88.dp))
                }
            }

            is Result2.Loading -> LoadingIndicator()
            else -> {}
        }
    }
}

@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = colorResource(AppColors.loading_indicator),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.pageTransformModifier(pagerState: PagerState, page: Int): Modifier {
    return graphicsLayer {
        // Distance of this page from the settled page, in pages, clamped to 0..1 so pages two or
        // more away get the same look as direct neighbours. Example: current page 3 with offset
        // fraction 0.4 gives 0.6 for page 3 and 0.4 for page 4.
        val pageOffset =
            (
                (pagerState.currentPage - page) +
                    pagerState.currentPageOffsetFraction
                ).absoluteValue.coerceIn(0f, 1f)

        // Scale down the side pages slightly
        val scale = lerp(
            start = 0.85f,
            stop = 1f,
            fraction = 1f - pageOffset
        )
        scaleX = scale
        scaleY = scale

        // Fade the side pages as well
        alpha = lerp(
            start = 0.5f,
            stop = 1f,
            fraction = 1f - pageOffset
        )
    }
}
