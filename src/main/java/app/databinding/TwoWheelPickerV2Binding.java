/*
 * Holds two wheel pickers of the TextWheelPickerViewV2 type. inflate places the layout's views
 * into the given parent and binds against it, so the parent is the root. bind requires both picker
 * ids and throws naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calleria.ui.components.wheelpicker.v2.TextWheelPickerViewV2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.LayoutRes;
import app.base.viewmodel.ResourceIds;

public final class TwoWheelPickerV2Binding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextWheelPickerViewV2 firstPicker;

    @NonNull
    public final TextWheelPickerViewV2 secondPicker;

    private TwoWheelPickerV2Binding(@NonNull View rootView,
                                    @NonNull TextWheelPickerViewV2 firstPicker,
                                    @NonNull TextWheelPickerViewV2 secondPicker) {
        this.rootView = rootView;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoWheelPickerV2Binding bind(@NonNull View root) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The first picker shares ResourceIds.firstPicker with ThreeWheelPickerBinding, while
            // the second uses its own ResourceIds.secondPickerV2.
            id = ResourceIds.firstPicker;
            TextWheelPickerViewV2 firstPicker = ViewBindings.findChildViewById(root, id);
            if (firstPicker == null) {
                break missingId;
            }

            id = ResourceIds.secondPickerV2;
            // Reached only if the first picker was found; a missing second picker reports
            // ResourceIds.secondPickerV2.
            TextWheelPickerViewV2 secondPicker = ViewBindings.findChildViewById(root, id);
            if (secondPicker == null) {
                break missingId;
            }

            return new TwoWheelPickerV2Binding(root, firstPicker, secondPicker);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoWheelPickerV2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // Enforces the @NonNull contract at run time with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        int id = LayoutRes.layoutTwoWheelPickerV2;
        // Attaches the views to parent; bind then resolves both pickers beneath parent, and
        // getRoot returns parent.
        inflater.inflate(id, parent);
        return TwoWheelPickerV2Binding.bind(parent);
    }
}
