/*
 * Sealed parent for tariff entries: real tariffs or a loading placeholder.
 */
package delivery.detail

sealed class TariffItemBase
