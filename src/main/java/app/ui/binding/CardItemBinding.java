/*
 * Binds a card layout whose root is a MaterialCardView. bind casts the root, looks up four
 * required children in order (title, subtitle, left icon, right icon), and returns a binding
 * holding them, or throws naming the first child it could not find. getRoot and cardView return
 * the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.generated.ViewIdHolder;

/**
 * View binding for a card item; the card itself is also the root view.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException even when all children exist.
        MaterialCardView cardView = (MaterialCardView) rootView;
        // Holds the ID being looked up; each step sets it before the search so that, after a
        // break, it names the view that was missing.
        int id;
        missingId: {
            id = ViewIdHolder.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIdHolder.subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIdHolder.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIdHolder.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            return new CardItemBinding(cardView, cardView, titleView,
                    subtitleView, leftIcon, rightIcon);
        }
        // Example: if title and subtitle are found but the left icon is not, id still holds
        // ViewIdHolder.leftIcon here and the message ends with that resource's name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
