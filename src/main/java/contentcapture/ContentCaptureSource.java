package contentcapture;

import androidx.annotation.Nullable;

import app.delivery.order.DetailsOfOrder;
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher;

/**
 * In-memory store of one delivery order being filled in: the committed pickup/drop-off details,
 * a draft of them typed on the detail screen, and the voucher the last estimation accepted.
 * The delivery component keeps one instance, so every screen of the flow sees the same state;
 * getDetails hands back the stored object itself, so changes made on it are kept.
 */
public final class ContentCaptureSource {
    @Nullable
    private DetailsOfOrder details;

    @Nullable
    private DetailsOfOrder draftDetails;

    @Nullable
    private DeliveryVoucher deliveryVoucher;

    @Nullable
    public DetailsOfOrder getDetails() {
        return details;
    }

    public void saveDetails(@Nullable DetailsOfOrder details) {
        this.details = details;
    }

    @Nullable
    public DetailsOfOrder getDraftDetails() {
        return draftDetails;
    }

    public void saveDraftDetails(@Nullable DetailsOfOrder draftDetails) {
        this.draftDetails = draftDetails;
    }

    @Nullable
    public DeliveryVoucher getDeliveryVoucher() {
        return deliveryVoucher;
    }

    public void setDeliveryVoucher(@Nullable DeliveryVoucher deliveryVoucher) {
        this.deliveryVoucher = deliveryVoucher;
    }

    /** The voucher sent with the next estimation request: the one last accepted, if any. */
    @Nullable
    public DeliveryVoucher getCurrentVoucher() {
        return deliveryVoucher;
    }
}
