/*
 * Binds a LinearLayoutCompat row to its action button, icon, title and subtitle views so callers
 * reach them as typed final fields. bind is the only way to build an instance. It looks up four
 * views by resource id under the given root, casts each one to its widget type, and passes them
 * with the root to the private constructor. getRoot returns that same root. Any failed lookup
 * makes bind throw rather than return a partial object, so every field of an existing instance is
 * non-null.
 */
package app.ui.binding9;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonBinding implements ViewBinding {
    /**
     * This is the view handed to bind, cast to LinearLayoutCompat; it is never looked up by id, so
     * it never appears in the missing-view message.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private ActionButtonBinding(@NonNull LinearLayoutCompat rootView,
                                @NonNull MaterialButton actionButton,
                                @NonNull AppCompatImageView iconImage,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order primaryButton, headerText, actionIcon, descriptionText, and the
     * first null one decides the reported id. For example, if headerText and actionIcon are both
     * absent, the break at headerText comes first and the message names headerText.
     */
    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its resource id still in id.
        int id;
        missingId: {
            id = ActionIds.primaryButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ActionIds.headerText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ActionIds.actionIcon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ActionIds.descriptionText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found. A root that is not a
            // LinearLayoutCompat, or a found child of the wrong type, throws ClassCastException
            // instead of the missing-view error.
            return new ActionButtonBinding((LinearLayoutCompat) rootView, actionButton, iconImage,
                    subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
