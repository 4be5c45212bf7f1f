/*
 * Sealed root for cart item models, extended by ValvabexUiItem and UnavailableValvabexUiItem.
 */
package valvabex

sealed class BaseValvabexUiItem<T>
