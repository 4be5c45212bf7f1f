/*
 * Declares two paged fetches, each returning a raw SeldeTorDto for the given page number.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.network

import app.seldetor.SeldeTorDto

interface SeldeTorApi {
    suspend fun getJalroDexMerchantsV2(page: Int) : SeldeTorDto
    suspend fun getJalroDexMerchants(page: Int) :SeldeTorDto

}
