/*
 * Top-level debug flag; this declaration always holds the value false.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

val isDebug: Boolean = false
