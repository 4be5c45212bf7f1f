/*
 * Binds a screen under a ConstraintLayout root that holds a toolbar, a name form, a list and a
 * container. It also includes two sub-layouts, a search header and a price summary, each wrapped
 * in its own generated binding. Bind checks nine ids in order, and builds each nested binding as
 * soon as its view is found. Any missing id stops the lookups and throws a NullPointerException
 * naming that id.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.calleria.ui.components.NestedScrollableHost;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ToolbarFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * A nested binding over the headerPanel child, giving access to that included layout's views
     * rather than to the view alone.
     */
    @NonNull
    public final SearchInputBinding headerPanel;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView list;

    /**
     * A nested binding over the child with id priceSummary, not over progressFooter as in the
     * other form layouts.
     */
    @NonNull
    public final PriceSummaryBinding footer;

    @NonNull
    public final FrameLayout container;

    private ToolbarFormBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton submitButton,
                               @NonNull TextInputEditText nameInput, @NonNull NestedScrollableHost scrollHost,
                               @NonNull TextInputLayout nameLayout, @NonNull SearchInputBinding headerPanel,
                               @NonNull MaterialToolbar toolbar,
                               @NonNull RecyclerView list, @NonNull PriceSummaryBinding footer,
                               @NonNull FrameLayout container) {
        this.root = root;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.scrollHost = scrollHost;
        this.nameLayout = nameLayout;
        this.headerPanel = headerPanel;
        this.toolbar = toolbar;
        this.list = list;
        this.footer = footer;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarFormBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // Each step sets id before its lookup, so the break carries out the id that failed. If
        // toolbar is missing, the error names NavIds.toolbar.
        missingId: {
            id = NavIds.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = NavIds.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = NavIds.scrollHost;
            NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
            if (scrollHost == null) {
                break missingId;
            }

            id = NavIds.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            // Unlike the other steps, this check uses if/else. The header binding is made in the
            // found branch, and the else branch breaks, so headerBinding is always assigned when
            // the code reaches the constructor.
            id = NavIds.headerPanel;
            View headerPanel = ViewBindings.findChildViewById(rootView, id);
            SearchInputBinding headerBinding;
            if (headerPanel != null) {
                headerBinding = SearchInputBinding.bind(headerPanel);
            } else {
                break missingId;
            }

            id = NavIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The list is found under the id itemList, not list.
            id = NavIds.itemList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Same pattern as the header. If the priceSummary child exists but lacks its own
            // views, PriceSummaryBinding.bind throws before container is checked.
            id = NavIds.priceSummary;
            View footer = ViewBindings.findChildViewById(rootView, id);
            PriceSummaryBinding footerBinding;
            if (footer != null) {
                footerBinding = PriceSummaryBinding.bind(footer);
            } else {
                break missingId;
            }

            id = NavIds.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, after all
            // nine lookups have passed.
            return new ToolbarFormBinding((ConstraintLayout) rootView, submitButton, nameInput,
                    scrollHost, nameLayout, headerBinding, toolbar, list, footerBinding, container);
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
