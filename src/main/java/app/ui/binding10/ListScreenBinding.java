/*
 * Binds a list screen rooted at a LinearLayout: bind looks up seven children by id in a fixed
 * order, wraps the first one, an included sub-layout, in EmptyStateBinding, and throws with the
 * resource name of the first id it cannot find. When all are present it passes the six views and
 * the nested binding to the private constructor, and getRoot returns the view that bind received.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIds;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of an included layout, not a view; its own children are reached through it.
     */
    @NonNull
    public final EmptyStateBinding emptyState;

    /**
     * Kept as a plain View, since bind asks for no narrower type.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout headerContainer;

    /**
     * Filled from ViewIds.listTitleText; the field name differs from the id.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final RecyclerView itemsList;

    private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateBinding emptyState,
            @NonNull View divider, @NonNull LinearLayout headerContainer,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView countText,
            @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView itemsList) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.divider = divider;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.countText = countText;
        this.loadingIndicator = loadingIndicator;
        this.itemsList = itemsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view is reported after the block.
        int id;
        missingId: {
            // First lookup, so a missing empty-state view is reported before any other id is even
            // tried.
            id = ViewIds.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            // Runs before the remaining six lookups; an exception from the nested bind escapes
            // this method and none of the later ids are checked.
            EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.headerContainer;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = ViewIds.listTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ViewIds.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ViewIds.itemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            // All seven lookups passed; the cast to LinearLayout still throws ClassCastException
            // if the root has another class.
            return new ListScreenBinding((LinearLayout) rootView, binding_emptyState, divider, headerContainer, titleText, countText, loadingIndicator, itemsList);
        }
        // For example, with itemsList missing and everything else present, id is ViewIds.itemsList
        // here and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
