/*
 * Gson response model whose recommendations list is nullable, so callers must handle it being
 * absent.
 */
package product.recommendation

import catalog.MenuData2
import com.google.gson.annotations.SerializedName

data class ProductRecommendationsDto(@SerializedName("recommendations") val recommendations: List<MenuData2>?)
