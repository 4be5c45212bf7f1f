/*
 * Declares a single-instance object that has no members or state.
 */
package common2

object Singleton
