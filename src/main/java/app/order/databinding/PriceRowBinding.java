/*
 * Binds a price row whose root is a ConstraintLayout, holding a CrossedTextView and three text
 * views. bind maps generic ids onto named fields and builds the binding only when all four
 * children exist.
 */
package app.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.CrossedTextView;

import resources.ViewIds;

public final class PriceRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CrossedTextView labelOldPrice;
    /**
     * labelAmount, labelDelta and labelUnit come from the ids textPrimary, textSecondary and
     * textTertiary in that order, so their field names do not appear among the layout ids.
     */
    @NonNull
    public final AppCompatTextView labelAmount;
    @NonNull
    public final AppCompatTextView labelDelta;
    @NonNull
    public final AppCompatTextView labelUnit;

    private PriceRowBinding(@NonNull ConstraintLayout rootView,
                           @NonNull CrossedTextView labelOldPrice,
                           @NonNull AppCompatTextView labelAmount,
                           @NonNull AppCompatTextView labelDelta,
                           @NonNull AppCompatTextView labelUnit) {
        this.rootView = rootView;
        this.labelOldPrice = labelOldPrice;
        this.labelAmount = labelAmount;
        this.labelDelta = labelDelta;
        this.labelUnit = labelUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order and stop at the first null, with id left naming that view. If
     * textSecondary is absent, id is ViewIds.textSecondary and textTertiary is never searched.
     */
    @NonNull
    public static PriceRowBinding bind(@NonNull View root) {
        int id = ViewIds.labelOldPrice;
        CrossedTextView old = ViewBindings.findChildViewById(root, id);
        if (old != null) {
            id = ViewIds.textPrimary;
            AppCompatTextView amount = ViewBindings.findChildViewById(root, id);
            if (amount != null) {
                id = ViewIds.textSecondary;
                AppCompatTextView delta = ViewBindings.findChildViewById(root, id);
                if (delta != null) {
                    id = ViewIds.textTertiary;
                    AppCompatTextView unit = ViewBindings.findChildViewById(root, id);
                    if (unit != null) {
                        // The ConstraintLayout cast runs only after all four children were found.
                        return new PriceRowBinding((ConstraintLayout) root, old, amount, delta, unit);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
