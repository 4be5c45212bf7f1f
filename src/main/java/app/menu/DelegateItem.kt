package app.menu

/**
 * A row of a delegate-adapter list.
 */
interface DelegateItem
