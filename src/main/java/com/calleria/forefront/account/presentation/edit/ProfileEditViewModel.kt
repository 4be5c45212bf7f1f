/*
 * Backs a profile edit screen. updateProfile sends edits through ProfileUseCase and publishes
 * Loading, then Success or Failure, in saveResult. initProfile loads the stored profile into
 * profileInfo, and saveUserAttributes writes nationality, gender and birth date back into
 * UserStore. Profile attributes and events go to AnalyticsSender, with feature flags read through
 * runBlocking deciding how much is sent.
 */
package com.calleria.forefront.account.presentation.edit

import android.content.Context
import analytics.events3.PhoneNumberChangeFormViewed
import analytics.events3.ProfileInformationEdited
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.DualBooleanValue
import app.featureflags3.InternationalSignUpState
import app.result2.Result2
import com.calleria.forefront.account.domain.profile.entity.EditProfileInfo
import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase
import com.calleria.store.Gender
import com.calleria.store.Nationality
import com.calleria.store.ProfileInfo
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ProfileEditViewModel(
    private val profileUseCase: ProfileUseCase,
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager
) : BaseViewModel() {
    private val saveResultLiveData = MutableLiveData<Result2<Boolean>>()
    val saveResult: MutableLiveData<Result2<Boolean>>
        get() = saveResultLiveData
    private val profileInfoLiveData = MutableLiveData<ProfileInfo>()
    val profileInfo: MutableLiveData<ProfileInfo>
        get() = profileInfoLiveData

    /**
     * The flag is fetched inside runBlocking, so the first access blocks the calling thread until
     * getFeature returns.
     */
    val isInternationalSignUpEnabled: Boolean by lazyNone { runBlocking { featureManager.getFeature(InternationalSignUpState::class.java).isEnabled } }

    /**
     * Converts yyyy-MM-dd to dd/MM/yyyy, so "1990-04-23" becomes "23/04/1990". A null input gives
     * null, and an unparseable string makes parse throw ParseException, which is not caught here.
     */
    private fun formatBirthDate(inputDate: String?): String? {
        if (inputDate == null) return null
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val date = inputFormat.parse(inputDate)
        return date?.let { outputFormat.format(it) }
    }

    fun updateProfile(editData: EditProfileInfo, context: Context? = null) {
        // The save runs in a coroutine, so the analytics calls below do not wait for it and run
        // whether the save succeeds or fails.
        viewModelScope.launch(exceptionHandler) {
            saveResultLiveData.value = Result2.Loading
            val (status, errorMessage) = profileUseCase.updateProfile(editData)
            saveResultLiveData.value = if (status) Result2.Success(status) else Result2.Failure(errorMessage)
        }
        // Track user attributes; the extended ones only when the feature flag is enabled
        analyticsSender.setEmail(editData.email ?: "")
        analyticsSender.setFirstName(editData.name)
        // This flag is read again on every call, blocking the caller until it resolves.
        val enabled = runBlocking { featureManager.getFeature(DualBooleanValue::class.java).isEnabled() }
        if (enabled) {
            editData.countryId?.let { analyticsSender.setNationality(it) }
            editData.gender?.let { analyticsSender.setGender(it.name) }
            editData.dateOfBirth?.let { analyticsSender.setBirthday(it) }
            analyticsSender.flush()
            // Missing fields are sent as empty strings. The gender label is resolved only when a
            // context is passed, so a null context sends an empty gender.
            analyticsSender.track(
                ProfileInformationEdited(
                    editData.nationality ?: "",
                    editData.gender?.let { context?.getString(it.englishText) } ?: "",
                    formatBirthDate(editData.dateOfBirth) ?: ""
                )
            )
        } else {
            // Buffered attributes are flushed on both branches.
            analyticsSender.flush()
        }
    }

    fun initProfile() {
        viewModelScope.launch(exceptionHandler) {
            // The store is read on the IO dispatcher, and the result is assigned on the main
            // thread, where LiveData.value must be set.
            val profileInfo = withContext(Dispatchers.IO) {
                userStore.profileInfo
            }
            profileInfoLiveData.value = profileInfo
        }
    }

    fun saveUserAttributes(nationality: Nationality?, gender: Gender?, birthDate: String?) {
        viewModelScope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val profileInfo = userStore.profileInfo
                // When no profile is stored, copy yields null and null is written back.
                val newProfileInfo = profileInfo?.copy(nationality = nationality, gender = gender, dateOfBirth = birthDate)
                userStore.profileInfo = newProfileInfo
            }
        }
    }

    fun trackEditScreenEvent() {
        // Reports that the edit form was viewed.
        analyticsSender.track(PhoneNumberChangeFormViewed())
    }
}
