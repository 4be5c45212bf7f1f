/*
 * Binds a stat card whose root is a MaterialCardView, looking up three text views and one image
 * and storing them as fields. Lookup stops at the first missing child and throws a
 * NullPointerException carrying that child's resource name. The root must also be a
 * MaterialCardView, or the final cast fails.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class StatCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textCaption;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView textValue;

    /**
     * Constructor parameters come in lookup order, with textValue before thumbnail, which is not the
     * field order.
     */
    private StatCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView textSubtitle,
            @NonNull AppCompatTextView textCaption, @NonNull AppCompatTextView textValue,
            @NonNull AppCompatImageView thumbnail) {
        this.rootView = rootView;
        this.textSubtitle = textSubtitle;
        this.textCaption = textCaption;
        this.thumbnail = thumbnail;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StatCardBinding bind(@NonNull View rootView) {
        int id;
        // break leaves id set to the failed lookup; with both caption views found but no textValue
        // view, the message names textValue and the image is never searched for.
        missingId: {
            id = AppIds.ViewIds.textSubtitle;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textCaption;
            AppCompatTextView textCaption = ViewBindings.findChildViewById(rootView, id);
            if (textCaption == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textValue;
            AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            id = AppIds.ViewIds.imageThumbnail;
            // thumbnail is read from the imageThumbnail id, the same id ThumbCardBinding uses for
            // its image.
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view message.
            return new StatCardBinding((MaterialCardView) rootView, textSubtitle, textCaption, textValue, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
