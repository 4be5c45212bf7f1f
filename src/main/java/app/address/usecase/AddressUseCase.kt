/*
 * A pass-through: fetchAddressResult calls fetchSecond and fetchAddressResponse calls fetchFirst
 * on the provider.
 */
package app.address.usecase

import app.provider.DataProvider

class AddressUseCase(private val repository: DataProvider) {

    suspend fun fetchAddressResult() = repository.fetchSecond()

    suspend fun fetchAddressResponse() = repository.fetchFirst()

}
