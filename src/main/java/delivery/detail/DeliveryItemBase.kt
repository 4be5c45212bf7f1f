/*
 * Sealed parent whose subclasses make up the closed set of delivery-detail items.
 */
package delivery.detail

sealed class DeliveryItemBase
