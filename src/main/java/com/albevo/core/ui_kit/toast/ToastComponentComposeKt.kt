/*
 * Draws a toast card in Compose and a demo screen that shows its variants. AnimatedToast fades a
 * rounded row in and out according to its visible flag. The row holds an optional icon, a title
 * with an optional description, and optional action text. SimpleToastComponent owns that flag. It
 * shows the toast once it enters composition. Unless the toast is pinned, it hides it after the
 * display time, waits for the fade, then calls onDismiss. The action also hides and dismisses it.
 * ToastTestScreen lays out fixed and switch-configured toasts, and a tap passes a
 * ToastComponentState describing the tapped toast to content.
 */
package com.albevo.core.ui_kit.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.uicompose.extensions.debouncedClickable
import switchstyle.Switch
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastComponentState
import toast.ToastPaddingConfig
import theme.AppTheme
import theme.getTypography
import tokens.ChipColorTokens
import tokens.DrawableTokens
import tokens.StringTokens
import tokens.ThemeDimens

/**
 * Stateless renderer: the caller decides visibility. An empty description or actionText, or a null
 * iconRes, drops that part of the layout, and durationMillis here is the fade length, not how long
 * the toast stays on screen.
 */
@Composable
private fun AnimatedToast(
    modifier: Modifier = Modifier,
    paddingConfig: ToastPaddingConfig = ToastPaddingConfig.defaultPadding,
    visible: Boolean,
    title: String,
    description: String = "",
    actionText: String = "",
    onActionClick: () -> Unit = {},
    onToastClick: () -> Unit = {},
    iconRes: Int? = null,
    durationMillis: Int = 300
) {
    // Enter and exit use the same tween, so a fade out takes the same durationMillis as the fade
    // in (300 ms by default).
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = FastOutSlowInEasing
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = FastOutSlowInEasing
            )
        )
    ) {
        // Modifier order matters here. The first padding is the outer margin (theme values at the
        // sides, paddingConfig at top and bottom). Clip comes before the click handler and the
        // background so both are confined to the rounded shape. The last padding is the inner
        // spacing around the content, where the end side reuses the horizontal padding token
        // instead of toastSpacing.
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(ThemeDimens.toastHorizontalPadding),
                    top = paddingConfig.top.dp,
                    end = dimensionResource(ThemeDimens.toastHorizontalPadding),
                    bottom = paddingConfig.bottom.dp
                )
                .wrapContentHeight()
                .defaultMinSize(minHeight = dimensionResource(ThemeDimens.toastMinHeight))
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(ThemeDimens.toastCornerRadius)))
                .debouncedClickable {
                    // The whole card is the tap target, separate from the action text's own
                    // handler.
                    onToastClick()
                }
                .background(color = colorResource(ChipColorTokens.toastBackground))
                .padding(
                    start = dimensionResource(ThemeDimens.toastSpacing),
                    top = dimensionResource(ThemeDimens.toastSpacing),
                    end = dimensionResource(ThemeDimens.toastHorizontalPadding),
                    bottom = dimensionResource(ThemeDimens.toastSpacing)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            iconRes?.let {
                ToastIcon(iconRes)
            }
            // Weight 1 lets the text column take all width left after the icon and action, which
            // keeps the action text at the end edge.
            Column(modifier = Modifier.weight(1f)) {
                ToastTitle(title, description)
            }
            // An empty string is the signal for no action, so onActionClick can never fire when
            // actionText is empty.
            if (actionText.isNotEmpty()) {
                ToastClickableText(
                    text = actionText,
                    onClick = onActionClick
                )
            }
        }
    }
}

@Composable
fun ToastTestScreen(content: (ToastComponentState) -> Unit = {}) {
    // One pin flag is shared by every sample toast and is copied into each emitted state at tap
    // time.
    var isPinned by remember { mutableStateOf(false) }
    // Captured here because stringResource is composable and can't run inside the click lambdas
    // below, so the titles are resolved through the context there instead.
    val context = LocalContext.current

    AppTheme {
        Column {
            Row(modifier = Modifier.padding(8.dp)) {
                Text(
                    "Pinned",
                    modifier = Modifier.padding(8.dp),
                    style = getTypography().label.regular
                )
                // The switch ignores the value it is given and just flips the flag.
                Switch(
                    CheckableState(true, isPinned),
                    onCheckedChange = { isPinned = !isPinned }
                )
            }

            // The emitted state mirrors what is drawn. The title goes in as a resolved string,
            // while description and action text (in later samples) go in as string resource ids,
            // not text.
            AnimatedToast(
                visible = true,
                title = stringResource(StringTokens.toastTitle),
                onToastClick = {
                    content(
                        ToastComponentState(
                            title = ContextCompat.getString(context, StringTokens.toastTitle),
                            icon = DrawableTokens.toastIcon,
                            isPinned = isPinned
                        )
                    )
                },
                iconRes = DrawableTokens.toastIcon
            )
            AnimatedToast(
                visible = true,
                title = stringResource(StringTokens.toastTitle),
                description = stringResource(StringTokens.toastDescription),
                onToastClick = {
                    content(
                        ToastComponentState(
                            title = ContextCompat.getString(context, StringTokens.toastTitle),
                            description = StringTokens.toastDescription,
                            icon = DrawableTokens.toastIcon,
                            isPinned = isPinned
                        )
                    )
                },
                iconRes = DrawableTokens.toastIcon
            )
            AnimatedToast(
                visible = true,
                title = stringResource(StringTokens.actionToastTitle),
                actionText = stringResource(StringTokens.toastActionText),
                onToastClick = {
                    content(
                        ToastComponentState(
                            title = ContextCompat.getString(context, StringTokens.actionToastTitle),
                            actionButtonText = StringTokens.toastActionText,
                            icon = DrawableTokens.toastIcon,
                            isPinned = isPinned
                        )
                    )
                },
                iconRes = DrawableTokens.toastIcon
            )
            // The only fixed sample without an icon, and its state leaves the icon unset to match.
            AnimatedToast(
                visible = true,
                title = stringResource(StringTokens.toastTitle),
                onToastClick = {
                    content(
                        ToastComponentState(
                            title = ContextCompat.getString(context, StringTokens.toastTitle),
                            isPinned = isPinned
                        )
                    )
                }
            )
            AnimatedToast(
                visible = true,
                title = stringResource(StringTokens.buttonToastTitle),
                actionText = stringResource(StringTokens.toastButtonText),
                onToastClick = {
                    content(
                        ToastComponentState(
                            title = ContextCompat.getString(context, StringTokens.buttonToastTitle),
                            actionButtonText = StringTokens.toastButtonText,
                            icon = DrawableTokens.toastIcon,
                            isPinned = isPinned
                        )
                    )
                },
                iconRes = DrawableTokens.toastIcon
            )
            AnimatedToast(
                visible = true,
                title = stringResource(StringTokens.fullToastTitle),
                description = stringResource(StringTokens.fullToastDescription),
                actionText = stringResource(StringTokens.toastButtonText),
                onToastClick = {
                    content(
                        ToastComponentState(
                            title = ContextCompat.getString(context, StringTokens.fullToastTitle),
                            description = StringTokens.fullToastDescription,
                            actionButtonText = StringTokens.toastButtonText,
                            icon = DrawableTokens.toastIcon,
                            isPinned = isPinned
                        )
                    )
                },
                iconRes = DrawableTokens.toastIcon
            )

            // Configurable toast
            var description by remember { mutableStateOf(false) }
            var icon by remember { mutableStateOf(false) }
            var actionButton by remember { mutableStateOf(false) }
            // The three switches below choose which optional parts the last toast shows.
            Row(modifier = Modifier.padding(8.dp)) {
                Text(
                    "Description",
                    modifier = Modifier.padding(8.dp),
                    style = getTypography().label.regular
                )
                Switch(
                    CheckableState(true, description),
                    onCheckedChange = { description = !description }
                )
                Text(
                    "Icon",
                    modifier = Modifier.padding(8.dp),
                    style = getTypography().label.regular
                )
                Switch(
                    CheckableState(true, icon),
                    onCheckedChange = { icon = !icon }
                )
                Text(
                    "Button",
                    modifier = Modifier.padding(8.dp),
                    style = getTypography().label.regular
                )
                Switch(
                    CheckableState(true, actionButton),
                    onCheckedChange = { actionButton = !actionButton }
                )
            }
            // Each flag drives both the drawn toast and the emitted state. When a flag is off, the
            // drawn value is an empty string (or a null icon) and the state value is null, so both
            // sides agree on which parts are absent.
            AnimatedToast(
                visible = true,
                title = stringResource(StringTokens.customToastText),
                description = if (description) stringResource(StringTokens.customToastText) else "",
                actionText = if (actionButton) stringResource(StringTokens.toastButtonText) else "",
                onToastClick = {
                    content(
                        ToastComponentState(
                            title = ContextCompat.getString(context, StringTokens.customToastText),
                            description = if (description) StringTokens.customToastText else null,
                            actionButtonText = if (actionButton) StringTokens.toastButtonText else null,
                            icon = if (icon) DrawableTokens.toastIcon else null,
                            isPinned = isPinned
                        )
                    )
                },
                iconRes = if (icon) DrawableTokens.toastIcon else null
            )
        }
    }
}

/**
 * Decorative leading icon, sized by the theme, with end padding that separates it from the text
 * column.
 */
@Composable
private fun ToastIcon(iconRes: Int) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = "",
        modifier = Modifier
            .padding(end = dimensionResource(ThemeDimens.toastSpacing))
            .size(dimensionResource(ThemeDimens.toastIconSize))
    )
}

/**
 * Emits its texts straight into the caller's Column, so the description stacks under the title,
 * offset by toastTextSpacing, and is skipped when empty.
 */
@Composable
private fun ToastTitle(title: String, description: String = "") {
    Text(
        text = title,
        modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically),
        color = colorResource(ChipColorTokens.toastText),
        style = getTypography().body.medium
    )
    if (description.isNotEmpty()) {
        Text(
            text = description,
            modifier = Modifier
                .padding(top = dimensionResource(ThemeDimens.toastTextSpacing))
                .wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(ChipColorTokens.toastText),
            style = getTypography().body.regular
        )
    }
}

/**
 * The text is wrapped in an annotated string only to colour it with the toast text colour. The
 * character offset ClickableText reports is discarded, so a tap anywhere on the text runs onClick.
 */
@Composable
private fun ToastClickableText(
    text: String = "",
    onClick: () -> Unit = {}
) {
    val linkPadding = Modifier.padding(start = dimensionResource(ThemeDimens.toastSpacing))
    val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(color = colorResource(ChipColorTokens.toastText))) {
            append(text)
        }
    }
    ClickableText(
        text = annotatedText,
        modifier = linkPadding,
        style = getTypography().body.medium,
        onClick = { onClick() }
    )
}

/**
 * Stateful wrapper that controls the timing around AnimatedToast. Here durationMillis is how long
 * the toast stays on screen, while the fade keeps AnimatedToast's 300 ms default because it is not
 * passed through.
 */
@Composable
fun SimpleToastComponent(
    modifier: Modifier = Modifier,
    paddingConfig: ToastPaddingConfig = ToastPaddingConfig.defaultPadding,
    title: String,
    description: String = "",
    actionText: String = "",
    onActionClick: () -> Unit = {},
    onToastClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    iconRes: Int? = null,
    isPinned: Boolean = false,
    durationMillis: Long = 6000L
) {
    // Starting hidden makes the switch to true in the effect below play the fade-in, instead of
    // the toast appearing already shown.
    var isVisible by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Handle visibility and auto-dismiss
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so this runs once per entry into composition, and isPinned
        // is read only at that moment. Pinning or unpinning later neither starts nor stops the
        // timer.
        coroutineScope.launch {
            isVisible = true
            // With the default 6000 ms, the toast starts fading out at about 6000 ms, and
            // onDismiss runs at about 6300 ms, after the 300 ms fade.
            if (!isPinned) {
                delay(durationMillis)
                isVisible = false
                // This 300 ms must track AnimatedToast's fade duration. If it were shorter,
                // onDismiss could remove the toast mid-fade.
                delay(300) // Wait for animation to complete
                onDismiss()
            }
        }
    }

    // Tapping the card only forwards onToastClick and leaves the toast visible. Only the timer and
    // the action path hide it.
    AnimatedToast(
        modifier = modifier,
        paddingConfig = paddingConfig,
        visible = isVisible,
        title = title,
        description = description,
        actionText = actionText,
        onActionClick = {
            isVisible = false
            coroutineScope.launch {
                // Order on action: the fade starts and the caller's onActionClick runs right away,
                // and onDismiss follows once the 300 ms fade has had time to finish.
                delay(300) // Wait for animation to complete
                onDismiss()
            }
            onActionClick()
        },
        onToastClick = onToastClick,
        iconRes = iconRes
    )
}
