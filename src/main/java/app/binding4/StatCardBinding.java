package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds three text views and an image of a card whose root is a MaterialCardView.
 */
public final class StatCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView value;

    /**
     * Constructor parameters come in lookup order, with value before thumbnail, which is not the
     * field order.
     */
    private StatCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView textSubtitle,
            @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView value,
            @NonNull AppCompatImageView thumbnail) {
        this.rootView = rootView;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.thumbnail = thumbnail;
        this.value = value;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StatCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppIds.ViewIds.textSubtitle;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            // The textTitle field is read from the textCaption id and value from textValue, so
            // field names do not match the ids.
            id = AppIds.ViewIds.textCaption;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textValue;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The thumbnail is looked up last, so it is reported only when all three text views
            // exist.
            id = AppIds.ViewIds.imageThumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The cast throws if the root is not a MaterialCardView.
            return new StatCardBinding((MaterialCardView) rootView, textSubtitle, textTitle, value, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
