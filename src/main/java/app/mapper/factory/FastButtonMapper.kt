/*
 * Declares the contract for turning one fast-button JSON element into a domain fast button, which
 * may be null.
 */
package app.mapper.factory

import com.google.gson.JsonElement
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import response.ResponseHandler

abstract class FastButtonMapper : ResponseHandler() {

    abstract fun map(fastButtonJson: JsonElement): MarketplaceFastButton?

}
