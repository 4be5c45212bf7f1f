/*
 * Sends an order id with free-text location details to the server through HelpUsFindApi on
 * Dispatchers.IO, and reports the response's success field as a Boolean.
 */
package com.calleria.feature_order.helpFindYou.data

import com.calleria.utils.booleanOrFalse
import helpfind.RemoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location3.LocationInformationBody

internal class HelpUsFindRepositoryImpl(
    private val api: HelpUsFindApi
) : RemoteRepository {

    override suspend fun sendLocationInformation(orderId: Int, details: String): Boolean {
        return withContext(Dispatchers.IO) {
            val response = api.sendLocation(
                LocationInformationBody(
                    orderId = orderId,
                    details = details
                )
            )

            // An exception thrown by the network call is not caught here, so it reaches the
            // caller.
            response.success.booleanOrFalse()
        }
    }
}
