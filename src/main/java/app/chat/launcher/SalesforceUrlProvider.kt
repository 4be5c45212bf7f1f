/*
 * Picks the chat web-view URL from the stored app locale. An English locale gets the plain URL and
 * any other locale gets the Arabic one.
 */
package app.chat.launcher

import com.calleria.AppConfig
import com.calleria.store.UserStore
import java.util.Locale

class SalesforceUrlProvider(
    private val store: UserStore,
    private val appConfig: AppConfig
) {

    /**
     * The getter recomputes the URL on every read, so a locale change applies to the next launch.
     */
    val chatUrl: String
        get() = buildChatUrl()

    // The staging URL is never selected: the locale is either English or not.
    private fun buildChatUrl(): String = when {
        isEnglish() -> MESSENGER_CHAT_ENGLISH
        !isEnglish() -> MESSENGER_CHAT_ARABIC
        else -> MESSENGER_CHAT_ARABIC_STAGING
    }

    /**
     * Uses equals, so en_US is not Locale.ENGLISH and gets the Arabic URL.
     */
    private fun isEnglish() = store.getAppLocale() == Locale.ENGLISH

    private companion object {
        const val MESSENGER_CHAT_ENGLISH = "https://webview-chat.example/"
        const val MESSENGER_CHAT_ARABIC = "https://webview-chat.example/?lang=ar"
        const val MESSENGER_CHAT_ARABIC_STAGING = "https://webview-chat-staging.example"
    }
}
