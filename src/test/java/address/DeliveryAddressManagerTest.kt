package address

import app.delivery.order.OrderAddress
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.AddressTypeLabel
import com.calleria.feature_delivery.domain.entity.UsedAddress
import contentcapture.ContentCaptureSource
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The delivery order's pickup/drop-off details as the delivery screens fill them through
 * DeliveryAddressManager: a picked address's phone keeps only a local Qatari number, a typed
 * draft wins over the committed details, and swapping exchanges the two sides.
 */
class DeliveryAddressManagerTest {
    private val source = ContentCaptureSource()
    private val manager = DeliveryAddressManager(source)

    private fun used(phone: String?) = UsedAddress(
        AddressTypeLabel.HOME, "Home", "Street 1", 25.28, 51.52, "Flat 4", "Sara", phone, "Ring twice", ""
    )

    @Test
    fun pickedAddressKeepsOnlyTheLocalPartOfAQatariNumber() {
        manager.setAddress(AddressType.PICKUP, used("+974 5555 1234"))
        manager.setAddress(AddressType.DROPOFF, used("+44 20 7946 0958"))

        val details = manager.getAddresses()!!
        assertEquals(OrderAddress("Sara", "55551234", "Ring twice", "Flat 4"), details.pickupData)
        // Not an 11-digit 974 number: the phone is left empty.
        assertEquals("", details.deliveryData.phone)

        manager.swapAddresses()
        assertEquals("55551234", manager.getAddresses()!!.deliveryData.phone)
    }

    @Test
    fun typedDraftWinsOverCommittedDetails() {
        manager.setAddress(AddressType.PICKUP, used("+974 5555 1234"))
        manager.saveAddresses("Ali", "33334444", "", "2", "Mona", "66667777", "Gate B", "9", "Keys", true)

        val details = manager.getAddresses()!!
        assertEquals("Ali", details.pickupData.name)
        assertEquals("Gate B", details.deliveryData.notes)
        assertEquals("Keys", details.itemDescription)
        assertEquals(true, details.isSurprise)
        // The committed details were not replaced by the draft.
        assertEquals("Sara", source.getDetails()!!.pickupData.name)
    }
}
