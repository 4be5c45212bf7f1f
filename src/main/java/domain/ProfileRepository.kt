package domain

import com.calleria.forefront.account.domain.profile.entity.EditProfileInfo
import com.calleria.store.Nationality
import com.calleria.store.ProfileInfo

/**
 * The customer's profile as the server keeps it. Reads and updates also refresh the copy cached
 * in the user store.
 */
interface ProfileRepository {

    suspend fun getProfile(): ProfileInfo

    /** Whether the update succeeded, with the server's message (empty when there is none). */
    suspend fun updateProfile(profileInfo: EditProfileInfo): Pair<Boolean, String>

    /** The nationalities a profile can choose from; a failed load comes back as a failure. */
    suspend fun getNationalities(): Result<List<Nationality>>
}
