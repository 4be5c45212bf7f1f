/*
 * Implements ProfileRepository over ProfileApi, running network calls on Dispatchers.IO and
 * mapping DTOs into ProfileInfo. Every profile that is successfully fetched, or returned by a
 * successful update, is written to UserStore.profileInfo. A feature flag picks the v3 or v5 update
 * endpoint. Country lookups return a Result instead of throwing.
 */
package com.calleria.forefront.account.data.profile

import com.calleria.forefront.account.domain.profile.entity.EditProfileInfo
import com.calleria.store.ProfileInfo
import com.calleria.store.UserStore
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import domain.NationalityMapper
import domain.ProfileRepository
import app.featureflags3.DualBooleanValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.mapper.ProfileInfoMapper

class ProfileRepositoryImpl(
    private val api: ProfileApi,
    private val userStore: UserStore,
    private val profileMapper: ProfileInfoMapper,
    private val nationalityMapper: NationalityMapper,
    private val featureManager: FeatureManager,
) : ProfileRepository {

    override suspend fun getProfile(): ProfileInfo {
        // Only the HTTP call runs on IO. Mapping and the store write run on the caller's
        // dispatcher, and network or mapping errors propagate uncaught.
        val customer = withContext(Dispatchers.IO) { api.getCustomerData() }
        val profileInfo = profileMapper.toProfileInfo(customer)
        userStore.profileInfo = profileInfo
        return profileInfo
    }

    override suspend fun updateProfile(
        profileInfo: EditProfileInfo,
    ): Pair<Boolean, String> = withContext(Dispatchers.IO) {

        val requestParts = profileInfo.toRequestParts()

        // The v5 endpoint additionally sends country, gender and birthdate
        val isEnabled = featureManager.isFeatureEnabled<DualBooleanValue>()
        val response = if (!isEnabled) {
            api.updateProfileV3(
                requestParts.name,
                requestParts.phone,
                requestParts.email,
                requestParts.image,
            )

        } else {
            api.updateProfileV5(
                requestParts.name,
                requestParts.phone,
                requestParts.email,
                requestParts.countryId,
                requestParts.gender,
                requestParts.dateOfBirth,
                requestParts.image,
            )
        }

        // A missing success flag counts as failure.
        val isSuccess = response.success ?: false

        if (isSuccess) {
            // A success without a customer skips the cache write and falls through to the last
            // line, returning true with any server message.
            response.customer?.let {
                userStore.profileInfo = profileMapper.toProfileInfo(it)
                return@withContext isSuccess to ""
            }
        }

        // message is preferred over error. For example, success=false, message=null,
        // error="Invalid phone" gives (false, "Invalid phone").
        isSuccess to (response.message ?: response.error ?: "")
    }

    override suspend fun getNationalities() = withContext(Dispatchers.IO) {

        // Any failure stays inside the returned Result. Only a MappingException is also logged and
        // sent to Crashlytics.
        runCatching {
            nationalityMapper.toNationalities(api.getCountries())
        }.onFailure { throwable ->
            if (throwable is MappingException) {
                ErrorLogger.d(throwable)
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }
}
