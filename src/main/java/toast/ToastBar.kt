package toast

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setMargins
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.albevo.core.ui_kit.toast.view.ToastComponentView
import resources.ThemeDimens
import resources.ToastLayoutIds

/**
 * The same view serves as content and as the content view callback, so the toast view itself runs
 * the show and hide animations.
 */
class ToastBar(
    parent: ViewGroup,
    private val content: ToastComponentView,
    paddingConfig: ToastPaddingConfig,
    private val gravity: Int = Gravity.BOTTOM,
) : BaseTransientBottomBar<ToastBar>(parent, content, content) {
    init {
        // The snackbar's own background is cleared so that only the toast component's look shows.
        val drawable = ContextCompat.getColor(view.context, android.R.color.transparent)
        view.setBackgroundColor(drawable)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // this adds margin to the layout params so far it is 0 on all side, if needed update this values
        layoutParams.setMargins(0)

        // to position the snackbar at specific part of the screen
        layoutParams.gravity = this.gravity
        // The new params replace whatever the base class set, so margins are zero and gravity
        // decides where in the parent the toast sits.
        view.layoutParams = layoutParams

        // Side padding comes from the theme dimension, while top and bottom come from the passed
        // config in pixels, which is why defaultPaddingDp is the default.
        view.setPadding(
            view.resources
                .getDimension(ThemeDimens.toastPadding)
                .toInt(),
            paddingConfig.top,
            view.resources
                .getDimension(ThemeDimens.toastPadding)
                .toInt(),
            paddingConfig.bottom,
        )
    }

    companion object {
        /**
         * Creates and configures a new ToastBar instance.
         *
         * This function finds a suitable parent view from the given `view`,
         * inflates the toast layout, sets its state, and then creates
         * a ToastBar with the given parent, content, and gravity.
         *
         * It also handles showing/dismissing the toast based on the `isPinned` state
         * and sets the duration of the toast.
         *
         * @param view The base view between custom view and activty context use to find a suitable parent view for the Toast.
         * @param state The state of the toast, containing its message, duration, and gravity.
         * @param paddingConfig The toast padding configuration
         * @return A configured ToastBar instance.
         * @throws IllegalArgumentException If no suitable parent view is found.
         */
        fun create(
            view: View,
            state: ToastComponentState,
            paddingConfig: ToastPaddingConfig = ToastPaddingConfig.defaultPaddingDp,
        ): ToastBar {
            // Declared before the listeners so they can capture it; it is assigned only after they
            // are built, and the safe calls cover a click before then.
            var toast: ToastBar? = null

            val parent =
                findParent(view)
                    ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val toastView: ToastComponentView =
                LayoutInflater.from(view.context).inflate(
                    ToastLayoutIds.toastComponent,
                    parent,
                    false,
                ) as ToastComponentView
            // A pinned toast never times out, so a click on it dismisses it first, then calls the
            // caller's handler.
            val clickListener: () -> Unit = {
                if (state.isPinned) {
                    toast?.dismiss()
                }
                state.actionButtonClick()
            }

            val toastClickListener: () -> Unit = {
                if (state.isPinned) {
                    toast?.dismiss()
                }
                state.onToastClick()
            }
            toastView.setConfig(
                state.copy(
                    actionButtonClick = clickListener,
                    onToastClick = toastClickListener,
                ),
            )

            toast =
                ToastBar(
                    parent,
                    toastView,
                    paddingConfig,
                    state.gravity,
                ).apply {
                    // Pinned toasts use LENGTH_INDEFINITE and the state duration is ignored;
                    // otherwise the milliseconds value is narrowed to Int, so 6000 stays 6000.
                    duration = if (state.isPinned) LENGTH_INDEFINITE else state.duration.toInt()
                }

            return toast
        }
    }
}
