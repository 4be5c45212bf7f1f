package com.calleria.forefront.account.presentation.loyalty.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.calleria.forefront.ResourceIds
import com.calleria.utils.formatDateLabel as format
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.DrawTextButton
import com.albevo.uicompose.widgets.RemoteImage
import app.result2.Result2
import app.rewards.model.Achievement
import theme.appTypography

@Composable
fun AchievementsCard(
    state: Result2<AchievementsViewState>,
) {
    // A failed load renders nothing at all, so the whole card, header included, disappears instead
    // of showing an error.
    if (state !is Result2.Failure) {
        Column(
            Modifier
                .padding(
                    top = dimensionResource(AppDimens.screenPadding),
                    bottom = dimensionResource(AppDimens.sectionBottomPadding)
                )
        ) {
            // Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(AppDimens.screenPadding)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                if (state is Result2.Loading) {
                    // These two shimmer boxes are placeholders for the header title and the action
                    // button while loading.
                    Box(
                        Modifier
                            .height(28.dp)
                            .width(219.dp)
                            .background(
                                shimmerBrush(color = colorResource(AppColors.shimmer)),
                                RoundedCornerShape(dimensionResource(AppDimens.cornerRadius))
                            )
                    )

                    Box(
                        Modifier
                            .height(28.dp)
                            .width(65.dp)
                            .background(
                                shimmerBrush(color = colorResource(AppColors.shimmer)),
                                RoundedCornerShape(dimensionResource(AppDimens.cornerRadius))
                            )
                    )
                }
                if (state is Result2.Success) {
                    val viewState = state.data

                    Text(
                        modifier = Modifier
                            .padding(
                                vertical = dimensionResource(AppDimens.headerVerticalPadding)
                            ),
                        text = stringResource(ResourceIds.achievementsHeader),
                        style = appTypography().heading.medium,
                        color = colorResource(AppColors.textPrimary)
                    )

                    DrawTextButton(
                        text = stringResource(ResourceIds.achievementsAction),
                        style = ButtonStyle2.Text(),
                        onClick = { viewState.onSeeAllClick() }
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(AppDimens.screenPadding)))

            LazyRow(
                contentPadding = PaddingValues(horizontal = dimensionResource(AppDimens.screenPadding)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(AppDimens.itemSpacing))
            ) {
                // Success and Loading are mutually exclusive, so the row holds either the real
                // achievements or the five placeholders, never both.
                if (state is Result2.Success) {
                    val viewState = state.data

                    // The index is ignored and no key is given, so items are tracked by position
                    // in the list.
                    itemsIndexed(viewState.achievements) { _, achievement ->
                        AchievementItem(
                            achievement = achievement,
                            mode = viewState.mode,
                            onClick = viewState.onAchievementClick
                        )
                    }
                }

                if (state is Result2.Loading) {
                    // Five placeholders of 109 by 98 dp match an item's width and image size, so
                    // the row keeps roughly its loaded shape while shimmering.
                    items(5) {
                        Box(
                            Modifier
                                .size(109.dp, 98.dp)
                                .background(
                                    shimmerBrush(color = colorResource(AppColors.shimmer)),
                                    RoundedCornerShape(dimensionResource(AppDimens.cornerRadius))
                                )
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AchievementItem(
    achievement: Achievement,
    mode: AchievementsViewState.Mode,
    onClick: (Achievement) -> Unit,
) {
    // Bold titles appear only for achieved items in DATE mode; every other combination uses the
    // regular weight.
    val titleStyle = if (mode == AchievementsViewState.Mode.DATE && achievement.isAchieved) {
        appTypography().body.bold
    } else {
        appTypography().body.regular
    }
    val titleColor = if (achievement.isAchieved) {
        colorResource(AppColors.textPrimary)
    } else {
        colorResource(AppColors.textSecondary)
    }

    // Not yet achieved items are shown in grayscale
    val colorFilter = if (achievement.isAchieved) {
        null
    } else {
        // Saturation 0 turns the image grayscale, which marks the achievement as not yet achieved;
        // achieved items pass a null filter and keep their colors.
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    }

    Column(
        Modifier
            .fillMaxHeight()
            .width(109.dp)
            .clickable(onClick = { onClick(achievement) }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RemoteImage(
            url = achievement.image,
            modifier = Modifier
                .size(98.dp)
                .aspectRatio(1f),
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )

        Spacer(modifier = Modifier.height(dimensionResource(AppDimens.itemSpacing)))

        Text(
            text = achievement.title,
            style = titleStyle,
            color = titleColor,
            textAlign = TextAlign.Center,
            maxLines = 2,
            minLines = if (mode == AchievementsViewState.Mode.DATE) 1 else 2,
            overflow = TextOverflow.Ellipsis
        )

        if (mode == AchievementsViewState.Mode.DATE) {
            val achievedDate = achievement.achievedDate
            // An item in DATE mode without an achieved date simply drops the date line rather than
            // showing a blank one.
            if (achievedDate != null) {
                Text(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = achievedDate.format(),
                    style = appTypography().caption.regular,
                    color = colorResource(AppColors.textTertiary),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}
