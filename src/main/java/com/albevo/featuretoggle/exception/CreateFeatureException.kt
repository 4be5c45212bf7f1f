/*
 * IllegalArgumentException subtype that takes only a message string.
 */
package com.albevo.featuretoggle.exception

class CreateFeatureException(message: String): IllegalArgumentException(message)
