/*
 * Holds the delete delay already converted to milliseconds by the mapper.
 */
package com.albevo.feature.charizard

class DelayOnDeleteState(val delayMillis: Long)
