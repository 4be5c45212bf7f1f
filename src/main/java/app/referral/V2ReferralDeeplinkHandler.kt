package app.referral

import android.content.Intent
import com.appsflyer.deeplink.DeepLink
import android.net.Uri
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.getSubParameter
import deeplink.matchesTarget

/**
 * Second-version referral links carry the code as the last path segment: ".../referral/ABC";
 * AppsFlyer sends them as target "referral" with "code_ABC" in deep_link_sub1.
 */
class V2ReferralDeeplinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        // The host counts as the first segment, so "albevo://referral/ABC" and
        // "https://host/referral/ABC" read alike.
        val segments = listOfNotNull(uri.host) + uri.pathSegments.orEmpty()
        val index = segments.indexOf(V1ReferralDeeplinkHandler.REFERRAL)
        // The code is the segment right after "referral"; a bare ".../referral" has none.
        if (index < 0) return null
        val code = segments.getOrNull(index + 1)?.takeIf { it.isNotBlank() } ?: return null
        return DeeplinkObject.ReferralDeeplink(code)
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        if (!deepLink.matchesTarget(V1ReferralDeeplinkHandler.REFERRAL)) return null
        val code = deepLink.getSubParameter(1, "code") ?: return null
        return buildIntent(DeeplinkObject.ReferralDeeplink(code))
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is DeeplinkObject.ReferralDeeplink -> V1ReferralDeeplinkHandler.buildReferralIntent(deeplinkObject.referralCode)
        else -> null
    }
}
