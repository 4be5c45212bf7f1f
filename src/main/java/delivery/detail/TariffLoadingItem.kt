/*
 * Singleton tariff entry used as a placeholder while tariffs load.
 */
package delivery.detail

data object TariffLoadingItem : TariffItemBase()
