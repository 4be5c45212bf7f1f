/*
 * Gives typed access to a search form whose ConstraintLayout root holds a text input edit field, a
 * text input layout, a label, an action button and a frame container. Callers inflate the layout
 * themselves and pass the root to bind. bind looks up the five children by id in a fixed order and
 * returns a binding only when all five exist. A missing child stops the lookup at once with a
 * NullPointerException naming its id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.ResourceIds;

public final class SearchFormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FrameLayout container;

    private SearchFormBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextInputEditText inputEditText,
                              @NonNull TextInputLayout inputLayout,
                              @NonNull TextView label,
                              @NonNull MaterialButton actionButton,
                              @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.label = label;
        this.actionButton = actionButton;
        this.container = container;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // With inputEditText present and inputLayout absent, the break leaves id equal to
        // ResourceIds.searchInputLayout. The error therefore names that layout even if the label
        // and button are also missing.
        missingId: {
            id = ResourceIds.searchInputEditText;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(view, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = ResourceIds.searchInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchLabel;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }

            // Reuses the shared ResourceIds.actionButton id, typed here as MaterialButton;
            // DetailScreenBinding reads the same id as a plain Button.
            id = ResourceIds.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.searchContainer;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout; anything else throws
            // ClassCastException once all lookups have passed.
            return new SearchFormBinding((ConstraintLayout) view, inputEditText, inputLayout,
                    label, actionButton, container);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
