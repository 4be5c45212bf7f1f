/*
 * Describes the branch a sub-cart belongs to and compares branches by value over all ten
 * properties. toSubCartBranchInfo projects a branch to the smaller SubCartBranchInfo and leaves
 * out the two delivery flags.
 */
package app.cart4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

class SubCartBranch(val id: String, val legacyId: Int?, val businessUnitId: String, val mainCategoryId: String, val name: String, val englishName: String, val productViewType: ProductViewType, val imageUrl: String, val isScheduleDeliveryAvailable: Boolean, val isOwnDelivery: Boolean) {

	/**
	 * Arguments are positional in SubCartBranchInfo's constructor order, where productViewType
	 * comes before name. Because name and englishName are both Strings, swapping them would still
	 * compile. isScheduleDeliveryAvailable and isOwnDelivery are not carried over.
	 */
	fun toSubCartBranchInfo(): SubCartBranchInfo {
		return SubCartBranchInfo(id, legacyId, businessUnitId, mainCategoryId, productViewType, name, englishName, imageUrl)
	}
	/**
	 * Two branches that differ only in a delivery flag are unequal here, yet their
	 * SubCartBranchInfo projections are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SubCartBranch) return false

		if (id != other.id) return false
		if (legacyId != other.legacyId) return false
		if (businessUnitId != other.businessUnitId) return false
		if (mainCategoryId != other.mainCategoryId) return false
		if (name != other.name) return false
		if (englishName != other.englishName) return false
		if (productViewType != other.productViewType) return false
		if (imageUrl != other.imageUrl) return false
		if (isScheduleDeliveryAvailable != other.isScheduleDeliveryAvailable) return false
		if (isOwnDelivery != other.isOwnDelivery) return false

		return true
	}

	/**
	 * A null legacyId contributes 0, and the hash uses the same fields as equals, so equal
	 * branches hash alike.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (legacyId?.hashCode() ?: 0)
		result = 31 * result + businessUnitId.hashCode()
		result = 31 * result + mainCategoryId.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + englishName.hashCode()
		result = 31 * result + productViewType.hashCode()
		result = 31 * result + imageUrl.hashCode()
		result = 31 * result + isScheduleDeliveryAvailable.hashCode()
		result = 31 * result + isOwnDelivery.hashCode()
		return result
	}

	override fun toString(): String {
		return "SubCartBranch(id=$id, legacyId=$legacyId, businessUnitId=$businessUnitId, mainCategoryId=$mainCategoryId, name=$name, englishName=$englishName, productViewType=$productViewType, imageUrl=$imageUrl, isScheduleDeliveryAvailable=$isScheduleDeliveryAvailable, isOwnDelivery=$isOwnDelivery)"
	}
}
