/*
 * Renders a loyalty FAQ screen in Jetpack Compose from the state flow that a LoyaltyFaqActions
 * controller exposes. LoyaltyFaqScreen collects that state, draws a title bar whose back button
 * calls the controller, and crossfades between a centered spinner while the state is Loading and a
 * lazy list of banners otherwise. LoadedFaq turns each Banner into a UI item: gradient banners
 * become image cards with a two-colour horizontal gradient, and text banners become collapsible
 * question cells. Each collapsible cell keeps its own open or closed flag in saveable state, so
 * expanding an answer never goes through the controller.
 */
package com.calleria.forefront.account.presentation.loyalty.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.rewards.model.Banner
import theme.typography
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.calleria.forefront.AppIcons
import com.calleria.forefront.ResourceIds
import com.calleria.ui.ResourceHolder
import com.calleria.utils.ColorParser
import com.albevo.core.ui_kit.cells.base.CellIndexProvider
import com.albevo.core.ui_kit.cells.set_18.Set18Component
import com.albevo.core.ui_kit.cells.set_18.Set18Item
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.titledAppBar

@Composable
fun LoyaltyFaqScreen(controller: LoyaltyFaqActions) {
    // Reading .value here makes the whole screen recompose on every new state, and collection
    // pauses while the lifecycle is below STARTED.
    val uiState = controller.state.collectAsStateWithLifecycle().value
    val cornerRadius = dimensionResource(AppDimens.smallCornerRadius)

    // Clipping before background makes the white fill follow the rounded top corners; the nested
    // scroll interop connection lets the inner lazy list cooperate with a scrolling View-based
    // parent.
    Column(
        modifier = Modifier.fillMaxSize()
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(color = colorResource(AppColors.white))
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The bar only forwards the back click to controller.onBack and does no navigation itself.
        titledAppBar(
            stringResource(ResourceIds.loyalty_faq_title),
            Modifier.padding(all = 6.dp),
            { controller.onBack() },
            ImageVector.vectorResource(AppIcons.back),
            true,
            titleColor = Color.Black,
            titleStyle = typography.title.medium,
        )

        // The target is a Boolean, so a fade only runs when Loading starts or ends, and a new
        // Loaded list replaces the old one without animation. The cast relies on every non-Loading
        // state being Loaded.
        Crossfade(
            modifier = Modifier.fillMaxSize(),
            targetState = uiState is LoyaltyFaqUiState.Loading,
            label = "",
        ) { isLoading ->
            if (isLoading) LoadingIndicator()
            else LoadedFaq((uiState as LoyaltyFaqUiState.Loaded).items)
        }
    }
}

@Composable
fun LoadedFaq(items: List<Banner>) {
    CellIndexProvider {
        LazyColumn(
            modifier = Modifier,
        ) {
            // Items have no explicit keys, so the saveable expansion state of each text cell is
            // tied to its list position rather than to the banner itself.
            itemsIndexed(items) { i, item ->
                when (item) {
                    is Banner.GradientBanner -> {
                        // run puts parseHexColor in scope for both colour fields of the banner.
                        ColorParser.run {
                            val startColor = parseHexColor(item.backgroundColorFrom)
                            val endColor = parseHexColor(item.backgroundColorTo)

                            // If either hex colour fails to parse, the whole banner is skipped and
                            // that list slot renders nothing.
                            if (startColor != null && endColor != null) {
                                FaqItem(
                                    title = item.title,
                                    text = item.description,
                                    imageUrl = item.image,
                                    startColor = Color(startColor),
                                    endColor = Color(endColor),
                                )
                            }
                        }
                    }
                    is Banner.TextBanner -> {
                        // Divider only between consecutive text items
                        val shouldDrawTopDivider = items.getOrNull(i - 1) is Banner.TextBanner
                        // For items [Text, Text, Gradient, Text], index 0 gets no divider because
                        // getOrNull(-1) is null, index 1 gets one, and index 3 gets none because
                        // index 2 is a gradient banner.
                        ExpandableFaqCell(
                            title = item.title,
                            text = item.description,
                            index = i,
                            showTopDivider = shouldDrawTopDivider,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a gradient card with the text on the left and an image on the right; padding comes before
 * clip and background, so the spacing sits outside the rounded gradient.
 */
@Composable
fun FaqItem(
    title: String,
    text: String,
    imageUrl: String,
    startColor: Color,
    endColor: Color,
) = Row(
    modifier = Modifier
        .padding(horizontal = dimensionResource(AppDimens.padding2), vertical = 6.dp)
        .clip(RoundedCornerShape(dimensionResource(AppDimens.smallCornerRadius)))
        .background(
            brush = Brush.horizontalGradient(listOf(startColor, endColor)),
        )
) {
    // weight(1f) gives the text column all the width left after the image, so long text wraps
    // instead of pushing the image out of the row.
    Column(
        modifier = Modifier
            .padding(start = dimensionResource(AppDimens.padding2), top = dimensionResource(AppDimens.padding3))
            .weight(1.0F)
    ) {
        Text(
            text = title,
            style = typography.title.medium,
            color = colorResource(AppColors.black),
        )
        Text(
            modifier = Modifier.padding(top = dimensionResource(AppDimens.padding1)),
            text = text,
            style = typography.body.medium,
            color = colorResource(AppColors.black),
        )
    }
    Column(
        modifier = Modifier,
    ) {
        // FillBounds stretches the image to exactly 127 by 152 dp, so the source aspect ratio is
        // not kept.
        RemoteImage(
            modifier = Modifier
                .width(127.dp)
                .height(152.dp),
            url = imageUrl,
            contentScale = ContentScale.FillBounds,
        )
    }
}

@Composable
fun ExpandableFaqCell(
    title: String,
    text: String,
    index: Int,
    showTopDivider: Boolean,
) {
    // rememberSaveable keeps the flag across configuration changes and while the cell is scrolled
    // out of the lazy list.
    val visibleText = rememberSaveable { mutableStateOf(false) }

    // The chevron is derived from the same flag that the click toggles, so the icon always matches
    // whether the answer is showing.
    Set18Component(
        item = Set18Item(
            title = ResourceHolder.Str(title),
            null,
            endIconRes = if (visibleText.value) AppIcons.chevronUp else AppIcons.chevronDown,
            endIconTint = AppColors.chevronTint,
            showTopDivider = showTopDivider,
        ),
        index = index,
        onClick = { visibleText.value = !visibleText.value },
    )

    // The answer expands and fades in together, and it collapses and fades out together when the
    // flag clears.
    AnimatedVisibility(
        visible = visibleText.value,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        // The top padding is zero so the answer sits directly under the question row.
        Text(
            modifier = Modifier
                .padding(
                    start = dimensionResource(AppDimens.padding2),
                    top = 0.dp,
                    end = dimensionResource(AppDimens.padding2),
                    bottom = dimensionResource(AppDimens.padding2),
                ),
            text = text,
            style = typography.body.regular,
            color = colorResource(AppColors.dark),
        )
    }
}

/**
 * Fills whatever space the crossfade gives it and centres the spinner there, so it appears in the
 * middle of the area below the title bar.
 */
@Composable
fun LoadingIndicator() = Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
) {
    CircularProgressIndicator(
        color = colorResource(AppColors.appTheme),
    )
}
