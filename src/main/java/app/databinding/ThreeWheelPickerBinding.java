/*
 * Gives typed access to three text wheel picker views. inflate puts the layout's views directly
 * into the given parent and binds against that parent, so the binding's root is the caller's
 * container. bind requires the first, second and third picker ids in that order and throws naming
 * the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calleria.ui.components.wheelpicker.TextWheelPickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.LayoutRes;
import app.base.viewmodel.ResourceIds;

public final class ThreeWheelPickerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextWheelPickerView firstPicker;

    @NonNull
    public final TextWheelPickerView secondPicker;

    @NonNull
    public final TextWheelPickerView thirdPicker;

    private ThreeWheelPickerBinding(@NonNull View rootView,
                                    @NonNull TextWheelPickerView firstPicker,
                                    @NonNull TextWheelPickerView secondPicker,
                                    @NonNull TextWheelPickerView thirdPicker) {
        this.rootView = rootView;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeWheelPickerBinding bind(@NonNull View root) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // With the first two pickers found and the third missing, id ends at
        // ResourceIds.thirdPicker and that name is reported; the binding is never built partly.
        missingId: {
            // Uses ResourceIds.firstPicker, the same id TwoWheelPickerV2Binding looks up, while
            // TwoWheelPickerBinding uses separate pair ids.
            id = ResourceIds.firstPicker;
            TextWheelPickerView firstPicker = ViewBindings.findChildViewById(root, id);
            if (firstPicker == null) {
                break missingId;
            }

            id = ResourceIds.secondPicker;
            TextWheelPickerView secondPicker = ViewBindings.findChildViewById(root, id);
            if (secondPicker == null) {
                break missingId;
            }

            id = ResourceIds.thirdPicker;
            TextWheelPickerView thirdPicker = ViewBindings.findChildViewById(root, id);
            if (thirdPicker == null) {
                break missingId;
            }

            return new ThreeWheelPickerBinding(root, firstPicker, secondPicker, thirdPicker);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        if (parent == null) {
            // Checked explicitly because @NonNull is not enforced at run time; a null parent
            // throws with the message "parent".
            throw new NullPointerException("parent");
        }

        int id = LayoutRes.layoutThreeWheelPicker;
        // Adds the inflated views to parent; the returned view is discarded, since bind searches
        // parent itself.
        inflater.inflate(id, parent);
        return ThreeWheelPickerBinding.bind(parent);
    }
}
