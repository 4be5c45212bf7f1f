/*
 * Binds the profile header's views under a ConstraintLayout root. bind looks up six children by ID
 * in a fixed order and uses the root itself as avatarContainer. The first missing ID makes bind
 * throw a NullPointerException naming its resource; otherwise the private constructor stores the
 * found views.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleria.forefront.NavIds;
import com.calleria.ui.components.ProfileTrackerView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the profile header layout.
 */
public final class ProfileHeaderBinding3 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * Not found by ID. bind casts the root view into this field, so it is the same object that
     * rootLayout holds and getRoot returns.
     */
    @NonNull
    public final ConstraintLayout avatarContainer;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final ProfileTrackerView profileTracker;

    @NonNull
    public final TextView rankText;

    /**
     * The parameters follow lookup order rather than field declaration order. When editing, match
     * the four TextView arguments by name, because swapping them would still compile.
     */
    private ProfileHeaderBinding3(
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView nameText,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ConstraintLayout avatarContainer,
        @NonNull ProfileTrackerView profileTracker,
        @NonNull TextView levelText,
        @NonNull TextView pointsText,
        @NonNull TextView rankText
    ) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
        this.profileTracker = profileTracker;
        this.levelText = levelText;
        this.pointsText = pointsText;
        this.rankText = rankText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileHeaderBinding3 bind(@NonNull View rootView) {
        int id;
        id = NavIds.nameText;
        TextView nameText = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = NavIds.avatarImage;
            ShapeableImageView avatarImage = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                // This cast happens only after nameText and avatarImage were found. A root that is
                // not a ConstraintLayout therefore throws ClassCastException here only when both
                // exist, and id still holds avatarImage's ID at that point.
                ConstraintLayout avatarContainer = (ConstraintLayout) rootView;
                id = NavIds.profileTracker;
                ProfileTrackerView profileTracker = (ProfileTrackerView)ViewBindings.findChildViewById(rootView, id);
                if (profileTracker != null) {
                    id = NavIds.levelText;
                    TextView levelText = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (levelText != null) {
                        id = NavIds.pointsText;
                        TextView pointsText = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (pointsText != null) {
                            id = NavIds.rankText;
                            TextView rankText = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (rankText != null) {
                                // The root is cast again and passed as rootLayout, alongside
                                // avatarContainer, which holds the same view.
                                return new ProfileHeaderBinding3((ConstraintLayout) rootView, nameText, avatarImage, avatarContainer, profileTracker, levelText, pointsText, rankText);
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null. For example, it names profileTracker when
        // nameText and avatarImage were found but profileTracker was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
