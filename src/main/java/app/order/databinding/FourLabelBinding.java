/*
 * Binds a layout with a ConstraintLayout root and four text labels, exposing them as final fields.
 * bind looks the labels up in order and builds the binding only when all four exist; otherwise it
 * throws, naming the first id it could not find.
 */
package app.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class FourLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView labelFirst;
    @NonNull
    public final AppCompatTextView labelSecond;
    @NonNull
    public final AppCompatTextView labelThird;
    /**
     * Set from the id labelLast, not an id named labelFourth; TwoLabelBinding reads the same id
     * into labelRight.
     */
    @NonNull
    public final AppCompatTextView labelFourth;

    private FourLabelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatTextView labelFirst,
                              @NonNull AppCompatTextView labelSecond,
                              @NonNull AppCompatTextView labelThird,
                              @NonNull AppCompatTextView labelFourth) {
        this.rootView = rootView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is updated before each lookup, so the throw reports the first missing view. For example,
     * with labelFirst and labelSecond present but labelThird absent, id equals ViewIds.labelThird
     * when the nesting exits, and labelLast is never searched.
     */
    @NonNull
    public static FourLabelBinding bind(@NonNull View root) {
        int id = ViewIds.labelFirst;
        AppCompatTextView first = ViewBindings.findChildViewById(root, id);
        if (first != null) {
            id = ViewIds.labelSecond;
            AppCompatTextView second = ViewBindings.findChildViewById(root, id);
            if (second != null) {
                id = ViewIds.labelThird;
                AppCompatTextView third = ViewBindings.findChildViewById(root, id);
                if (third != null) {
                    id = ViewIds.labelLast;
                    AppCompatTextView fourth = ViewBindings.findChildViewById(root, id);
                    if (fourth != null) {
                        // The cast throws ClassCastException if root is not a ConstraintLayout.
                        return new FourLabelBinding((ConstraintLayout) root, first, second, third, fourth);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
