package app.menu

/**
 * A single shared DelegateItem with no data, so every use is the same instance.
 */
data object LoadingProductChoiceInfo : DelegateItem
