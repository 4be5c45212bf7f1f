/*
 * IllegalStateException subtype that takes only a message string.
 */
package com.albevo.featuretoggle.resolver

class RegistryResolvingException(message: String): IllegalStateException(message)
