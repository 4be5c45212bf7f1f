/*
 * Turns the API's BaseResponse envelopes into plain values, running each call on the IO
 * dispatcher. Each method branches on status: "SUCCESS" yields the data, "ERROR" throws
 * BackendException with the message and error code, and any other status throws MappingException
 * tagged "status". A SUCCESS with null data throws MappingException tagged "data".
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garrinoSeltaRia.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garrinoSeltaRia.data.network.GarrinoSeltaRiaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.mapping.OrderMapper
import app.product.model.FlashSaleOrderDetails
import app.product.model.SeltaRiaCategory

class GarrinoSeltaRiaRepository internal constructor(
    private val api: GarrinoSeltaRiaApi,
    private val mapper: OrderMapper
) {
    /**
     * The backend's Boolean is returned unmapped, so a SUCCESS with data false returns false
     * rather than throwing.
     */
    suspend fun deleteGarrinoFlashSale(id: Int): Boolean = withContext(Dispatchers.IO) {
        api.deleteGarrinoFlashSale(id).let {
            when(it.status){
                "SUCCESS"-> it.data ?: throw MappingException(it.toString(),"data")
                "ERROR"-> throw BackendException(it.message,it.error?.code)
                else->throw MappingException(it.toString(),"status")
            }
        }
    }

    suspend fun getGarrinoSeltaRiaCategories(): List<SeltaRiaCategory> =  withContext(Dispatchers.IO) {
        api.getGarrinoSeltaRiaCategories().let {
            when(it.status){
                "SUCCESS"-> mapper.toProductModels(it.data ?: throw MappingException(it.toString(),"data"))
                "ERROR"-> throw BackendException(it.message,it.error?.code)
                else->throw MappingException(it.toString(),"status")
            }
        }
    }



    /**
     * Null data always throws, so a null result here can only come from mapper.toOrderModel.
     */
    suspend fun getGarrinoOrderSeltaRiaDetails(id: Int): FlashSaleOrderDetails? =  withContext(Dispatchers.IO) {
        api.getGarrinoOrderFlashSaleDetails(id).let {
            when(it.status){
                "SUCCESS"-> mapper.toOrderModel(it.data ?: throw MappingException(it.toString(),"data"))
                "ERROR"-> throw BackendException(it.message,it.error?.code)
                else->throw MappingException(it.toString(),"status")
            }
        }
    }

}
