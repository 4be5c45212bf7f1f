/*
 * Holds a branch's identity and display fields without the delivery flags and compares instances
 * by value across all eight properties.
 */
package app.cart4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

class SubCartBranchInfo(val id: String, val legacyId: Int?, val businessUnitId: String, val mainCategoryId: String, val productViewType: ProductViewType, val name: String, val englishName: String, val imageUrl: String) {
	/**
	 * Returns true at once for the same instance, otherwise checks fields in order and returns
	 * false at the first mismatch.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SubCartBranchInfo) return false

		if (id != other.id) return false
		if (legacyId != other.legacyId) return false
		if (businessUnitId != other.businessUnitId) return false
		if (mainCategoryId != other.mainCategoryId) return false
		if (productViewType != other.productViewType) return false
		if (name != other.name) return false
		if (englishName != other.englishName) return false
		if (imageUrl != other.imageUrl) return false

		return true
	}

	/**
	 * Each step multiplies the running result by 31 before adding the next field's hash, with 0
	 * for a null legacyId. For example, id hash h with a null legacyId gives 31*h after two steps.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (legacyId?.hashCode() ?: 0)
		result = 31 * result + businessUnitId.hashCode()
		result = 31 * result + mainCategoryId.hashCode()
		result = 31 * result + productViewType.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + englishName.hashCode()
		result = 31 * result + imageUrl.hashCode()
		return result
	}

	override fun toString(): String {
		return "SubCartBranchInfo(id=$id, legacyId=$legacyId, businessUnitId=$businessUnitId, mainCategoryId=$mainCategoryId, productViewType=$productViewType, name=$name, englishName=$englishName, imageUrl=$imageUrl)"
	}
}
