/*
 * Reads AppsFlyer DeepLink fields: case-insensitive target matching and prefixed sub-parameter
 * values.
 */
package deeplink

import com.appsflyer.deeplink.DeepLink
import com.calleria.utils.nullIfEmpty

fun DeepLink.matchesTarget(target: String): Boolean = deepLinkValue.equals(target, ignoreCase = true)

fun DeepLink.getSubParameter(index: Int, paramName: String): String? {
    val sub = getStringValue("deep_link_sub$index") ?: return null
    // E.g. deep_link_sub2 = "brand_42" with paramName "brand" gives "42", while "id_7" gives null.
    return if (sub.startsWith("${paramName}_")) sub.substringAfter("${paramName}_").nullIfEmpty() else null
}
