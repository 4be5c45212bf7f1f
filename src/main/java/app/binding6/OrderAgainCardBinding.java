/*
 * Binds an order-again card whose root is a MaterialCardView containing a product counter view and
 * a shapeable image. bind finds the counter first and the image second, then wraps the given view.
 * The same card instance is exposed both as the root and as the public cardView field.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.albevo.product_card.OrderAgainProductCounterView;

import productcard.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderAgainCardBinding implements ViewBinding {
    @NonNull
    public final OrderAgainProductCounterView counter;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    private final MaterialCardView root;

    /**
     * Refers to the same object as root, which bind passes twice. This gives callers a typed
     * public handle to the card while getRoot serves the ViewBinding contract.
     */
    @NonNull
    public final MaterialCardView cardView;

    private OrderAgainCardBinding(
            @NonNull MaterialCardView root,
            @NonNull OrderAgainProductCounterView counter,
            @NonNull ShapeableImageView image,
            @NonNull MaterialCardView cardView
    ) {
        this.root = root;
        this.counter = counter;
        this.image = image;
        this.cardView = cardView;
    }

    @NonNull
    public static OrderAgainCardBinding bind(@NonNull View view) {
        int id = ResourceIds.counter;
        OrderAgainProductCounterView counter = (OrderAgainProductCounterView) ViewBindings.findChildViewById(view, id);
        if (counter != null) {
            id = ResourceIds.thumbnail;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                // The view is cast to MaterialCardView once for each of the two arguments. Both
                // casts succeed or both fail, so root and cardView can never differ.
                return new OrderAgainCardBinding(
                        (MaterialCardView) view,
                        counter,
                        image,
                        (MaterialCardView) view
                );
            }
        }
        // Example: if the counter is present but the thumbnail is not, id was last set to
        // ResourceIds.thumbnail, and that resource's name appears in the message.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
