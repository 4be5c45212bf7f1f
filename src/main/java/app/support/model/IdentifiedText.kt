/*
 * Bundles a string id, a text and a count, all private.
 */
package app.support.model

class IdentifiedText(private val id: String, private val text: String, private val count: Int)
