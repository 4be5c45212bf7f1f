/*
 * Plain holder for one item: display text, optional image, product view, optional navigation
 * target, and optional quantity bounds that default to null.
 */
package app.merchant

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.forefront.homepage.domain.entity.ActionType
import com.calleria.forefront.homepage.domain.entity.TargetNavigation

class ActionItem(
  val title: String,
  val subtitle: String?,
  val id: Int,
  val imageUrl: String?,
  val productView: ProductViewType,
  val target: TargetNavigation?,
  val minQuantity: Int? = null,
  val maxQuantity: Int? = null,
  val actionType: ActionType = ActionType.DEFAULT
)
