/*
 * Turns voucher network responses into domain objects. toVoucher converts one VoucherDto into a
 * Voucher, working out its state and dropping unknown type names through the private helpers.
 * toVoucherResult and toAddedVoucher wrap the remove and apply responses and reuse toVoucher for
 * any voucher they contain. A missing required field throws MappingException with the DTO's string
 * form and the field name.
 */
package com.albevo.voucher.data

import app.voucher.dto.VoucherApplyResponse
import app.voucher.dto.VoucherDto
import app.voucher.dto.VoucherRemoveResponse
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.isStatusSuccess
import com.albevo.voucher.domain.entity.AddedVoucher
import com.albevo.voucher.domain.entity.PromoApplicationStatus
import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherState
import com.albevo.voucher.domain.entity.VoucherType
import voucher.VoucherSelection

class VoucherMapper {
  /**
   * Applied wins over enabled, so isApplied true with isEnabled false still gives APPLIED; null
   * counts as not true.
   */
  private fun VoucherDto.toVoucherState(): VoucherState {
    return when {
      isApplied == true -> VoucherState.APPLIED
      isEnabled == true -> VoucherState.ENABLED
      else -> VoucherState.DISABLED
    }
  }

  /**
   * The match is exact and case-sensitive; any other name gives null, which toVoucher's mapNotNull
   * silently drops.
   */
  private fun String.toVoucherType(): VoucherType? {
    return when (this) {
      "QRDiscount" -> VoucherType.QRDiscount
      "QRDelivery" -> VoucherType.QRDelivery
      "PercentDiscount" -> VoucherType.PercentDiscount
      "PercentDelivery" -> VoucherType.PercentDelivery
      "FreeDelivery" -> VoucherType.FreeDelivery
      else -> null
    }
  }

  /**
   * The nullable receiver lets callers chain through optional data with no check. A null DTO gives
   * null and a missing id or code throws. Title, soonExpirationDate and voucherTypes fall back to
   * an empty string, false and an empty list.
   */
  fun VoucherDto?.toVoucher(): Voucher? {
    if (this == null) return null
    return Voucher(
        id = id?.toLong() ?: throw MappingException(toString(), "id"),
        code = code ?: throw MappingException(toString(), "code"),
        title = title ?: "",
        description = description,
        timesLeftLabel = timesLeftLabel,
        state = this.toVoucherState(),
        cartAmountDiscount = cartAmountDiscount,
        cartAmountDiscountInPercent = cartAmountDiscountInPercent,
        deliveryAmountDiscount = deliveryAmountDiscount,
        deliveryAmountDiscountInPercent = deliveryAmountDiscountInPercent,
        soonExpirationDate = soonExpirationDate ?: false,
        activeToLabel = activeToLabel,
        disabledVoucherPopupMessage = disabledVoucherPopupMessage,
        voucherTypes = voucherTypes?.mapNotNull { it.toVoucherType() } ?: listOf()
    )
  }

  /**
   * Success comes from isStatusSuccess on the status; the error message, if any, is stored as
   * code.
   */
  fun toVoucherResult(dto: VoucherRemoveResponse): VoucherSelection {
    return VoucherSelection(
        isApplied = isStatusSuccess(dto.status, dto),
        code = dto.error?.message,
        voucher = dto.data?.voucher?.toVoucher(),
    )
  }

  fun toAddedVoucher(dto: VoucherApplyResponse): AddedVoucher {
    val applied = isStatusSuccess(dto.status, dto)

    // The code must be 0, 1 or 2; for example, 5 throws a plain Exception rather than
    // MappingException.
    dto.data?.applicationStatus?.toInt()?.let { code ->
      val applicationStatus = when (code) {
        PromoApplicationStatus.Applied.value -> PromoApplicationStatus.Applied
        PromoApplicationStatus.Rejected.value -> PromoApplicationStatus.Rejected
        PromoApplicationStatus.CorporateUnsupported.value -> PromoApplicationStatus.CorporateUnsupported
        else -> {
          throw Exception("application_status is invalid")
        }
      }

      val categoryId: Int

      // categoryId is required only for CorporateUnsupported; other statuses fall back to -1 when
      // it is missing.
      if (applicationStatus == PromoApplicationStatus.CorporateUnsupported) {
        categoryId = dto.data?.categoryId ?: throw MappingException(dto.toString(), "categoryId")
      } else {
        categoryId = dto.data?.categoryId ?: -1
      }

      return AddedVoucher(
          title = dto.data?.title ?: "",
          description = dto.data?.description ?: "",
          applicationStatus = applicationStatus,
          primaryActionButton = dto.data?.primaryActionButton ?: "",
          secondaryActionButton = dto.data?.secondaryActionButton ?: "",
          categoryId = categoryId,
          isSuccessful = applied,
          message = dto.error?.message,
          voucher = dto.data?.voucher.toVoucher(),
      )
    }
    // Reached only when data or applicationStatus is null, because the let block always returns or
    // throws.
    throw MappingException(dto.toString(), "applicationStatus")
  }
}
