/*
 * Stateless singleton Expandable that carries no data of its own.
 */
package app.expandable

object Placeholder : Expandable
