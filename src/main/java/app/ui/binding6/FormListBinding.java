/*
 * Builds a typed holder for a form-and-list layout whose root is a NestedScrollView. The static
 * bind method finds each required child by id and wraps the footer child in its own
 * ProgressBarrierBinding. It then passes everything to the private constructor, so callers can
 * only get an instance whose fields are all non-null. If any child is absent, bind throws a
 * NullPointerException naming that id instead of returning.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.calleria.ui.components.NestedScrollableHost;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormListBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    /**
     * Holds a nested binding for the progressFooter child rather than a plain view, so that
     * included layout's own views can be reached.
     */
    @NonNull
    public final ProgressBarrierBinding footer;
    @NonNull
    public final NestedScrollableHost scrollHost;

    private FormListBinding(@NonNull NestedScrollView root, @NonNull MaterialButton submitButton, @NonNull TextInputEditText nameInput, @NonNull NestedScrollableHost scrollHost, @NonNull TextInputLayout nameLayout, @NonNull RecyclerView list, @NonNull TextView title, @NonNull ProgressBarrierBinding footer) {
        this.root = root;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.list = list;
        this.title = title;
        this.footer = footer;
        this.scrollHost = scrollHost;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static FormListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // Each step writes id before its lookup, so a break leaves id holding the lookup that
        // failed. For example, if nameInput is absent, id equals NavIds.nameInput when the block
        // exits.
        missingId: {
            id = NavIds.submitButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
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

            id = NavIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The child with id hintText is the one stored in the title field.
            id = NavIds.hintText;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = NavIds.progressFooter;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The nested bind runs before the root cast, so a footer missing its own children
            // fails here with that binding's error first.
            ProgressBarrierBinding footer = ProgressBarrierBinding.bind(footerView);

            // This cast throws ClassCastException if rootView is not a NestedScrollView, even
            // after every child lookup has succeeded.
            return new FormListBinding((NestedScrollView) rootView, button, nameInput, scrollHost, nameLayout, list, text, footer);
        }

        // Only reached through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
