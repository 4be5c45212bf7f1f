/*
 * Gives typed access to the profile header: a layout barrier, an action button, three rounded
 * images and two text views under a ConstraintLayout root. inflate creates
 * LayoutRes.profile_header, attaches it to parentView on request and calls bind. bind looks up all
 * seven children in a fixed order and throws naming the first one absent. The binding is built
 * only after every lookup succeeds, so a returned binding has no null field.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final RoundedImageView thumbImage;

    /**
     * Three parameters are RoundedImageView and two are AppCompatTextView, so the order here and
     * in the call from bind must stay paired; swapping avatar, cover and thumb would compile and
     * bind the wrong images.
     */
    private ProfileHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier contentBarrier,
            @NonNull MaterialButton actionButton, @NonNull RoundedImageView avatarImage,
            @NonNull RoundedImageView coverImage, @NonNull RoundedImageView thumbImage,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView detailText) {
        this.rootLayout = rootLayout;
        this.contentBarrier = contentBarrier;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens below so bind receives the
        // header root, not parentView.
        View root = inflater.inflate(LayoutRes.profile_header, parentView, false);
        // A true attachToParent needs a non-null parentView, since addView is called on it.
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View view) {
        // A missing child breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = NavIds.content_barrier;
            // The barrier is required like any visible view: a layout without content_barrier
            // fails bind even though a barrier draws nothing itself.
            Barrier contentBarrier = ViewBindings.findChildViewById(view, id);
            if (contentBarrier == null) {
                break missingId;
            }

            id = NavIds.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = NavIds.avatar_image;
            RoundedImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = NavIds.cover_image;
            RoundedImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }

            id = NavIds.thumb_image;
            RoundedImageView thumbImage = ViewBindings.findChildViewById(view, id);
            if (thumbImage == null) {
                break missingId;
            }

            // The name and detail texts use the shared ids title and footer; the lookup stays
            // within this header's view, so the same ids in other layouts do not collide.
            id = NavIds.title;
            AppCompatTextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = NavIds.footer;
            AppCompatTextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) {
                break missingId;
            }

            // Cast last: a root that is not a ConstraintLayout passes every lookup and then throws
            // ClassCastException here.
            return new ProfileHeaderBinding((ConstraintLayout) view, contentBarrier, actionButton,
                    avatarImage, coverImage, thumbImage, nameText, detailText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
