/*
 * Binds a form layout with a LinearLayout root to its submit button and its editable input. bind
 * finds the button and then the input, and returns a binding only when both exist. Otherwise it
 * throws with the missing child's resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final EditText inputField;

    private InputFormBinding(@NonNull final LinearLayout rootView,
                             @NonNull final MaterialButton submitButton,
                             @NonNull final EditText inputField) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding bind(@NonNull final View view) {
        int id = resources.NavActionIds.submitButton;
        final MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = resources.NavActionIds.inputField;
            // Any EditText subclass fits this assignment. A view of another class under inputField
            // fails it with ClassCastException instead of the missing-view exception.
            final EditText inputField = ViewBindings.findChildViewById(view, id);
            if (inputField != null) {
                // Both checks have passed by this point, so the constructor never receives null.
                // This is what keeps the @NonNull fields true for every instance.
                return new InputFormBinding((LinearLayout) view, submitButton, inputField);
            }
        }
        // id is the last looked-up view, the one that is missing
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
