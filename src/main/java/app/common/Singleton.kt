/*
 * An empty object: one shared instance with no state or members.
 */
package app.common

object Singleton
