/*
 * Sealed result type; Empty is a singleton typed Outcome<Nothing>, assignable to any Outcome.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

sealed class Outcome<out T> {
    object Empty : Outcome<Nothing>()
}
