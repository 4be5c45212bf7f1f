/*
 * Builds a toast as a transient bar around an inflated ToastComponentView. make() finds a parent
 * from the given view, inflates the layout, and wraps the state's click callbacks. It then
 * constructs the bar, and init styles the bar's view. The wrapped callbacks capture the local bar
 * variable, which is assigned only after setConfig, so a callback fired before construction
 * finishes sees null and skips the bar call.
 */
package com.albevo.core.ui_kit.toast.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The ToastComponent class is responsible for making the toast component.
 * It extends the BaseTransientBottomBar class and creates instances in its make() method.
 *
 * It includes a [ToastComponentView] that renders the toast component there
 * based on the provided [ToastComponentState].
 * This class can also be used to adjust padding from the top and bottom.
 */
class ToastComponent(
    parent: ViewGroup,
    private val content: ToastComponentView,
    paddingConfig: ToastPadding,
    private val gravity: Int = Gravity.BOTTOM,
) : BaseTransientBottomBar<ToastComponent>(parent, content, content) {

    /**
     * Clears the margins and applies the constructor's gravity. Horizontal padding comes from a
     * dimension resource on both sides, while top and bottom padding come from paddingConfig.
     */
    init {
        view.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            // Assumes the view's layout params are FrameLayout.LayoutParams; any other type makes
            // this cast throw ClassCastException.
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.gravity = gravity
            layoutParams = params
            setPadding(
                resources.getDimension(ToastRes.Dimens.horizontalPadding).toInt(),
                paddingConfig.top,
                resources.getDimension(ToastRes.Dimens.horizontalPadding).toInt(),
                paddingConfig.bottom
            )
        }
    }

    companion object {

        fun make(
            view: View,
            state: ToastComponentState,
            paddingConfig: ToastPadding = ToastPadding.default(),
        ): ToastComponent {

            // Declared before the lambdas so they can capture it.
            var baseTransientBottomBar: ToastComponent? = null

            // Fails fast with IllegalArgumentException when findParent returns null.
            val parentView = view.findParent()
                ?: throw IllegalArgumentException(
                    "No suitable parent found from the given view. " +
                            "Please provide a valid view."
                )

            // attachToRoot is false, so the parent only supplies layout params. The cast throws if
            // the layout's root is not a ToastComponentView.
            val customView = LayoutInflater.from(view.context).inflate(
                ToastRes.Layouts.toastComponent,
                parentView,
                false
            ) as ToastComponentView

            // Only the two callbacks are replaced. For a pinned toast, each wrapper calls z() on
            // the bar before the caller's callback; unpinned toasts just forward.
            customView.setConfig(
                state.copy(
                    actionButtonClick = {
                        if (state.isPinned) {
                            baseTransientBottomBar?.z()
                        }
                        state.actionButtonClick.invoke()
                    },
                    onToastClick = {
                        if (state.isPinned) {
                            baseTransientBottomBar?.z()
                        }
                        state.onToastClick.invoke()
                    },
                )
            )

            baseTransientBottomBar = ToastComponent(
                parent = parentView,
                content = customView,
                paddingConfig = paddingConfig,
                gravity = state.gravity,
            )

            // The Long duration is narrowed with toInt(), so the default 6000L passes 6000.
            baseTransientBottomBar.apply {
                // Set the duration to infinite (-2) if the toast is pinned
                V(
                    if (state.isPinned)
                        -2
                    else state.duration.toInt()
                )
            }

            return baseTransientBottomBar
        }
    }
}
