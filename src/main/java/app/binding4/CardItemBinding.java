/*
 * Gives typed access to a card layout whose FrameLayout root holds a MaterialCardView, an icon
 * image and a text view. inflate builds the view tree from the cardItem layout and hands its root
 * to bind. bind resolves the three children in order and either builds the binding or throws a
 * NullPointerException naming the first one it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView cardCategory;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final AppCompatTextView textTitle;

    private CardItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardCategory,
            @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.cardCategory = cardCategory;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the id just tried, so
        // the exception after the block names the first missing view; with the card present but no
        // icon, the message carries the imageIcon resource name.
        missingId: {
            id = AppIds.ViewIds.cardCategory;
            MaterialCardView cardCategory = ViewBindings.findChildViewById(rootView, id);
            if (cardCategory == null) {
                break missingId;
            }

            id = AppIds.ViewIds.imageIcon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textDescription;
            // The textTitle field is filled from the view whose id is textDescription.
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new CardItemBinding((FrameLayout) rootView, cardCategory, imageIcon, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = AppIds.LayoutIds.cardItem;
        // Inflating with false returns the layout's own root rather than parent, while parent
        // still supplies layout params; the root is added only on request, and parent must then be
        // non-null.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
