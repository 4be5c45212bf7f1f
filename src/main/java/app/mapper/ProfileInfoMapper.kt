/*
 * Converts a profile DTO into the ProfileInfo model, filling defaults where fields are missing.
 * toProfileInfo calls private helpers for the birth date, nationality and voucher. The voucher
 * helper in turn chooses the voucher state and maps the type strings. A voucher without an id or
 * code throws MappingException, while an unreadable birth date is only reported and left null.
 */
package app.mapper

import app.profile.ProfileInfoDto
import app.profile.ProfileVoucherDto
import logging.ErrorLogger
import com.calleria.store.Gender
import com.calleria.store.Nationality
import com.calleria.store.ProfileInfo
import com.calleria.store.ProfileVoucher
import com.calleria.store.ProfileVoucherState
import com.calleria.store.ProfileVoucherType
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException

class ProfileInfoMapper {

    /**
     * MappingException here comes only from the voucher mapping, when the voucher's id or code is
     * null.
     */
    @Throws(MappingException::class)
    fun toProfileInfo(customer: ProfileInfoDto): ProfileInfo {
        // Null name, phone, email, imageUrl and otp become empty strings, and
        // isLoyaltyPointsEnabled is false unless the profile's loyalty features list it.
        return with(customer) {
            // A gender string that matches no Gender constant name exactly makes valueOf throw
            // IllegalArgumentException rather than MappingException.
            ProfileInfo(
                id = id,
                name = name.orEmpty(),
                phone = phone.orEmpty(),
                email = email.orEmpty(),
                nationality = toNationality(nationality),
                gender = gender?.let { Gender.valueOf(it) },
                dateOfBirth = formatDate(dateOfBirth),
                cityId = cityId,
                country = country,
                countryCode = countryCode,
                pinBak = pinBak,
                pin = pin,
                phoneNew = phoneNew,
                otp = otp.orEmpty(),
                externalId = externalId,
                imageUrl = imageUrl.orEmpty(),
                isNew = isNew,
                phoneVerified = phoneVerified,
                emailVerified = emailVerified,
                isBlocked = isBlocked,
                totalPoint = totalPoint,
                isJoinedToSelbeRa = isJoinedToSelbeRa ?: false,
                phoneRepair = phoneRepair,
                voucher = toProfileVoucher(customer.voucher),
                isLoyaltyPointsEnabled = customer.loyaltyTestFeatures?.contains("loyalty_points").booleanOrFalse(),
                isInternational = customer.isInternational.booleanOrFalse()
            )
        }
    }

    // Normalizes the date; an unparseable date is reported and dropped.
    private fun formatDate(date: String?): String? = date?.let {
        try {
            // Parsing and then formatting again rewrites the date into the shared pattern. For
            // example, "2020-5-7" becomes "2020-05-07", and text after the date is ignored, so
            // "2020-05-07T10:00" also gives "2020-05-07". The default lenient parsing rolls
            // "2020-13-01" over to "2021-01-01".
            DateFormatHolder.format.parse(it)?.let { date ->
                DateFormatHolder.format.format(date)
            }
        } catch (e: ParseException) {
            // The same exception goes to both the local error logger and Crashlytics.
            ErrorLogger.log(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * A non-null nationality string is wrapped with an empty second argument, and null stays null.
     */
    private fun toNationality(nationality: String?): Nationality? = nationality?.let {
        Nationality(nationality, "")
    }

    private fun toProfileVoucher(voucherDto: ProfileVoucherDto?): ProfileVoucher? {
        if (voucherDto == null) return null

        return with(voucherDto) {
            // A present voucher must have both an id and a code, or MappingException is thrown
            // with the DTO's text and the missing field's name. The title falls back to empty and
            // soonExpirationDate to false.
            ProfileVoucher(
                id = id?.toLong() ?: throw MappingException(this.toString(), "id"),
                code = code ?: throw MappingException(this.toString(), "code"),
                title = title.orEmpty(),
                description = description,
                timesLeftLabel = timesLeftLabel,
                state = voucherState(this),
                cartAmountDiscount = cartAmountDiscount,
                cartAmountDiscountInPercent = cartAmountDiscountInPercent,
                deliveryAmountDiscount = deliveryAmountDiscount,
                deliveryAmountDiscountInPercent = deliveryAmountDiscountInPercent,
                soonExpirationDate = soonExpirationDate ?: false,
                activeToLabel = activeToLabel,
                disabledVoucherPopupMessage = disabledVoucherPopupMessage,
                voucherTypes = voucherTypes?.let {
                    // Unknown or null type strings are dropped, so ["FreeDelivery", "Gift", null]
                    // gives [FreeDelivery], and a null list gives an empty list.
                    it.mapNotNull { type -> voucherType(type) }
                } ?: emptyList()
            )
        }
    }

    private fun voucherState(voucherDto: ProfileVoucherDto) : ProfileVoucherState {
        return with(voucherDto) {
            // Applied takes priority over enabled, so isApplied true with isEnabled false still
            // gives APPLIED. Null flags count as not set, so a voucher with neither flag set is
            // DISABLED.
            when {
                isApplied == true -> ProfileVoucherState.APPLIED
                isEnabled == true -> ProfileVoucherState.ENABLED
                else -> ProfileVoucherState.DISABLED
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "freedelivery" maps to null.
     */
    private fun voucherType(type: String?): ProfileVoucherType? {
        return when (type) {
            "QRDiscount" -> ProfileVoucherType.QRDiscount
            "QRDelivery" -> ProfileVoucherType.QRDelivery
            "PercentDiscount" -> ProfileVoucherType.PercentDiscount
            "PercentDelivery" -> ProfileVoucherType.PercentDelivery
            "FreeDelivery" -> ProfileVoucherType.FreeDelivery
            else -> null
        }
    }
}
