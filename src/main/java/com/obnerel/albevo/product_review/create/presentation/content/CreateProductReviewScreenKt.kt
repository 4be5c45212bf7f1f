/*
 * Renders a sheet-style form for reviewing one product: a header with the product image and names,
 * a rating bar, a review text field, an anonymous-sending toggle and a send button pinned over the
 * bottom of the form. Data flows one way. The composable reads the current
 * CreateProductReviewUiState and reports each user change through a callback, so nothing on screen
 * changes until the caller supplies a new state. While isLoading is true, every input is disabled
 * and the send button shows its loading state. The scroll position picks the bottom bar's styling,
 * and each text edit scrolls the form to its end.
 */
package com.obnerel.albevo.product_review.create.presentation.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.calleria.ui.ResourceHolder
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewUiState
import com.obnerel.albevo.product_review.model.Rating
import com.obnerel.albevo.product_review.model.ReviewableProductItem
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_9.Set9Item
import com.albevo.core.ui_kit.cells.set_9.Set9Component
import com.albevo.core.ui_kit.common.ActionToolBar
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.advanceShadow
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.TextField
import com.albevo.uicompose.widgets.PrimaryButton
import kotlinx.coroutines.launch
import resources.AppColors
import resources.Drawables
import resources.Icons
import resources.Spacing
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.StringResolver
import app.ui.widgets.Badge
import app.ui.widgets.Caption
import app.ui.widgets.RatingBar

/**
 * Stateless apart from remembered focus and scroll state: every value shown comes from uiState,
 * and every edit goes out through one of the five callbacks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CreateProductReviewScreen(
    uiState: State<CreateProductReviewUiState>,
    onNavigationButtonClick: () -> Unit,
    onRatingChanged: (Rating) -> Unit,
    onReviewTextChanged: (String) -> Unit,
    onSendAnonymousChanged: (Boolean) -> Unit,
    onSendButtonClick: () -> Unit,
) {
    // Remembered so the same requester survives recomposition; it is passed only to the review
    // text field.
    val sendFocusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()
    val scrollCoroutineScope = rememberCoroutineScope()
    // Reads two nested State values during composition, so a change to either the outer UI state
    // or the inner review data recomposes this screen.
    val reviewData = uiState.value.reviewDataState.value
    val canScrollForward by remember {
        derivedStateOf {
            scrollState.canScrollForward
        }
    }
    // derivedStateOf makes this recompose only when the flag flips, not on every scrolled pixel;
    // it drives the bottom bar styling further down.
    val canScrollBackward by remember {
        derivedStateOf {
            scrollState.canScrollBackward
        }
    }
    // item and isLoading are read once per composition and shared by all the child widgets below.
    val item: ReviewableProductItem = uiState.value.item
    val isLoading = uiState.value.isLoading

    // Providing null disables the overscroll effect for the scrolling column inside this block.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // Only the top corners use this radius, so the screen has a rounded top edge and square
        // bottom corners.
        val topBarCornerRadius = DimenResolver.resolve(Spacing.sheetCornerRadius)

        // Resolved during composition and captured by the draw lambda on the product image, which
        // runs later during drawing.
        val imageOverlay = ColorResolver.resolve(AppColors.imageOverlay)

        // The Box stacks the toolbar, the scrolling form and the send button; the button is
        // aligned to the bottom and drawn over the form.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topStart = topBarCornerRadius,
                        topEnd = topBarCornerRadius,
                    )
                )
                .background(ColorResolver.resolve(AppColors.screenBackground)),
        ) {
            // The transparent background lets the clipped Box background show through behind the
            // toolbar.
            ActionToolBar(
                title = StringResolver.resolve(Drawables.screenTitle),
                navigationIconId = Icons.navigationIcon,
                backgroundColorId = android.R.color.transparent,
                onNavigationIconClick = onNavigationButtonClick,
            )
            val cardCornerRadius = DimenResolver.resolve(Spacing.cardCornerRadius)
            // verticalScroll comes before padding, so the padding scrolls with the content. Shadow
            // and background come after padding, so the card is drawn inset by that padding and
            // the 240dp bottom gap stays outside the card.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(
                        start = DimenResolver.resolve(Spacing.horizontalPadding),
                        top = DimenResolver.resolve(Spacing.contentTopPadding),
                        end = DimenResolver.resolve(Spacing.horizontalPadding),
                        // leaves room for the send button pinned at the bottom
                        bottom = 240.dp
                    )
                    .fillMaxWidth()
                    .advanceShadow(
                        Color.Black.copy(alpha = 0.08f),
                        cardCornerRadius,
                        70.dp
                    )
                    .background(
                        color = ColorResolver.resolve(AppColors.cardBackground),
                        shape = RoundedCornerShape(size = cardCornerRadius)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // IntrinsicSize.Min limits the row to its tallest child's minimum height, so the
                // text column, which fills that height, can center its content against the 68dp
                // image.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .padding(DimenResolver.resolve(Spacing.horizontalPadding)),
                ) {
                    RemoteImage(
                        url = item.productImageUrl,
                        modifier = Modifier
                            .clip(RoundedCornerShape(size = DimenResolver.resolve(Spacing.imageCornerRadius)))
                            .drawWithContent {
                                drawContent()
                                drawRect(imageOverlay)
                            }
                            .size(68.dp),
                        placeholder = Icons.imagePlaceholder,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = DimenResolver.resolve(Spacing.horizontalPadding),
                                end = DimenResolver.resolve(Spacing.productInfoEndPadding)
                            ),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // The spacer appears only when both texts are present; for example, a
                        // blank unit name with a product name gives just the caption, with no gap
                        // above it.
                        if (item.businessUnitName.isNotBlank()) {
                            Badge(name = item.businessUnitName)
                            if (item.productName.isNotBlank()) {
                                HeightSpacer(Spacing.smallSpacing)
                            }
                        }
                        if (item.productName.isNotBlank()) {
                            Caption(name = item.productName, textAlign = TextAlign.Center)
                        }
                    }
                }
                // The bar shows the value from the review data and hands each new Rating straight
                // to the caller; it cannot be changed while a send is in progress.
                RatingBar(
                    rating = reviewData.rating.ratingValue,
                    enabled = !isLoading,
                    onRatingChanged = onRatingChanged
                )
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = DimenResolver.resolve(Spacing.horizontalPadding),
                            top = DimenResolver.resolve(Spacing.reviewFieldTopPadding),
                            end = DimenResolver.resolve(Spacing.horizontalPadding)
                        ),
                    text = reviewData.reviewText,
                    onTextChanged = { text ->
                        onReviewTextChanged(text)
                        scrollCoroutineScope.launch {
                            scrollState.scrollTo(scrollState.maxValue)
                        }
                    },
                    placeholder = StringResolver.resolve(Drawables.reviewHint),
                    minLines = 4,
                    requester = sendFocusRequester,
                    colorIdCursor = AppColors.reviewFieldColor,
                    isEnabled = !isLoading,
                )
                // This local item shadows the product item for the rest of the column, so any
                // later use of item in this scope refers to the toggle row, not the product.
                val item = Set9Item(
                    title = ResourceHolder.StrRes(Drawables.sendAnonymousTitle),
                    caption = ResourceHolder.StrRes(Drawables.sendAnonymousCaption),
                    null,
                    checkableState = CheckableState(
                        isEnabled = !isLoading,
                        isChecked = reviewData.isSendAnonymous,
                    ),
                )
                // The click callback ignores the Set9Item it receives and requests the negation of
                // the current isSendAnonymous value. The checkbox changes only when the caller
                // returns a new state.
                Set9Component(item,
                    0,
                    { _: Set9Item ->
                        onSendAnonymousChanged(!reviewData.isSendAnonymous)
                    },
                    Modifier.padding(
                        horizontal = DimenResolver.resolve(Spacing.smallSpacing),
                        vertical = DimenResolver.resolve(Spacing.verticalPadding)
                    )
                )
            }

            // align is available here from the enclosing Box scope and pins the button container
            // to the bottom center.
            val alignedModifier = Modifier.align(Alignment.BottomCenter)
            // At the top of the form (scroll value 0) canScrollBackward is false, and the bar uses
            // the screen background so it blends in. Once scrolled, dark theme gets the bar color
            // alone, while light theme also gets a shadow, with zIndex keeping that shadow above
            // the form.
            val buttonBoxModifier = if (canScrollBackward) {
                if (isSystemInDarkTheme()) {
                    alignedModifier.background(ColorResolver.resolve(AppColors.bottomBarBackground))
                } else {
                    alignedModifier
                        .advanceShadow(
                            Color.Black.copy(alpha = 0.12f),
                            0.dp,
                            46.dp,
                            10.dp,
                            7.dp
                        )
                        .zIndex(1f)
                        .background(ColorResolver.resolve(AppColors.bottomBarBackground))
                }
            } else {
                alignedModifier.background(ColorResolver.resolve(AppColors.screenBackground))
            }
            // Declared after the column, so the button container draws on top of the scrolled
            // content.
            Box(modifier = buttonBoxModifier) {
                // isLoading both shows the button's loading state and matches the disabled inputs
                // above; each click is passed straight to the caller.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DimenResolver.resolve(Spacing.horizontalPadding),
                            vertical = DimenResolver.resolve(Spacing.verticalPadding)
                        ),
                    title = StringResolver.resolve(Drawables.sendButtonText),
                    isLoading = isLoading,
                    onClick = onSendButtonClick
                )
            }
        }
    }
}
