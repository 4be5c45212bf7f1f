/*
 * Holds one banner's id, names, optional image URLs, type and category, with hand-written value
 * equality over all seven properties, so two instances with equal fields compare and hash alike.
 */
package app.banner4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.domain.entity.BannerDataType

class BannerData(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val promoImageUrl: String?,
    val englishName: String,
    val bannerType: BannerDataType ,
    categoryId: String,
) {
    /**
     * Read-only from outside; no code in this class reassigns it, and it takes part in equals and
     * hashCode.
     */
    var categoryId: String = categoryId
        private set

    /**
     * Checks reference identity first, then compares field by field; any mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerData) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (promoImageUrl != other.promoImageUrl) return false
        if (englishName != other.englishName) return false
        if (bannerType != other.bannerType) return false
        if (categoryId != other.categoryId) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals using the 31-multiplier scheme; a null image
     * URL contributes 0, so equal objects always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (promoImageUrl?.hashCode() ?: 0)
        result = 31 * result + englishName.hashCode()
        result = 31 * result + bannerType.hashCode()
        result = 31 * result + categoryId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerDataNFV(" +
                "id=$id, " +
                "name=$name, " +
                "imageUrl=$imageUrl, " +
                "promoImageUrl=$promoImageUrl, " +
                "englishName=$englishName, " +
                "bannerType=$bannerType, " +
                "categoryId=$categoryId" +
                ")"
    }

}
