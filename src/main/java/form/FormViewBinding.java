/*
 * Binds a form layout with two image buttons, two text inputs and three text views. inflate
 * attaches the activity_order layout from LayoutIds under the parent and binds the parent as root.
 * bind looks each view up by a ViewIds constant, in field order, and throws NullPointerException
 * naming the first id absent, so every field of a built binding is set.
 */
package form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import formids.LayoutIds;
import app.ui.ids2.ViewIds;

public final class FormViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton clearButton;

    /**
     * The EditText fields expose the inputs directly. This binding neither reads their text nor
     * attaches listeners to any view.
     */
    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Required like every other field, so the layout must include a TextView with the errorText
     * id.
     */
    @NonNull
    public final TextView errorText;

    private FormViewBinding(@NonNull View rootView, @NonNull ImageButton backButton,
            @NonNull ImageButton clearButton, @NonNull EditText firstInput,
            @NonNull EditText secondInput, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast on a null parent, since the annotation is not checked at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout to parent and returns parent. Binding the parent makes it the root
        // returned by getRoot.
        inflater.inflate(LayoutIds.activity_order, parent);
        return bind(parent);
    }

    @NonNull
    public static FormViewBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so the error after the labeled block names the first
        // missing view.
        int id;
        missingId: {
            id = ViewIds.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.clearButton;
            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = ViewIds.firstInput;
            // A view with this id that is not an EditText makes the assignment throw
            // ClassCastException rather than return null.
            EditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.secondInput;
            EditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.errorText;
            // Last lookup. If only the error text is missing, the whole bind still fails.
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. Several arguments share a type, so
            // their order must match the constructor's parameters.
            return new FormViewBinding(rootView, backButton, clearButton, firstInput, secondInput,
                    titleText, subtitleText, errorText);
        }
        // Example: if clearButton is absent, id holds ViewIds.clearButton and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
