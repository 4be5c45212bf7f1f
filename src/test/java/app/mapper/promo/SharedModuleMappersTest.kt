/*
 * Drives four mappers with hand-built input and checks only what they return or throw:
 * PromoCodeMapper and ProductDtoMapper on the cases the class comment names, OrderMapper2 on two
 * orders decoded from JSON, and SnoosendOrderDetailMapper on a cancelled courier order. JUnit
 * creates a new instance of the class for each test, so the two mapper fields start fresh every
 * time. The other mappers are built inside their own tests, so no test depends on calls made by
 * another.
 */
package app.mapper.promo

import app.checkout.PaymentInfo
import app.mapper.merchant.VerticalMapper
import app.mapper4.BillingInformationMapper
import app.mapper4.DeliveryInfoMapper
import app.mapper4.MerchantMapper
import app.mapper4.OrderLogMapper
import app.mapper4.OrderMapper2
import app.mapper4.OrderProductMapper
import app.mapper4.OrderStatusInfoMapper
import app.mapper4.SnoosendOrderDetailMapper
import app.order.snoosend.SnoosendInfoDto
import app.order.snoosend.SnoosendMerchantInfoDto
import app.order.snoosend.SnoosendOrderAddressDto
import app.order.snoosend.SnoosendOrderDataDto
import app.data.dto.LabelDto
import app.data.dto.SuperAppBlockDto
import app.data.dto.SuperAppBoxDto
import app.model2.BaseResponse
import app.model2.ErrorDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import order.data.entity.OrderDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import productview.ProductDtoMapper
import productview.ProductViewTypeMapper
import voucher.dto.AddVoucherResponseDto
import voucher.dto.ValvabexVoucherInfoDto

/**
 * Rules of two shared-module mappers that the Koin graph hands to the screens: the cart voucher
 * answer (applied, refused, backend error) and the super-app blocks of the home feed.
 */
class SharedModuleMappersTest {

    private val voucherMapper = PromoCodeMapper()

    @Test
    fun voucherAnswerIsTheAppliedCodeNothingOrTheBackendError() {
        // BaseResponse takes status, message, data and error in that order, as the error case
        // below confirms. A SUCCESS answer whose data marks the code applied maps to a PaymentInfo
        // holding the code and the id 42.
        val applied = BaseResponse(
            "SUCCESS", null,
            AddVoucherResponseDto(true, ValvabexVoucherInfoDto("SAVE10", 42L)), null
        )
        assertEquals(PaymentInfo("SAVE10", 42L), voucherMapper.mapPromoCodeResponse(applied))

        // A code the backend does not apply to this cart is no voucher, and needs no voucher info.
        val refused = BaseResponse("SUCCESS", null, AddVoucherResponseDto(false, null), null)
        assertNull(voucherMapper.mapPromoCodeResponse(refused))

        // With status ERROR and no data, the mapper throws a BackendException carrying the message
        // text and the ErrorDto's code, so a caller can tell a backend refusal from a malformed
        // answer.
        val error = BaseResponse<AddVoucherResponseDto>("ERROR", "Expired", null, ErrorDto("E12", null))
        val thrown = assertThrows(BackendException::class.java) { voucherMapper.mapPromoCodeResponse(error) }
        assertEquals("Expired", thrown.message)
        assertEquals("E12", thrown.errorCode)

        // An applied code without its voucher id is a malformed answer, not a voucher.
        val noId = BaseResponse(
            "SUCCESS", null,
            AddVoucherResponseDto(true, ValvabexVoucherInfoDto("SAVE10", null)), null
        )
        assertThrows(MappingException::class.java) { voucherMapper.mapPromoCodeResponse(noId) }
    }

    private val blockMapper = ProductDtoMapper(ProductViewTypeMapper())

    /**
     * Only id and title vary between boxes. Every box carries the label text New, which the mapped
     * item's style must echo, and a null title is what makes the box invalid in the last case.
     */
    private fun box(id: Int?, title: String?) = SuperAppBoxDto(
        id, title, "EN $title", "sub", null, null, null, 1, null, 2,
        LabelDto("#fff", "#000", "New"), null, null, "https://img/$id.png", null
    )

    @Test
    fun superAppBlocksKeepTheirBoxesAndTheFirstBlockHasNoTitle() {
        // Block id 1 counts as the first block: its title and label are dropped, so title and
        // style come out null. Its fourth field, grid4, is expected as the subtitle, and the boxes
        // keep their order, ids 7 then 8.
        val first = blockMapper.mapProduct(
            SuperAppBlockDto(1, "ignored", LabelDto("#fff", "#000", "Hot"), "grid4", listOf(box(7, "Food"), box(8, "Mart")))
        )
        assertNull(first.title)
        assertNull(first.style)
        assertEquals("grid4", first.subtitle)
        assertEquals(listOf(7, 8), first.items.map { it.id })
        assertEquals("Default", first.items[0].actionType)
        assertEquals("New", first.items[0].style?.text)

        // A block with another id keeps its title, and an empty box list is accepted.
        val other = blockMapper.mapProduct(SuperAppBlockDto(2, "Services", null, null, emptyList()))
        assertEquals("Services", other.title)

        // Any other block must be named, and a box without a title fails the whole block.
        assertThrows(MappingException::class.java) {
            blockMapper.mapProduct(SuperAppBlockDto(3, null, null, null, emptyList()))
        }
        assertThrows(MappingException::class.java) {
            blockMapper.mapProduct(SuperAppBlockDto(4, "Shops", null, null, listOf(box(9, null))))
        }
    }

    @Test
    fun twoOrdersOfOneStatusKeepTheirOwnStatusTexts() {
        val mapper = OrderMapper2(OrderStatusInfoMapper(), BillingInformationMapper(), MerchantMapper(VerticalMapper()),
            OrderLogMapper(), DeliveryInfoMapper(), OrderProductMapper())
        // With ignoreUnknownKeys the decoder skips keys that OrderDto lacks, and with
        // explicitNulls off an absent nullable field decodes as null, so the JSON needs only the
        // fields shown. The two orders differ only in status_text and share status id 7.
        fun order(text: String) = Json { explicitNulls = false; ignoreUnknownKeys = true }.decodeFromString<OrderDto>(
            """{"order_status_id":7,"status_text":"$text","merchant_data":{"merchant_id":101,"name":"Burger Yard","lat":25.285,"lng":51.52},
            "created_at":"2026-01-01 10:00:00","ordered_at":"2026-01-01 10:00:00","updated_at":"2026-01-01 11:00:00","pre_timer":"20","total":"30"}"""
        )

        // The first result is kept while a second order of the same status is mapped, and its
        // statusText must still be its own.
        val first = mapper.mapOrder(order("Delivered early"))
        mapper.mapOrder(order("Delivered late"))

        assertEquals("Delivered early", first.statusText)
    }

    @Test
    fun aCancelledCourierOrderWithoutADeliveryTimeMaps() {
        val info = SnoosendInfoDto(SnoosendMerchantInfoDto(7, "Courier", "https://img/courier.png"), null)
        // Among the timestamp strings, the one at 10:20 is what cancelledAt must hold, parsed from
        // the space-separated form into a LocalDateTime with zero seconds, while deliveredAt must
        // stay null.
        val order = SnoosendOrderDataDto(5, "h5", SnoosendOrderAddressDto("Old Town", null, null), SnoosendOrderAddressDto("West Bay", null, null),
            "Keys", "2026-01-01 10:00:00", null, "2026-01-01 10:20:00", "2026-01-01 10:15:00", "2026-01-01 10:50:00",
            9, 20.0, 18.0, true)

        val detail = SnoosendOrderDetailMapper().toSnoosendOrder(order, info)

        assertNull(detail.deliveredAt)
        assertEquals(LocalDateTime(2026, 1, 1, 10, 20), detail.cancelledAt)
    }
}
