/*
 * Extension that returns the product identity held by a recommendation item's product item.
 */
package app.mapping

import app.cart4.ProductIdentity
import evteto.ValvabexRecommendationItem

fun ValvabexRecommendationItem.resolve(): ProductIdentity = productItem.productIdentity
