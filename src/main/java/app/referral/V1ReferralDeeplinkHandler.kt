package app.referral

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

/**
 * First-version referral links carry the code as a query value: ".../referral?code=ABC". A referral
 * link without it is left to [V2ReferralDeeplinkHandler].
 */
class V1ReferralDeeplinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        if (!url.contains(REFERRAL)) return null
        // An empty or blank code counts as missing.
        val code = Uri.parse(url).getQueryParameter("code")?.takeIf { it.isNotBlank() } ?: return null
        return DeeplinkObject.ReferralDeeplink(code)
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent
        if (!clickEvent.has("referral_code")) return null
        val code = clickEvent.getString("referral_code").takeIf { it.isNotBlank() } ?: return null
        return buildIntent(DeeplinkObject.ReferralDeeplink(code))
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is DeeplinkObject.ReferralDeeplink -> buildReferralIntent(deeplinkObject.referralCode)
        else -> null
    }

    internal companion object {
        const val REFERRAL = "referral"

        /** Both referral versions open the same screen through one link form. */
        fun buildReferralIntent(code: String): Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("albevo://$REFERRAL").buildUpon().appendQueryParameter("code", code).build()
        )
    }
}
