/*
 * Binds a LinearLayout block holding a main LineHeightTextView, a divider view and a footer
 * LineHeightTextView. bind finds the three under the root in that order and fails on the first one
 * that is missing.
 */
package app.order.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.LineHeightTextView;

import resources.ViewIds;

public final class TextBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LineHeightTextView labelMain;
    /**
     * Typed as plain View, so a view of any class at id labelDivider is accepted.
     */
    @NonNull
    public final View labelDivider;
    @NonNull
    public final LineHeightTextView labelFooter;

    private TextBlockBinding(@NonNull LinearLayout rootView,
                             @NonNull LineHeightTextView labelMain,
                             @NonNull View labelDivider,
                             @NonNull LineHeightTextView labelFooter) {
        this.rootView = rootView;
        this.labelMain = labelMain;
        this.labelDivider = labelDivider;
        this.labelFooter = labelFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id follows the lookups, so a block with main text and a divider but no footer throws with
     * ViewIds.labelFooter. A root that is not a LinearLayout fails at the cast, and only after all
     * three children are found.
     */
    @NonNull
    public static TextBlockBinding bind(@NonNull View root) {
        int id = ViewIds.labelMain;
        LineHeightTextView main = ViewBindings.findChildViewById(root, id);
        if (main != null) {
            id = ViewIds.labelDivider;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider != null) {
                id = ViewIds.labelFooter;
                LineHeightTextView footer = ViewBindings.findChildViewById(root, id);
                if (footer != null) {
                    return new TextBlockBinding((LinearLayout) root, main, divider, footer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
