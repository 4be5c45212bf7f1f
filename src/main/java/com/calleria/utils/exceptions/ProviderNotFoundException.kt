/*
 * An IllegalStateException whose message property returns the constructor argument unchanged.
 */
package com.calleria.utils.exceptions

class ProviderNotFoundException(override val message: String?) : IllegalStateException(message)
