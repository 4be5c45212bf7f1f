/*
 * Wraps a single collection name string in a class of its own.
 */
package app.favorites.model

class CollectionName(
    val name: String,
)
