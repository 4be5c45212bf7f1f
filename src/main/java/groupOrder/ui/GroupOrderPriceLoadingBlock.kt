/*
 * Stateless singleton with no fields, equal only to itself.
 */
package grouporder.ui

data object GroupOrderPriceLoadingBlock
