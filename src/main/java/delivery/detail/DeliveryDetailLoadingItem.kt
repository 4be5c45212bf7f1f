/*
 * Singleton delivery-detail item that stands for detail content still loading.
 */
package delivery.detail

data object DeliveryDetailLoadingItem : DeliveryItemBase()
