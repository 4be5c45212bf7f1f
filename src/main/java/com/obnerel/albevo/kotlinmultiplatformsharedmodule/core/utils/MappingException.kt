package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

/**
 * Exception indicating a mapping error occurred.
 * @property dtoStringRepresentation String representation of the DTO that caused the mapping error.
 * @property field The name of the field that caused the mapping error.
 */
class MappingException(val dtoStringRepresentation: String, val field: String) :
    IllegalArgumentException("Field: $field, dto: $dtoStringRepresentation")
