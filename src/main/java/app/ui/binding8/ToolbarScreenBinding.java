/*
 * Binds a screen layout holding a toolbar, a button, a scroll view, a text input with its layout,
 * a list, a title and a shimmer container to typed fields. bind looks up eight child views by id
 * in a fixed order. Only after all are found does it cast the root to ConstraintLayout and build
 * the binding through the private constructor. The first failed lookup instead ends in an
 * exception naming its id.
 */
package app.ui.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import resources.Ids;

public final class ToolbarScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * textInput and textInputLayout are found by separate ids; bind does not check that the edit
     * text sits inside the layout.
     */
    @NonNull
    public final TextInputEditText textInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stored as found; bind neither starts nor stops any shimmer effect.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * Argument order must match the call in bind. All nine parameter types differ, so swapping two
     * arguments fails to compile.
     */
    private ToolbarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText textInput, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.button = button;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.textInput = textInput;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.shimmerLayout = shimmerLayout;
        this.textInputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only after the ones before it succeeded. i is set to the id about to be
     * searched, so if the chain breaks it holds the id of the failed view.
     */
    @NonNull
    public static ToolbarScreenBinding bind(@NonNull View rootView) {
        int i = Ids.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            i = Ids.scrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
            if (nestedScrollView != null) {
                i = Ids.toolbar;
                // Cast to MaterialToolbar, so a view with this id that is another Toolbar class
                // fails with ClassCastException rather than the not-found exception.
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, i);
                if (materialToolbar != null) {
                    i = Ids.textInput;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                    if (textInputEditText != null) {
                        i = Ids.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                        if (recyclerView != null) {
                            i = Ids.titleText;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (appCompatTextView != null) {
                                i = Ids.shimmerLayout;
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, i);
                                if (shimmerFrameLayout != null) {
                                    i = Ids.textInputLayout;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (textInputLayout != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // all eight lookups, so a root of another type throws
                                        // ClassCastException at the end of the search.
                                        return new ToolbarScreenBinding((ConstraintLayout) rootView, materialButton, nestedScrollView, materialToolbar, textInputEditText, recyclerView, appCompatTextView, shimmerFrameLayout, textInputLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the recyclerView lookup returns null, i equals Ids.recyclerView, and the
        // titleText, shimmerLayout and textInputLayout lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
