/*
 * Binds a search screen whose root is a ConstraintLayout: bind checks four child ids in order,
 * throws with the resource name of the first missing one, and otherwise builds the binding. One
 * field, contentContainer, is not looked up at all but is the root itself.
 */
package app.ui.binding10;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calleria.ui.components.SearchAndFilter;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIds;

public final class SearchScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, stored under a second name.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final SearchAndFilter searchFilter;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final MaterialToolbar toolbar;

    private SearchScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer, @NonNull RecyclerView resultsList,
            @NonNull SearchAndFilter searchFilter, @NonNull AppCompatTextView emptyText,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.resultsList = resultsList;
        this.searchFilter = searchFilter;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchScreenBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view is reported after the block.
        int id;
        missingId: {
            // Casts the root itself, before any id is assigned; a root of the wrong class throws
            // ClassCastException here and never reaches the missing-id message.
            ConstraintLayout contentContainer = (ConstraintLayout) rootView;

            // Lookups start here, so id is always assigned before any break that could reach the
            // error path.
            id = ViewIds.resultsList;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            id = ViewIds.searchFilter;
            SearchAndFilter searchFilter = ViewBindings.findChildViewById(rootView, id);
            if (searchFilter == null) {
                break missingId;
            }

            id = ViewIds.emptyText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // Looked up as MaterialToolbar under ViewIds.toolbar; a plain Toolbar there fails the
            // cast in this assignment.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; no further checks run after this
            // point.
            return new SearchScreenBinding((ConstraintLayout) rootView, contentContainer, resultsList, searchFilter, emptyText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
