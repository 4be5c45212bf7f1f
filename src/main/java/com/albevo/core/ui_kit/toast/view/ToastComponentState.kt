package com.albevo.core.ui_kit.toast.view

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The ToastComponentState data class is responsible for holding the data
 * to represent different elements in the toast component.
 */
data class ToastComponentState(
    @StringRes val title: Int,
    @StringRes val description: Int? = null,
    @StringRes val actionButtonText: Int? = null,
    val actionButtonClick: () -> Unit = {},
    val onToastClick: () -> Unit = {},
    @DrawableRes val icon: Int? = null,
    val iconUrl: String = "",
    val isPinned: Boolean = false,
    val duration: Long = 6000L,
    val gravity: Int = Gravity.BOTTOM
)
