/*
 * Draws a toolbar strip from a ToolbarState and forwards back and help taps to the caller's
 * callbacks. A full-height Box places its children by their own alignment. A back button sits at
 * the start, and the centre shows either a timer pill or a title. The end shows either a help
 * button or an empty spacer. Nothing here holds state, so each recomposition redraws the whole
 * strip from the given state.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.albevo.uicompose.extensions.debouncedClickable
import com.albevo.uicompose.widgets.drawClickableSurface

import theme.getTypography

import replacement.ui.ToolbarState
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.DrawableResolver
import vectorres.StringResolver
import themeids.Dimens
import themeids.ItemColorRes
import themeids.IconIds
import themeids.ItemStringRes

/**
 * Only the outer Box receives the caller's modifier; every inner element builds its own from
 * Modifier. Colours, sizes, icons and strings all come from the resolver objects.
 */
@Composable
internal fun MadeDecisionContent(state: ToolbarState, onBackClicked: () -> Unit, onHelpClicked: () -> Unit, modifier: Modifier=Modifier) {
       // Most children set their own align, so the TopStart content alignment only affects
       // children without one. The spacer in the final else branch is one of these.
       Box(
           modifier.fillMaxHeight(),
           contentAlignment = Alignment.TopStart
       ) {
           // The back button is two layers, a circular spacer with the icon centred over it, both
           // of size-driven layout inside this inner Box.
           Box(
               modifier = Modifier.align(Alignment.CenterStart),
               contentAlignment = Alignment.Center
           ) {
               // Draws a spacingLarge circle filled with the background colour behind the icon. It
               // is also clickable, so taps on the circle's area count as back taps, not only taps
               // on the icon itself.
               Spacer(
                   modifier = Modifier
                       .size(DimenResolver.resolve(Dimens.spacingLarge))
                       .clip(CircleShape)
                       .debouncedClickable {
                           // The spacer and the icon each invoke onBackClicked, so a tap on either
                           // layer triggers the same callback.
                           onBackClicked()
                       }
                       .background(ColorResolver.resolve(ItemColorRes.background))
               )
               // The icon has a null contentDescription, so accessibility services get no label
               // from it.
               Icon(
                   painter = DrawableResolver.resolve(IconIds.backIcon),
                   contentDescription = null,
                   modifier = Modifier.debouncedClickable(onClick = {
                       onBackClicked()
                   }),
                   tint = ColorResolver.resolve(ItemColorRes.iconTint)
               )
           }
           // The timer takes precedence over the title: a non-null timerState hides the title even
           // when titleResId is set, and if both are null the centre stays empty. The pill
           // background follows isTimerRunning: true picks highlightedBackground, false picks
           // defaultBackground.
           if (state.timerState != null) {
               // timerState is the non-null timer state. When highlighted is true, the pill uses the
               // highlighted background colour instead of the default one.
               state.timerState.let { timerState ->
                   Row(
                       modifier = Modifier
                           .clip(RoundedCornerShape(DimenResolver.resolve(Dimens.cornerRadius)))
                           .background(
                               ColorResolver.resolve(
                                   if (timerState.isTimerRunning) ItemColorRes.highlightedBackground
                                   else ItemColorRes.defaultBackground
                               )
                           )
                           .height(DimenResolver.resolve(Dimens.spacingLarge))
                           .padding(
                               horizontal = DimenResolver.resolve(Dimens.spacingSmall),
                               vertical = DimenResolver.resolve(Dimens.spacingMedium)
                           )
                           .align(Alignment.Center),
                       horizontalArrangement = Arrangement.Center,
                       verticalAlignment = Alignment.CenterVertically
                   ) {
                       // The help icon inside the pill is tinted with the same primaryText colour
                       // as the time text that follows it.
                       Icon(
                           painter = DrawableResolver.resolve(IconIds.helpIcon),
                           contentDescription = null,
                           tint = ColorResolver.resolve(ItemColorRes.primaryText)
                       )
                       // Padding of spacingXSmall at the start separates the time from the icon.
                       Text(
                           text = buildAnnotatedString {
                               // Tabular figures so the digits keep a fixed width
                               withStyle(SpanStyle(fontFeatureSettings = "tnum")) {
                                   // A null time becomes an empty string, so the pill still draws
                                   // with only the icon.
                                   append(timerState.time.orEmpty())
                               }
                           },
                           Modifier.padding(start = DimenResolver.resolve(Dimens.spacingXSmall)),
                           color = ColorResolver.resolve(ItemColorRes.primaryText),

                           style = getTypography().body.medium
                       )
                   }
               }

           } else if (state.titleResId != null) {
               // The title is centred and uses labelText with a tiny horizontal padding.
               Text(
                   text = StringResolver.resolve(state.titleResId),
                   modifier = Modifier
                       .padding(
                       horizontal = DimenResolver.resolve(Dimens.spacingTiny))
                       .align(Alignment.Center),
                   color = ColorResolver.resolve(ItemColorRes.labelText),
                   textAlign = TextAlign.Center,
                   style = getTypography().caption.regular
               )
           }
           // When help is hidden, a spacingLarge spacer is drawn instead. It has no align of its
           // own, so the outer Box places it at TopStart.
           if (state.isShowHelp) {
               // The help surface sits at CenterEnd. Its minimum height matches the back circle's
               // spacingLarge size, and its corner radius matches the timer pill's. The
               // onHelpClicked callback is passed straight through as the click handler.
               drawClickableSurface(
                   modifier = Modifier.align(Alignment.CenterEnd),
                   color = ColorResolver.resolve(ItemColorRes.background),
                   minHeight = DimenResolver.resolve(Dimens.spacingLarge),
                   cornerRadius = DimenResolver.resolve(Dimens.cornerRadius),
                   onClick = onHelpClicked,
                   content = {
                       Text(
                           text = StringResolver.resolve(ItemStringRes.helpLabel),
                           modifier = Modifier
                               .padding(horizontal = DimenResolver.resolve(Dimens.spacingSmall))
                               .wrapContentWidth()
                               .align(Alignment.Center),
                           color = ColorResolver.resolve(ItemColorRes.labelText),
                           textAlign = TextAlign.Center,
                           style = getTypography().body.medium
                       )
                   },

                   )
           }
           else Spacer(modifier = Modifier.size(DimenResolver.resolve(Dimens.spacingLarge)))

       }
   }
