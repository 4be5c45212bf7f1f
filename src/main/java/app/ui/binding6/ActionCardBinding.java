/*
 * Wraps the views of the action card layout so callers reach its button, icon and two text views
 * as typed fields instead of repeated lookups. inflate builds the layout from
 * LayoutRes.action_card, optionally adds it to a parent, then hands the root to bind. bind looks
 * up each child by id, casts the root to ConstraintLayout and returns a binding whose fields are
 * set once. A layout lacking any of the four ids makes bind throw before any binding exists.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;

public final class ActionCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private ActionCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton actionButton,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // The inflater gets the parent but attachToRoot false, so the new view takes layout params
        // from the parent while the call still returns the card root itself rather than the
        // parent; adding it by hand below keeps that root for bind.
        View root = inflater.inflate(LayoutRes.action_card, parentView, false);
        // When attachToParent is true, parentView must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionCardBinding bind(@NonNull View view) {
        // A missing child breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent id: with action_button
            // present but leading_image absent, id still holds NavIds.leading_image when the block
            // exits, and title and footer are never searched.
            id = NavIds.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = NavIds.leading_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = NavIds.title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = NavIds.footer;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ActionCardBinding((ConstraintLayout) view, actionButton, iconImage, titleText,
                    subtitleText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
