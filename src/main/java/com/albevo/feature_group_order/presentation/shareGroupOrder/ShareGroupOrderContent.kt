/*
 * Draws a bottom-sheet screen for sharing a group order: a QR code taken from the state's encoder
 * bitmap, a round avatar or logo sitting on the QR's top edge, share and copy buttons below the
 * QR, and a continue button pinned to the bottom. Every user action is forwarded to the
 * ShareGroupOrderActions controller. On each recomposition the encoder's colors are set before its
 * bitmap is read. The copy button also shows a tooltip anchored on an invisible Android View laid
 * over that button. In light theme the QR box and the logo get colored shadows, and in dark theme
 * they get none.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.calleria.showBalloon
import com.albevo.feature_group_order.presentation.GroupOrderCloseButton
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.ButtonStyleBase
import com.albevo.uicompose.widgets.IconTextButton
import com.albevo.uicompose.widgets.PrimaryButton
import resources.R
import theme.typography

/**
 * Reads state.value several times per composition, so a new state value recomposes the whole
 * sheet, including the encoder color calls and the bitmap conversion.
 */
@Composable
fun ShareGroupOrderContent(
    state: State<ShareGroupOrderState>,
    controller: ShareGroupOrderActions,
) {
    // The context is needed for ContextCompat colors, the tooltip anchor View, the tooltip string
    // and controller.share.
    val context = LocalContext.current
    // qrPadding is also used as the top offset of the tooltip anchor, not only for the QR image.
    val qrPadding = dimensionResource(R.dimen.qr_padding)
    val sheetPadding = dimensionResource(R.dimen.sheet_padding)
    val buttonsSpacing = dimensionResource(R.dimen.buttons_spacing)
    val buttonsTopMargin = dimensionResource(R.dimen.buttons_top_margin)
    // These setters run on every recomposition and always before the bitmap is read further down.
    state.value.qrgEncoder.setBackgroundColor(ContextCompat.getColor(context, R.color.qr_background))
    state.value.qrgEncoder.setForegroundColor(ContextCompat.getColor(context, R.color.qr_foreground))
    // Only the top corners are rounded, so the sheet's bottom edge stays square.
    val sheetBackground = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .clip(
            RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.corner_radius),
                topEnd = dimensionResource(id = R.dimen.corner_radius)
            )
        )
        .background(colorResource(id = R.color.sheet_background))

    ConstraintLayout(modifier = sheetBackground.padding(sheetPadding)) {
        // Ten references are created, but avatar and logo are alternatives, so only one of the two
        // is ever constrained in a given composition.
        val (close, title, subtitle, qr, logo, avatar, btnShare, btnCopy, btnContinue, tooltipAnchorRef) = createRefs()

        // The close button and the title are both linked to the parent top, so they share the
        // first row.
        GroupOrderCloseButton(
            modifier = Modifier.constrainAs(close) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
            onCloseClicked = { controller.goBack() }
        )
        // The title is centered between the parent's start and end, not placed after the close
        // button.
        Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            text = stringResource(id = R.string.share_group_order_title),
            color = colorResource(id = R.color.text_primary),
            textAlign = TextAlign.Center,
            style = typography.headline.medium
        )
        Text(
            modifier = Modifier.constrainAs(subtitle) {
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            text = stringResource(id = R.string.share_group_order_subtitle),
            color = colorResource(id = R.color.text_primary),
            textAlign = TextAlign.Center,
            style = typography.body.medium
        )
        // The QR has a fixed 282.dp size and is linked to both the parent's top and bottom, so it
        // is centered in the whole sheet rather than placed under the subtitle.
        val qrModifier = Modifier
            .size(282.dp)
            .constrainAs(qr) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        // The shadow goes on before the clip and the background after it, so the shadow is drawn
        // outside the rounded shape.
        Box(
            modifier = (if (!isSystemInDarkTheme()) {
                qrModifier.coloredShadow(
                    color = colorResource(id = R.color.qr_shadow),
                    borderRadius = dimensionResource(id = R.dimen.qr_shadow_radius),
                    offsetY = dimensionResource(id = R.dimen.qr_shadow_offset),
                    blurRadius = dimensionResource(id = R.dimen.qr_shadow_blur),
                    spread = 0.dp
                )
            } else {
                qrModifier
            })
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius)))
                .background(colorResource(id = R.color.qr_background)),
            contentAlignment = Alignment.Center
        ) {
            // This Image is the same as the imported one; the encoder bitmap is converted to an
            // ImageBitmap on every recomposition.
            androidx.compose.foundation.Image(
                bitmap = state.value.qrgEncoder.bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(id = R.dimen.qr_padding)),
            )
        }
        // A non-null avatar URL shows the remote avatar, and a null one falls back to the app
        // logo.
        if(state.value.avatarImageUrl != null){
            RemoteImage(
                url = state.value.avatarImageUrl,
                modifier = Modifier
                    .size(72.dp)
                    .constrainAs(avatar) {
                        // Linking both the top and the bottom to qr.top centers the 72.dp circle
                        // on the QR's top edge, so 36.dp sits above the QR and 36.dp overlaps it.
                        top.linkTo(qr.top)
                        bottom.linkTo(qr.top)
                        start.linkTo(qr.start)
                        end.linkTo(qr.end)
                    }
                    .clip(RoundedCornerShape(50))
                    .background(colorResource(id = R.color.qr_background))
            )
        }else{
            val logoModifier = Modifier
                .size(72.dp)
                .constrainAs(logo) {
                    top.linkTo(qr.top)
                    bottom.linkTo(qr.top)
                    start.linkTo(qr.start)
                    end.linkTo(qr.end)
                }
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = null,
                modifier = (if (!isSystemInDarkTheme()) {
                    logoModifier.coloredShadow(
                        color = colorResource(id = R.color.logo_shadow),
                        borderRadius = dimensionResource(id = R.dimen.logo_shadow_radius),
                        offsetY = dimensionResource(id = R.dimen.logo_shadow_offset),
                        blurRadius = dimensionResource(id = R.dimen.logo_shadow_blur),
                        spread = 0.dp
                    )
                } else {
                    logoModifier
                })
                    .clip(RoundedCornerShape(50))
                    .background(colorResource(id = R.color.qr_background))
                    .padding(dimensionResource(id = R.dimen.logo_padding))
            )
        }

        // The share and copy buttons are linked to each other and both fill their constraints, so
        // together they split the row between the parent edges.
        IconTextButton(
            modifier = Modifier.constrainAs(btnShare) {
                top.linkTo(qr.bottom, buttonsTopMargin)
                start.linkTo(parent.start)
                end.linkTo(btnCopy.start, buttonsSpacing)
                width = Dimension.fillToConstraints
            },
            text = stringResource(id = R.string.share),
            icon = painterResource(id = R.drawable.ic_share),
            style = ButtonStyleBase.MediumButtonStyle(),
            onClick = { controller.openDeeplink() }
        )

        // Invisible view laid over the copy button, used as the anchor of the "copied" tooltip
        val tooltipAnchor = remember {
            // remember keeps one View across recompositions, so the AndroidView below and the copy
            // button's onClick use the same instance. Because the AndroidView attaches it to the
            // view tree, findViewTreeLifecycleOwner can find a lifecycle owner.
            val newView = View(context)
            newView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return@remember newView
        }
        AndroidView(factory = {
            return@AndroidView tooltipAnchor
        }, modifier = Modifier
            .constrainAs(tooltipAnchorRef) {
                // With the top offset by qrPadding and both sizes filling their constraints, the
                // anchor covers the copy button from qrPadding below its top down to its bottom.
                top.linkTo(btnCopy.top, qrPadding)
                bottom.linkTo(btnCopy.bottom)
                start.linkTo(btnCopy.start)
                end.linkTo(btnCopy.end)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            })

        // On a click, the tooltip is shown first and controller.share runs after it.
        IconTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(btnCopy) {
                    top.linkTo(qr.bottom, buttonsTopMargin)
                    start.linkTo(btnShare.end, buttonsSpacing)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            text = stringResource(id = R.string.copy_link),
            icon = painterResource(id = R.drawable.ic_copy),
            style = ButtonStyleBase.MediumButtonStyle(),
            onClick = {
                tooltipAnchor.showBalloon(
                    context.getString(R.string.link_copied),
                    tooltipAnchor.findViewTreeLifecycleOwner(),
                    textSize = 13f
                )
                controller.share(context)
            }
        )
        // The continue button has no top constraint, so it sits at the bottom of the sheet no
        // matter where the QR and the other buttons end.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(btnContinue) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            title = stringResource(id = R.string.continue_text),
            onClick = { controller.onClickContinue() }
        )
    }
}
