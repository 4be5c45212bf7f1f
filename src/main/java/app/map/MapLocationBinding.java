/*
 * Holds typed references to the six child views of the location-check map screen, so callers can
 * use them without repeated lookups. The static bind method works on a view that is already
 * inflated. It checks each required child in a fixed order and builds the binding only when all
 * six are found. Otherwise it throws with the resource name of the first one missing. The root
 * must be a ConstraintLayout because bind casts it to that type.
 */
package app.map;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.obnerel.albevo.location_check.LocationCheckIds;

import map.MapView;

/**
 * View binding for the location-check map layout.
 */
public final class MapLocationBinding implements ViewBinding {
    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MapView map;

    @NonNull
    public final CardView mapCard;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView statusText;

    /**
     * Kept private, so the only way to reach it is getRoot, which returns the same view that was
     * passed to bind.
     */
    @NonNull
    private final ConstraintLayout root;

    private MapLocationBinding(@NonNull ConstraintLayout root, @NonNull TextView statusText,
            @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
            @NonNull CardView mapCard, @NonNull MapView map, @NonNull TextView messageText) {
        this.root = root;
        this.statusText = statusText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.mapCard = mapCard;
        this.map = map;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MapLocationBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that when a lookup fails the exception below
        // can name exactly that view. For example, if statusText and confirmButton are found but
        // cancelButton is not, id still equals LocationCheckIds.cancelButton when control falls
        // through.
        int id;
        id = LocationCheckIds.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText != null) {
            id = LocationCheckIds.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = LocationCheckIds.cancelButton;
                MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = LocationCheckIds.mapCard;
                    CardView mapCard = ViewBindings.findChildViewById(rootView, id);
                    if (mapCard != null) {
                        id = LocationCheckIds.map;
                        MapView map = ViewBindings.findChildViewById(rootView, id);
                        if (map != null) {
                            id = LocationCheckIds.messageText;
                            TextView messageText = ViewBindings.findChildViewById(rootView, id);
                            if (messageText != null) {
                                // The cast throws ClassCastException if rootView is not a
                                // ConstraintLayout, even when every child view was found.
                                return new MapLocationBinding((ConstraintLayout) rootView, statusText, confirmButton, cancelButton, mapCard, map, messageText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
