/*
 * Binds an already inflated list layout, whose root is a LinearLayoutCompat, to typed fields for
 * its expandable items view, title text and footer layout. Only bind is offered, so the caller
 * inflates the view elsewhere and passes its root in. bind resolves each child by id in a fixed
 * order and throws naming the first one it cannot find.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.calleria.ui.components.ExpandableItemsView;

public final class ExpandableListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final ExpandableItemsView itemsView;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    private ExpandableListBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull ExpandableItemsView itemsView, @NonNull AppCompatTextView titleText,
            @NonNull LinearLayoutCompat footerLayout) {
        this.rootLayout = rootLayout;
        this.itemsView = itemsView;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ExpandableListBinding bind(@NonNull View view) {
        // A missing child breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = NavIds.expandable_items;
            ExpandableItemsView itemsView = ViewBindings.findChildViewById(view, id);
            if (itemsView == null) {
                break missingId;
            }

            id = NavIds.list_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = NavIds.footer;
            // The footer id must resolve to a LinearLayoutCompat here, while other layouts in this
            // package bind the same id to text or plain views; that works because each lookup
            // searches only under the view passed to bind.
            LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a
            // LinearLayoutCompat, even when every child was found.
            return new ExpandableListBinding((LinearLayoutCompat) view, itemsView, titleText,
                    footerLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
