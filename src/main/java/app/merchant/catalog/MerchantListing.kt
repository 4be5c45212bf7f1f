/*
 * Holds an id, an optional parent id, a name and merchants, all private, so callers cannot read
 * them and equality is by identity.
 */
package app.merchant.catalog

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant

class MerchantListing(
    private val id:Int,
    private val parentId : Int?,
   private val name : String,
   private val merchants : List<Merchant>,
)  {

}
