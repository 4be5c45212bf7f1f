/*
 * Formats a name by passing it through lowerDefault, then turning each underscore into a space.
 */
package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

object EnumNameFormatter {
    fun format(s: String) : String {
        return s.replaceUnderscores()
    }

    private fun String.replaceUnderscores() : String {
        return this.lowerDefault().replace("_", " ")
    }
}
