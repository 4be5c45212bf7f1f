package deeplink

import android.content.Intent
import com.appsflyer.deeplink.DeepLink

interface DeeplinkProcessor {
    /**
     * Parse deeplink from url string
     * Return null if this processor cannot handle the url
     */
    fun process(url: String): DeeplinkObject?

    /**
     * Process link from AppsFlyer
     * Return null if this processor cannot handle the link
     */
    fun processLink(deepLink: DeepLink): Intent? = null


    /**
     * Build intent for the given DeeplinkObject
     * Return null if this processor cannot build intent for this DeeplinkObject
     */
    fun buildIntent(deeplinkObject: DeeplinkObject): Intent?
}
