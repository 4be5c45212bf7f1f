/*
 * Holds chat enablement, display text, a URL and optional session.
 */
package app.chat.model

class ChatLaunchParams(
    val isEnabled: Boolean,
    val title: String?,
    private val subtitle: String?,
    val url: String?,
    val session: ChatSession?
)
