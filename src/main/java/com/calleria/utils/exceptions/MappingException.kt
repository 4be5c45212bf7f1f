/*
 * Signals a failed field mapping; the message names the field and the dto string.
 */
package com.calleria.utils.exceptions

class MappingException(
    private val targetString: String,
    private val field: String,
) : IllegalArgumentException("Field: $field, dto: $targetString")
