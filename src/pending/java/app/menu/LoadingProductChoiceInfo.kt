package app.menu

/**
 * Stateless singleton item; data object gives it a readable toString.
 */
internal data object LoadingProductChoiceInfo : DelegateItem
