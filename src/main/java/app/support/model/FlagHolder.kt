/*
 * Wraps one boolean flag fixed at construction and kept private.
 */
package app.support.model

class FlagHolder(private val enabled: Boolean)
