/*
 * Binds a list row whose root is a ConstraintLayout and exposes its title, icon and two value
 * labels. bind finds the four children under the root, then passes the root to the constructor
 * twice, as rootView and as labelRoot. DetailScreenBinding2 calls bind on each of its two rows, so
 * a failure here surfaces while that screen is binding.
 */
package app.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final ImageView labelIcon;
    @NonNull
    public final TextView labelValuePrimary;
    @NonNull
    public final TextView labelValueSecondary;
    /**
     * Refers to the same object as rootView, so a change made through either field is seen through
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout labelRoot;

    private ListItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView labelTitle,
                            @NonNull ImageView labelIcon,
                            @NonNull TextView labelValuePrimary,
                            @NonNull TextView labelValueSecondary,
                            @NonNull ConstraintLayout labelRoot) {
        this.rootView = rootView;
        this.labelTitle = labelTitle;
        this.labelIcon = labelIcon;
        this.labelValuePrimary = labelValuePrimary;
        this.labelValueSecondary = labelValueSecondary;
        this.labelRoot = labelRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first null, leaving id set to that view's id for the exception message;
     * for example, a row with a title but no icon reports ViewIds.itemIcon. The cast to
     * ConstraintLayout runs only after all four children are found, so a root of another type
     * fails with ClassCastException instead.
     */
    @NonNull
    public static ListItemBinding bind(@NonNull View root) {
        int id = ViewIds.itemTitle;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title != null) {
            id = ViewIds.itemIcon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = ViewIds.itemValuePrimary;
                TextView pri = ViewBindings.findChildViewById(root, id);
                if (pri != null) {
                    id = ViewIds.itemValueSecondary;
                    TextView sec = ViewBindings.findChildViewById(root, id);
                    if (sec != null) {
                        // The root layout is also exposed as its own field.
                        ConstraintLayout wrapper = (ConstraintLayout) root;
                        return new ListItemBinding(wrapper,
                                title, icon, pri, sec,
                                wrapper);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
