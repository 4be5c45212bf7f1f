/*
 * Wraps a SuperAppBlock as either a slider card or a grid card; the subclass alone selects which
 * delegate renders it.
 */
package com.calleria.forefront.allServices.presentation.adapter

import com.calleria.forefront.homepage.domain.entity.SuperAppBlock

sealed class AllServicesItem {
    class SliderCardItem(val data: SuperAppBlock) : AllServicesItem()
    class GridCardItem(val data: SuperAppBlock) : AllServicesItem()
}
