/*
 * Renders a problem or empty-state block from a ProblemComponentState in one column. It first
 * picks four colour resource ids from either the normal or the inverted set. It then lays out the
 * icon, optional title, subtitle and optional action button in that order. The title and subtitle
 * stretch to full width with horizontalPadding on both sides, while the icon and button stay
 * centred. All colours and strings are resource ids, resolved while composing.
 */
package app.ui.problem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.rippleClickable
import com.albevo.uicompose.widgets.problem.IconSize
import com.albevo.uicompose.widgets.problem.ProblemComponentState
import kotlin.properties.Delegates
import app.res.colors.ColorIds
import app.res.colors.AppDimens
import app.theme.getColors
import app.theme.getTypography

/**
 * Shows an icon, an optional title, a subtitle and an optional button, stacked and centred.
 * isBlackStyle picks the inverted colour set for the icon, title, subtitle and button.
 */
@Composable
fun ProblemState(
    problemState: ProblemComponentState,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
) {
    // Delegates.notNull makes each colour throw if it is read before assignment. Both branches
    // below set all four, so every read in the layout sees a value.
    var iconColor by Delegates.notNull<Int>()
    var titleColor by Delegates.notNull<Int>()
    var subtitleColor by Delegates.notNull<Int>()
    var buttonColor by Delegates.notNull<Int>()

    if (problemState.isBlackStyle) {
        iconColor = ColorIds.problemIconInverted
        titleColor = ColorIds.problemTitleInverted
        subtitleColor = ColorIds.problemSubtitleInverted
        // In the inverted set, the button background reuses problemIconInverted, since no separate
        // inverted button id is used.
        buttonColor = ColorIds.problemIconInverted
    } else {
        iconColor = ColorIds.problemIcon
        titleColor = ColorIds.problemTitle
        // The subtitle colour comes from the caller only in the normal set. Inverted mode ignores
        // descriptionTextColor.
        subtitleColor = problemState.descriptionTextColor
        buttonColor = ColorIds.problemButton
    }

    // The caller's modifier is applied only to this Column. Each child starts from a fresh
    // Modifier and is centred or stretched within it.
    Column(
        modifier = modifier
    ) {
        // Color.Unspecified keeps the icon's own colours when isMultiColorIcon is set. A NORMAL icon
        // size wraps its height, and any other size forces a square of that many dp.
        Icon(
            painter = painterResource(problemState.iconResId),
            contentDescription = "Problem image dino",
            tint = if (problemState.isMultiColorIcon) Color.Unspecified else colorResource(iconColor),
            modifier = (if (problemState.iconSize != IconSize.NORMAL) Modifier.size(problemState.iconSize.size.dp) else Modifier.wrapContentHeight())
                .align(Alignment.CenterHorizontally)
        )
        // The title is left out when titleResId is null, and the subtitle then sits directly under
        // the icon.
        if (problemState.titleResId != null) {
            // The title sits 12dp below the icon in bold headline type, coloured from titleColor.
            Text(
                text = stringResource(problemState.titleResId!!),

                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = horizontalPadding,
                        top = 12.dp,
                        end = horizontalPadding
                    ),
                color = colorResource(titleColor),
                style = getTypography().headline.bold,
                textAlign = TextAlign.Center
            )
        }
        // The subtitle always shows, 8dp below the title if there is one and below the icon
        // otherwise. In the normal set its colour is the caller's descriptionTextColor, which goes
        // through colorResource and so must be a colour resource id.
        Text(
            text = stringResource(problemState.descriptionResId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = 8.dp,
                    end = horizontalPadding
                ),
            color = colorResource(subtitleColor),
            style = getTypography().body.regular,
            textAlign = TextAlign.Center
        )
        // The button is drawn only when actionButtonTextResId is set, and clicks go to onAction.
        if (problemState.actionButtonTextResId != null) {
            // One shape serves both the background and the clip, so the painted corners and the
            // clipped ripple area match.
            val shape = RoundedCornerShape(dimensionResource(AppDimens.buttonCornerRadius))
            // Modifier order matters here. Padding comes before background, so the 8dp sides and
            // 12dp top lie outside the coloured area. Height then fixes the coloured part to
            // buttonHeight, and rippleClickable comes after clip, so the ripple stays inside the
            // rounded shape.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = 8.dp,
                        top = 12.dp,
                        end = 8.dp
                    )
                    .background(
                        color = colorResource(buttonColor),
                        shape = shape
                    )
                    .clip(shape)
                    .height(dimensionResource(AppDimens.buttonHeight))
                    .rippleClickable(
                        rippleColor = colorResource(getColors().ripple),
                        onClick = problemState.onAction
                    ),
            ) {

                // The button label reuses titleColor rather than a colour of its own and is held
                // to one line. Its 40dp on each side, together with wrapContentWidth, sets the
                // button's width.
                Text(
                    text = stringResource(problemState.actionButtonTextResId!!),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 40.dp),
                    color = colorResource(titleColor),
                    maxLines = 1,
                    style = getTypography().body.semiBold,

                    )
            }
        }
    }
}
