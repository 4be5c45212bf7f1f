package app.collections

/**
 * [PersistentSetBase] is a common supertype for set implementations.
 */
interface PersistentSetBase<out E> : Set<E>, PersistentCollection<E>
