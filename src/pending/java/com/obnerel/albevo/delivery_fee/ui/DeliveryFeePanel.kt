/*
 * Hosts Compose content inside an Android View. Callers push a DeliveryViewState through
 * updateState, colors through setColors and a click callback through setOnPanelClickListener, and
 * Content reads these fields when it composes. A Hide state leaves only the colored Box, which
 * animates its size. A Show state hands the delivery info, both color ids, the listener and the
 * highlight flag to showDeliveryInfo.
 */
package com.obnerel.albevo.delivery_fee.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import app.checkout2.DeliveryViewState
import designtheme.AppTheme
import app.fee.DeliveryBannerState
import palette.AchievementDetailsController

class DeliveryFeePanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Holds the background color resource id as the name stands. setColors writes it, and Content
     * uses it both for the Box and for showDeliveryInfo.
     */
    private var horizontalPadding = AchievementDetailsController.defaultBackground
    /**
     * Holds the text color resource id, which setColors writes.
     */
    private var verticalPadding = AchievementDetailsController.defaultContent
    private var onPanelClickListener: ((DeliveryBannerState) -> Unit)? = null
    /**
     * This and highlighted are the Compose-observed fields, so assigning either redraws the panel.
     */
    private var state: DeliveryViewState by mutableStateOf<DeliveryViewState>(DeliveryViewState.Hide)
    private var highlighted by mutableStateOf(false)

    init {
        // Ties disposal of the composition to the lifecycle of the view tree's owner rather than
        // to window detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() = AppTheme {
        Box(
            modifier = Modifier
                .background(color = colorResource(horizontalPadding))
                .animateContentSize(
                    animationSpec = tween(500),
                ),
        ) {
            // Copying state into s lets the Show branch smart-cast, which a delegated property
            // does not allow.
            when (val s = state) {
                is DeliveryViewState.Hide -> Unit
                is DeliveryViewState.Show -> showDeliveryInfo(
                    deliveryInfo = s.deliveryInfo,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                    onPanelClickListener = onPanelClickListener,
                    highlighted = highlighted,
                )
            }
        }
    }

    /**
     * True only while the last state set is Show. A Hide state reads as collapsed.
     */
    val isExpanded: Boolean
        get() = state is DeliveryViewState.Show

    /**
     * Set highlighted together with state; assigning it alone also triggers a redraw.
     */
    fun updateState(state: DeliveryViewState, highlighted: Boolean = false) {
        this.state = state
        this.highlighted = highlighted
    }

    fun setOnPanelClickListener(listener: ((DeliveryBannerState) -> Unit)?) {
        onPanelClickListener = listener
    }

    /**
     * Takes the background and text color resource ids. This does not trigger a redraw by itself;
     * the new values apply on the next state change.
     */
    fun setColors(backgroundColor: Int, textColor: Int) {
        horizontalPadding = backgroundColor
        verticalPadding = textColor
    }

    private companion object
}
