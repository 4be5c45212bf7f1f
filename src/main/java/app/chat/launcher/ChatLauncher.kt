/*
 * Contract to clear chat notifications and open a chat from a request.
 */
package app.chat.launcher

interface ChatLauncher {
    fun clearChatNotifications()
    fun openChat(chatContext: ChatOpenRequest)
}
