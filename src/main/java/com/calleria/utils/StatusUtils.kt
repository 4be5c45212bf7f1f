/*
 * Maps "SUCCESS" to true and "ERROR" to false; any other status, null included, throws
 * MappingException.
 */
package com.calleria.utils

import com.calleria.utils.exceptions.MappingException

fun <T> isStatusSuccess(status: String?, dto: T) = when (status) {
    "SUCCESS" -> true
    "ERROR" -> false
    else -> throw MappingException(dto.toString(), "status")
}
