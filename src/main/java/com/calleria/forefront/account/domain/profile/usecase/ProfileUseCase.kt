/*
 * Passes profile reads and writes straight to the repository and works out how complete the
 * optional profile fields are from the cached user store.
 */
package com.calleria.forefront.account.domain.profile.usecase

import com.calleria.forefront.account.domain.profile.entity.EditProfileInfo
import com.calleria.store.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import domain.ProfileRepository

class ProfileUseCase(
    private val repository: ProfileRepository,
    private val userStore: UserStore
) {

    suspend fun getProfile() = repository.getProfile()

    suspend fun updateProfile(info: EditProfileInfo) = repository.updateProfile(info)

    suspend fun getNationalities() = repository.getNationalities()

    /**
     * Counts three optional fields (nationality name not blank, gender set, date of birth not
     * blank) against maxItems and truncates the percent to an int; for example, 2 of 3 gives
     * 66.66, so 66. A null profileInfo counts 0.
     */
    suspend fun getOptionalAttributesProgress(): Int {
        return withContext(Dispatchers.IO) {
            var userAttributesCount = 0
            if (!userStore.profileInfo?.nationality?.name.isNullOrBlank()) {
                userAttributesCount += 1
            }
            if (userStore.profileInfo?.gender != null) {
                userAttributesCount += 1
            }
            if (!(userStore.profileInfo?.dateOfBirth.isNullOrBlank())) {
                userAttributesCount += 1
            }
            ((userAttributesCount.toFloat() / maxItems) * 100.0f).toInt()
        }
    }

    private companion object {
        /**
         * Must equal the number of checks in getOptionalAttributesProgress, or a full profile will
         * not come out at 100.
         */
        const val maxItems = 3
    }
}
