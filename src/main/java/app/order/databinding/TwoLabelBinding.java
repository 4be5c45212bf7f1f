/*
 * Binds a ConstraintLayout holding two text labels; bind finds both under the root before the
 * binding is built.
 */
package app.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * labelLeft and labelRight come from the ids labelFirst and labelLast, the same ids
     * FourLabelBinding uses for its first and fourth labels.
     */
    @NonNull
    public final AppCompatTextView labelLeft;
    @NonNull
    public final AppCompatTextView labelRight;

    private TwoLabelBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatTextView labelLeft,
                               @NonNull AppCompatTextView labelRight) {
        this.rootView = rootView;
        this.labelLeft = labelLeft;
        this.labelRight = labelRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * If labelFirst is missing, id still holds ViewIds.labelFirst and labelLast is never searched.
     * The cast to ConstraintLayout runs only when both labels were found.
     */
    @NonNull
    public static TwoLabelBinding bind(@NonNull View root) {
        int id = ViewIds.labelFirst;
        AppCompatTextView left = ViewBindings.findChildViewById(root, id);
        if (left != null) {
            id = ViewIds.labelLast;
            AppCompatTextView right = ViewBindings.findChildViewById(root, id);
            if (right != null) {
                return new TwoLabelBinding((ConstraintLayout) root, left, right);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
