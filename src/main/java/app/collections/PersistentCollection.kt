package app.collections

/**
 * [PersistentCollection] is a _persistent_ collection of elements that can be empty. It may be a set or a list.
 */
interface PersistentCollection<out E> : Collection<E>
