/*
 * Kinds read from a navigation "type" parameter, with UNKNOWN as the fallback.
 */
package com.calleria.forefront.homepage.domain.entity

enum class AdditionalInfoType {
    SNOONUMARKET,
    UNKNOWN
}
