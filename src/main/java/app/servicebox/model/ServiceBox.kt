/*
 * Data class compared field by field; the titles, targetEntity and productViewType may be null,
 * while section, width and image are required.
 */
package app.servicebox.model

import app.catalog3.TargetEntity
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

data class ServiceBox(
        val title: String?,
        val englishTitle: String?,
        val section: Int,
        val width: Int,
        val image: String,
        val targetEntity: TargetEntity?,
        val productViewType: ProductViewType?
)
