/*
 * Holds everything one toast is built from: title, optional string and drawable resources, click
 * callbacks, pin flag, display duration and gravity; every field except the title has a default.
 */
package toast

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

private const val TOAST_DURATION = 6000L

data class ToastComponentState(
    val title: String,
    @StringRes val description: Int? = null,
    @StringRes val actionButtonText: Int? = null,
    val actionButtonClick: () -> Unit = {},
    val onToastClick: () -> Unit = {},
    @DrawableRes val icon: Int? = null,
    val iconUrl: String = "",
    val isPinned: Boolean = false,
    val duration: Long = TOAST_DURATION,
    val gravity: Int = Gravity.BOTTOM,
)
