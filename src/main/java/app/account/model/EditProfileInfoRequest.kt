/*
 * Multipart parts for a profile edit: name and phone are required, while the image and other
 * fields default to null.
 */
package app.account.model

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class EditProfileInfoRequest(
    val name: RequestBody,
    val phone: RequestBody,
    val image: MultipartBody.Part? = null,
    val email: RequestBody? = null,
    val countryId: RequestBody? = null,
    val gender: RequestBody? = null,
    val dateOfBirth: RequestBody? = null
)
