/*
 * Pairs an optional chat session id with an optional URL.
 */
package app.chat.model

class ChatSession(
    val id: String?,
    val url: String?
)
