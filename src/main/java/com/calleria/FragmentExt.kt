package com.calleria

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController

import com.calleria.ui.R
import com.calleria.utils.isCurrentDestination
import com.calleria.utils.ContextColors
import com.calleria.utils.setLightStatusBar

import databinding.PopupMessageBinding

fun Fragment.getFragmentDrawable(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(requireContext(), resId)
}

fun Fragment.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts(
                "package",
                context?.packageName,
                null
            )
        )
    )
}

/** True in night mode, where screens default to a dark status bar (see applyStatusBarColor). */
fun Fragment.isPermissionGranted(): Boolean = ContextColors.isDarkMode(requireContext())

/**
 * Delivers fragment results to [action] only while [targetDestinationId] is the current destination.
 * Otherwise it waits until that destination becomes current.
 */
fun Fragment.setSafeFragmentResultListener(
    requestKey: String,
    targetDestinationId: Int,
    action: (Bundle) -> Unit,
) {
    var cancelPending: (() -> Unit)? = null
    setFragmentResultListener(requestKey) { _, bundle ->
        cancelPending?.invoke()
        val navController = findNavController()
        if (navController.isCurrentDestination(targetDestinationId)) {
            action(bundle)
            return@setFragmentResultListener
        }
        val listener = object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                if (destination.id == targetDestinationId) {
                    cancelPending?.invoke()
                    action(bundle)
                }
            }
        }
        val destroyObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cancelPending?.invoke()
            }
        }
        cancelPending = {
            navController.removeOnDestinationChangedListener(listener)
            lifecycle.removeObserver(destroyObserver)
            cancelPending = null
        }
        lifecycle.addObserver(destroyObserver)
        navController.addOnDestinationChangedListener(listener)
    }
}

fun Fragment.setStatusBarColor2(rootView: View, @ColorInt colorSet: Int) {
    activity?.window?.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        rootView.systemUiVisibility =
            rootView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        statusBarColor = colorSet
    }
}

/** The status bar in the colour the theme attribute gives the screen's toolbar. */
fun Fragment.setupToolbar(@AttrRes colorAttr: Int) =
    setStatusBarColor2(requireView(), ContextColors.resolveColor(requireContext(), colorAttr))

/**
 * Makes the status bar transparent and lets the layout extend behind it.
 */
fun Fragment.setTransparentStatusBar(
    rootView: View,
    isLightStatusBar: Boolean,
) {
    activity?.window?.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        statusBarColor = Color.TRANSPARENT
        setLightStatusBar(isLightStatusBar)
    }
}

/**
 * Applies the given status bar color.
 * [translucent] adds the flag that lets the window draw system bar backgrounds.
 */
fun Fragment.applyStatusBarColor(
    @ColorRes statusBarColorRes: Int = R.color.status_bar_default,
    translucent: Boolean = false,
    isLightStatusBar: Boolean = !isPermissionGranted(),
) {
    activity?.apply {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        window.statusBarColor = getColor(statusBarColorRes)
        window.setLightStatusBar(isLightStatusBar)
    }
}

/** Long-duration toast helper. */
fun Context.showLongToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Fragment.showLongToastFromFragment(message: String) {
    requireContext().showLongToast(message)
}

/** Shows a styled popup anchored with configurable gravity and vertical offset. */
fun Fragment.showPopup(
    title: String,
    subtitle: String? = null,
    buttonText: String? = null,
    buttonClick: (() -> Unit)? = null,
    gravity: Int,
    yOffset: Int? = null,
    duration: PopupDuration = PopupDuration.LONG,
): PopupWindow {
    require(gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
        "Popup gravity should be Gravity.TOP or Gravity.BOTTOM"
    }

    val binding = PopupMessageBinding.inflate(requireActivity().layoutInflater).apply {
        yOffset?.let { extraOffset ->
            val offset = messageContainer.resources.getDimensionPixelOffset(R.dimen.popup_vertical_offset) + extraOffset
            if (gravity == Gravity.TOP) {
                messageContainer.setPaddingRelative(
                    messageContainer.paddingStart,
                    offset,
                    messageContainer.paddingEnd,
                    messageContainer.paddingBottom,
                )
            } else {
                messageContainer.setPaddingRelative(
                    messageContainer.paddingStart,
                    messageContainer.paddingTop,
                    messageContainer.paddingEnd,
                    offset,
                )
            }
        }
        messageTitle.text = title
        messageSubtitle.setTextOrHide(subtitle)
        messageButton.setTextOrHide(buttonText)
    }

    return PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    ).apply {
        windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        animationStyle = android.R.style.Animation_Toast
        isOutsideTouchable = false

        binding.messageButton.setOnClickListener {
            buttonClick?.invoke()
            dismiss()
        }

        binding.root.setOnClickListener {
            dismiss()
        }

        showAtLocation(
            view,
            gravity or Gravity.FILL_HORIZONTAL,
            0,
            0,
        )

        Handler(Looper.getMainLooper()).postDelayed(
            { dismiss() },
            duration.value,
        )
    }
}

/** Short-duration toast helper. */
fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showShortToastFromFragment(message: String) {
    requireContext().showShortToast(message)
}

fun Toast.configureToast(
    activity: Activity,
    message: String,
    type: MessageType,
    duration: Int,
) {
    val layout = activity.layoutInflater.inflate(R.layout.message_toast, null)
    val clContainer = layout.findViewById<View>(R.id.toast_container)
    val text = layout.findViewById<TextView>(R.id.toast_text)
    val image = layout.findViewById<ImageView>(R.id.toast_image)
    when (type) {
        MessageType.SUCCESS -> {
            clContainer.background = ContextCompat.getDrawable(
                activity,
                R.drawable.bg_toast_success,
            )
            image.visibility = View.VISIBLE
        }

        MessageType.ERROR -> {
            clContainer.background = ContextCompat.getDrawable(
                activity,
                R.drawable.bg_toast_error,
            )
            image.visibility = View.GONE
        }

        else -> Unit
    }
    text.text = message
    setGravity(
        Gravity.FILL_HORIZONTAL or
            Gravity.TOP,
        0,
        40,
    )
    setDuration(duration)
    view = layout
    show()
}

/** Shows a styled toast from a fragment using its host activity. */
fun Fragment.showMessageToast(
    message: String,
    type: MessageType = MessageType.SUCCESS,
    duration: Int = Toast.LENGTH_LONG,
) {
    Toast(requireContext()).configureToast(
        activity = requireActivity(),
        message = message,
        type = type,
        duration = duration,
    )

}
