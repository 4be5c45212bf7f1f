/*
 * Tariff list entry with its description, a tooltip flag and a selection flag.
 */
package delivery.detail

import app.delivery.order.TariffDescription

data class TariffItem(
    val tariffDescription: TariffDescription,
    val showTooltip: Boolean,
    val isSelected: Boolean,
) : TariffItemBase()
