/*
 * Gives callers typed, final references to the views of a panel whose root is a LinearLayout. The
 * static bind method searches under a given root for seven child ids in a fixed order. Only when
 * all seven are found does it pass them, with the cast root, to the private constructor. getRoot
 * returns that same root, so the binding and the view tree share the same view objects, and no
 * field is reassigned after construction.
 */
package app.order.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resources.ViewIds;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView labelTitle;
    @NonNull
    public final MaterialButton labelAction;
    /**
     * Set from the view with id container, not from an id named after this field, so search the
     * layout by that id when changing it.
     */
    @NonNull
    public final LinearLayout labelOptional;
    @NonNull
    public final AppCompatTextView labelSubtitle;
    @NonNull
    public final AppCompatImageView labelIcon;
    /**
     * Set from the view with id progress.
     */
    @NonNull
    public final ProgressBar labelProgress;
    @NonNull
    public final AppCompatTextView labelValue;

    private ActionPanelBinding(@NonNull LinearLayout rootView,
                               @NonNull AppCompatTextView labelTitle,
                               @NonNull MaterialButton labelAction,
                               @NonNull LinearLayout labelOptional,
                               @NonNull AppCompatTextView labelSubtitle,
                               @NonNull AppCompatImageView labelIcon,
                               @NonNull ProgressBar labelProgress,
                               @NonNull AppCompatTextView labelValue) {
        this.rootView = rootView;
        this.labelTitle = labelTitle;
        this.labelAction = labelAction;
        this.labelOptional = labelOptional;
        this.labelSubtitle = labelSubtitle;
        this.labelIcon = labelIcon;
        this.labelProgress = labelProgress;
        this.labelValue = labelValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each findChildViewById call runs only after the previous one returned a view, and id is
     * reassigned just before each call. When the nesting falls through, id therefore holds the
     * first id that came back null. Example: the title and action button are present but container
     * is missing, so id stays ViewIds.container and the thrown message names that resource.
     */
    @NonNull
    public static ActionPanelBinding bind(@NonNull View root) {
        int id = ViewIds.labelTitle;
        AppCompatTextView labelTitle = ViewBindings.findChildViewById(root, id);
        if (labelTitle != null) {
            id = ViewIds.labelAction;
            MaterialButton labelAction = ViewBindings.findChildViewById(root, id);
            if (labelAction != null) {
                id = ViewIds.container;
                LinearLayout labelOptional = ViewBindings.findChildViewById(root, id);
                if (labelOptional != null) {
                    id = ViewIds.labelSubtitle;
                    AppCompatTextView labelSubtitle = ViewBindings.findChildViewById(root, id);
                    if (labelSubtitle != null) {
                        id = ViewIds.labelIcon;
                        AppCompatImageView labelIcon = ViewBindings.findChildViewById(root, id);
                        if (labelIcon != null) {
                            id = ViewIds.progress;
                            ProgressBar labelProgress = ViewBindings.findChildViewById(root, id);
                            if (labelProgress != null) {
                                id = ViewIds.labelValue;
                                AppCompatTextView labelValue = ViewBindings.findChildViewById(root, id);
                                if (labelValue != null) {
                                    // Throws ClassCastException if root is not a LinearLayout,
                                    // even after all seven children were found.
                                    return new ActionPanelBinding((LinearLayout) root,
                                            labelTitle, labelAction, labelOptional,
                                            labelSubtitle, labelIcon, labelProgress, labelValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
