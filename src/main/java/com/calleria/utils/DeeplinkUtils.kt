/*
 * Turns incoming deeplink URIs and intents into actions and values. The action type comes from
 * substring matching, numeric ids come from the path or an "_id" parameter, and query values fall
 * back to the raw query. Failures in id parsing are reported through logDeeplinkError and yield 0.
 * DeeplinkUtils repeats the extensions as plain functions.
 */
package com.calleria.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.logging.Logger2 as ErrorLogger

/**
 * With no category_type parameter the whole query string is parsed instead, so "?5" gives 5 while
 * "?foo=1" gives null.
 */
fun Uri.getCategoryType() = getQueryParameter("category_type").let {
    it ?: query
}?.toIntOrNull()

fun Intent.toDeeplinkAction(): DeeplinkAction? {
    val data: String? = data?.toString()
    return data?.let { parseDeeplinkAction(it) }
}

/**
 * Branches are tested in order on the whole string and the first hit wins, so longer keys must
 * stay above the shorter ones they contain, such as "snoosend_tracking" above "snoosend". For
 * example, "support/product/5" yields OPEN_PRODUCT because "product/" is checked before "support".
 */
fun parseDeeplinkAction(data: String) = when {
    data.contains("favorites_page") -> DeeplinkAction.FAVORITES_PAGE
    data.contains("favorites_products") -> DeeplinkAction.FAVORITES_PRODUCTS
    data.contains("favorites_merchants") -> DeeplinkAction.FAVORITES_MERCHANTS
    data.contains("marketplace_product_review") -> DeeplinkAction.MARKETPLACE_PRODUCT_REVIEW
    data.contains("category/") -> DeeplinkAction.OPEN_CATEGORY
    data.contains("product/") -> DeeplinkAction.OPEN_PRODUCT
    data.contains("support") -> DeeplinkAction.OPEN_CHAT
    data.contains("order/") -> DeeplinkAction.OPEN_ORDER
    data.contains("category_id") -> DeeplinkAction.OPEN_CATEGORY
    data.contains("product_id") -> DeeplinkAction.OPEN_PRODUCT
    data.contains("product_replacement") -> DeeplinkAction.PRODUCT_REPLACEMENT
    data.contains("product") -> DeeplinkAction.OPEN_PRODUCT
    data.contains("subcategory") -> DeeplinkAction.OPEN_PRODUCT
    data.contains("login") -> DeeplinkAction.OPEN_LOGIN
    data.contains("location_add") -> DeeplinkAction.OPEN_LOCATION_ADD
    data.contains("credit_card") -> DeeplinkAction.OPEN_CREDIT_CARD
    data.contains("web_view") -> DeeplinkAction.OPEN_WEB_VIEW
    data.contains("snoosend_tracking") -> DeeplinkAction.SNOOSEND_ORDER_TRACKING
    data.contains("snoosend") -> DeeplinkAction.SNOOSEND_START
    data.contains("albevo_wallet") -> DeeplinkAction.OPEN_WALLET_HISTORY
    data.contains("send.delivery.example") -> DeeplinkAction.SNOOSEND_APP_LINK
    data.contains("subscriptions") -> DeeplinkAction.OPEN_SUBSCRIPTIONS
    data.contains("bundle-page") -> DeeplinkAction.BUNDLE_PAGE
    data.contains("all-bundles") -> DeeplinkAction.ALL_BUNDLES
    data.contains("loyalty") -> DeeplinkAction.OPEN_LOYALTY
    data.contains("picks") -> DeeplinkAction.OPEN_PICKS
    data.contains("terms") -> DeeplinkAction.OPEN_TERMS
    data.contains("privacy_policy") -> DeeplinkAction.OPEN_PRIVACY
    data.contains("profile_edit") -> DeeplinkAction.OPEN_PROFILE_EDIT
    data.contains("taldetec") -> DeeplinkAction.DRIVE_THRU
    data.contains("takeaway") -> DeeplinkAction.TAKEAWAY
    data.contains("video_feed") -> DeeplinkAction.VIDEO_FEED
    data.contains("achievement") -> DeeplinkAction.ACHIEVEMENT
    else -> null
}.also {
    // Logs every result, including null for unmatched data.
    ErrorLogger.log(">>Log action: $it data: $data")
}

/**
 * Yields 0 when the intent has no data or no id can be read.
 */
fun Intent.getItemIdFromIntent(): Int {
    val itemId = data?.getLastSegmentId()
    return itemId ?: 0
}

/**
 * A numeric last segment wins; otherwise the whole URI string goes through parseIdFromString.
 */
fun Uri.getLastSegmentId() = lastPathSegment?.toIntOrNull()
    ?: parseIdFromString(toString())

// Reads the number after "_id" (skipping one separator), otherwise the number after the last '/'
fun parseIdFromString(id: String?) = try {
    when {
        // Skips "_id" plus one separator, so "x?category_id=42" is read from "42". Any text after
        // the number makes toInt throw, which the catch turns into 0.
        id?.contains("_id") == true -> id.substring(id.indexOf("_id") + 4).toInt()
        else -> {
            var index = -1
            // Scans the reversed string, so the first '/' found is the last one in the original.
            for ((counter, char) in id?.reversed()?.toCharArray()?.withIndex() ?: emptyList()) {
                if (char.toString() == "/") {
                    index = id?.length?.minus(counter + 1) ?: -1
                    break
                }
            }
            // With no '/' the index stays -1 and the whole string is parsed; a null id gives 0.
            id?.substring(index + 1)?.toInt() ?: 0
        }
    }
} catch (e: Throwable) {
    logDeeplinkError(id, e)
    0
}

/**
 * Setting the package keeps the view intent within this app.
 */
fun Context.createDeeplinkIntent(deeplink: String) = Intent(Intent.ACTION_VIEW, deeplink.toUri()).apply {
    `package` = packageName
}

/**
 * Without a marketplace_id parameter the raw query string is returned, or null when there is no
 * query.
 */
fun Uri.getMarketplaceId() = getQueryParameter("marketplace_id").let {
    it ?: query
}

fun Uri.getSourceType() = getQueryParameter("source_type").let {
    it ?: query
}

fun logDeeplinkError(id: String?, cause: Throwable) {
    ErrorLogger.log(cause)
    // Wraps the cause so Crashlytics records it with the failing id in the message.
    FirebaseCrashlytics.getInstance().recordException(DeeplinkProcessException("Got error opening deeplink: $id", cause))
}

/**
 * matchEntire requires the regex to cover the whole URI string.
 */
fun Intent.matchDeeplink(deeplinkRegex: Regex): MatchResult? {
    val data: String? = data?.toString()
    return data?.let { deeplinkRegex.matchEntire(it) }
}

/**
 * The same helpers for callers that name them through DeeplinkUtils.
 */
object DeeplinkUtils {
    fun getLastSegmentId(uri: Uri) = uri.getLastSegmentId()
    fun getSourceType(uri: Uri) = uri.getSourceType()
    fun getCategoryType(uri: Uri) = uri.getCategoryType()
    fun getMarketplaceId(uri: Uri) = uri.getMarketplaceId()
    fun getItemIdFromIntent(intent: Intent) = intent.getItemIdFromIntent()
    fun createDeeplinkIntent(context: Context, deeplink: String) = context.createDeeplinkIntent(deeplink)
}
