/*
 * Base class that only stores a pattern string for subclasses such as DateTimeFormat.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import kotlinx.datetime.LocalDateTime

abstract class PatternFormatter<T : LocalDateTime>(protected val pattern: String)
