/*
 * Binds a settings-style row laid out in a ConstraintLayout with a title, divider, icon, switch
 * control and subtitle into final fields. bind looks up the five children in that order and either
 * returns a full binding or throws naming the first missing id. inflate creates the row from its
 * layout resource, optionally adds it to a parent, and then passes it through bind, so inflated
 * rows are checked the same way.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.core.ui_kit.switcher.view.SwitchComponentView;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView switchTitle;
    @NonNull
    public final View switchDivider;
    @NonNull
    public final ImageView switchIcon;
    @NonNull
    public final SwitchComponentView switchView;
    @NonNull
    public final AppCompatTextView switchSubtitle;

    private SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView switchTitle,
                             @NonNull View switchDivider, @NonNull ImageView switchIcon,
                             @NonNull SwitchComponentView switchView, @NonNull AppCompatTextView switchSubtitle) {
        this.rootView = rootView;
        this.switchTitle = switchTitle;
        this.switchDivider = switchDivider;
        this.switchIcon = switchIcon;
        this.switchView = switchView;
        this.switchSubtitle = switchSubtitle;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // id is overwritten before each search, so when a check fails it still holds the id of the
        // absent view.
        int id = com.calleria.forefront.NavIds.switch_title;
        AppCompatTextView switchTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (switchTitle != null) {
            id = com.calleria.forefront.NavIds.switch_divider;
            // Kept as plain View with no cast, so any view class under this id is accepted as long
            // as one exists.
            View switchDivider = ViewBindings.findChildViewById(rootView, id);
            if (switchDivider != null) {
                id = com.calleria.forefront.NavIds.switch_icon;
                ImageView switchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (switchIcon != null) {
                    id = com.calleria.forefront.NavIds.switch_view;
                    // Cast to SwitchComponentView, so a different view class under this id throws
                    // ClassCastException instead of the missing-view exception.
                    SwitchComponentView switchView = (SwitchComponentView) ViewBindings.findChildViewById(rootView, id);
                    if (switchView != null) {
                        id = com.calleria.forefront.NavIds.switch_subtitle;
                        AppCompatTextView switchSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (switchSubtitle != null) {
                            return new SwitchRowBinding((ConstraintLayout) rootView, switchTitle, switchDivider,
                                    switchIcon, switchView, switchSubtitle);
                        }
                    }
                }
            }
        }
        // Reached whenever any of the five checks fails; the message carries the resource name of
        // the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given: LayoutInflater then builds
        // layout params from the parent but does not add the view, which is left to the step
        // below.
        View root = inflater.inflate(com.calleria.forefront.LayoutRes.switch_row, parent, false);
        // When attachToParent is true, parent is dereferenced directly, so a null parent with true
        // throws NullPointerException; with false a null parent is passed on to inflate and never
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view goes through the same bind as any other root, so a layout missing a child
        // throws even after the view was added to the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
