/*
 * Bundles the host activity, an optional user id and flow, and optional callbacks.
 */
package app.chat.launcher

import androidx.fragment.app.FragmentActivity

class ChatOpenRequest(
    val hostActivity: FragmentActivity,
    val userId: Int? = null,
    val flow: String? = null,
    private val onDismiss: (() -> Unit)? = null,
    val onError: ((Throwable) -> Unit)? = null,
)
