/*
 * Groups one branch with its estimation, info messages and items.
 */
package app.cart4

import app.delivery.messages.AddressInfo

class SubCart(val branch: SubCartBranch, val estimation: SubCartEstimation, val infoMessages: List<AddressInfo>, val items: List<ValvabexItemInfo>)
