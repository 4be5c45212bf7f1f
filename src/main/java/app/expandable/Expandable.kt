package app.expandable

/**
 * An entry of the expandable grid: a tile ([BaseExpandableItem]), an action tile ([ActionItem])
 * or the empty [Placeholder] cell.
 */
interface Expandable
