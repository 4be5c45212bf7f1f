/*
 * A sealed Parcelable contract giving fast buttons an id, a nullable name and dependent ids.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcelable

sealed interface MarketplaceFastButton: Parcelable {
    val id: Int
    val name: String?
    val dependentIds: List<Int>
}
