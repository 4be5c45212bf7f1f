/*
 * Binds a search text field, its enclosing TextInputLayout and a clear button under a
 * ConstraintLayout root. bind looks up the three views in order, throws a NullPointerException
 * naming the first absent ID, and casts the root only once all three have been found.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleria.forefront.NavIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the search input layout.
 */
public final class SearchInputBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TextInputLayout searchLayout;

    /**
     * The parameters follow lookup order rather than field declaration order.
     */
    private SearchInputBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextInputEditText searchInput,
        @NonNull TextInputLayout searchLayout,
        @NonNull ImageButton clearButton
    ) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchInputBinding bind(@NonNull View rootView) {
        int id;
        id = NavIds.searchInput;
        TextInputEditText searchInput = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
        if (searchInput != null) {
            id = NavIds.searchLayout;
            TextInputLayout searchLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
            if (searchLayout != null) {
                id = NavIds.clearButton;
                ImageButton clearButton = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                if (clearButton != null) {
                    // The ConstraintLayout cast happens only after all three lookups succeed, so a
                    // missing view is reported before a wrong root type.
                    return new SearchInputBinding((ConstraintLayout)rootView, searchInput, searchLayout, clearButton);
                }
            }
        }
        // For example, when searchInput and searchLayout exist but clearButton does not, id holds
        // clearButton's ID and the message names its resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
