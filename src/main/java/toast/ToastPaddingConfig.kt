/*
 * Pairs top and bottom toast padding; defaultPaddingDp passes 16 through dpToPxInt, while
 * defaultPadding keeps the raw 16.
 */
package toast

import com.calleria.utils.dpToPxInt

data class ToastPaddingConfig(val top: Int, val bottom: Int) {
    companion object {
        internal val defaultPaddingDp = ToastPaddingConfig(
            top = 16.dpToPxInt(),
            bottom = 16.dpToPxInt(),
        )

        val defaultPadding = ToastPaddingConfig(top = 16, bottom = 16)
    }
}
