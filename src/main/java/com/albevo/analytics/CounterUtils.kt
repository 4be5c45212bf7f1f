/*
 * Adds one to a non-null Int, e.g. 4 gives 5; null stays null.
 */
package com.albevo.analytics

fun increment(value: Int?) = if (value != null) value + 1 else null
