package deeplink

import android.content.Intent
import com.appsflyer.deeplink.DeepLink
import com.calleria.store.UserStore

class DeeplinkRouter(
    private val parser: DeeplinkParser,
    private val userStore: UserStore
) {
    private val processors = parser.processors

    /**
     * Consumes and resolves the pending deeplink kept in the user store.
     * Used as a fallback when [resolve] is called with an intent that carries no data.
     */
    private fun resolvePending(): DeeplinkObject {
        val pending = userStore.brazeContentCardPushDeeplink ?: return DeeplinkObject.UnknownDeeplink
        // Clear immediately so it is processed only once
        userStore.brazeContentCardPushDeeplink = null
        // Parsed after clearing, so a parse failure still drops the pending link rather than
        // retrying it.
        return parser.parse(pending)
    }

    /**
     * An empty data string is treated like a missing one and falls through to the pending link.
     */
    fun resolve(intent: Intent): DeeplinkObject =
        intent.data?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.let { parser.parse(it) }
            ?: resolvePending()

    /**
     * Processors are tried in list order; the first non-null intent wins, so order decides
     * overlaps.
     */
    fun createIntent(deepLink: DeepLink): Intent? = processors.firstNotNullOfOrNull { it.processLink(deepLink) }

    fun createIntentFor(deeplinkObject: DeeplinkObject): Intent? = processors.firstNotNullOfOrNull { processor ->
        processor.buildIntent(deeplinkObject)
    }
}
