package com.calleria.utils

import java.util.Locale

/**
 * Text forms of enum constant names used as reported analytics values.
 */

/** Lower case by the root locale's rules, whatever the device's locale: "LOGGED_IN" gives "logged_in". */
fun String.lowerDefault(): String = lowercase(Locale.ROOT)

/** A constant name in lower case, underscores kept: "MP_CATEGORY" gives "mp_category". */
fun normalize(name: String): String = name.lowercase(Locale.ROOT)

/** The same as [normalize], called on the name. */
fun String.normalizeEnumName(): String = normalize(this)

/** First letter upper case, the rest lower case, underscores kept: "LOGGED_IN" gives "Logged_in". */
fun String.titleCase(): String = lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }

/** A YES/NO flag as reported: "YES" gives "Yes". */
fun String.formatFlag(): String = titleCase()

/** A display value as reported to analytics: "Best Sellers" gives "best sellers". */
fun String.toAnalyticsValue(): String = normalize(this)
