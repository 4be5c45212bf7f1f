/*
 * Holds two text wheel pickers. inflate adds the layout's views into the given parent and then
 * binds against that parent, which becomes the root. bind looks up the pair-specific first and
 * second picker ids and fails with the name of the first one missing.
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

public final class TwoWheelPickerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextWheelPickerView firstPicker;

    @NonNull
    public final TextWheelPickerView secondPicker;

    private TwoWheelPickerBinding(@NonNull View rootView,
                                  @NonNull TextWheelPickerView firstPicker,
                                  @NonNull TextWheelPickerView secondPicker) {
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
    public static TwoWheelPickerBinding bind(@NonNull View root) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // If the first picker is absent, the second is never searched for, and
        // ResourceIds.pairFirstPicker is the id named in the exception.
        missingId: {
            // These pair ids are distinct from the ResourceIds.firstPicker and secondPicker ids
            // used by the three-wheel binding.
            id = ResourceIds.pairFirstPicker;
            TextWheelPickerView firstPicker = ViewBindings.findChildViewById(root, id);
            if (firstPicker == null) {
                break missingId;
            }

            id = ResourceIds.pairSecondPicker;
            TextWheelPickerView secondPicker = ViewBindings.findChildViewById(root, id);
            if (secondPicker == null) {
                break missingId;
            }

            return new TwoWheelPickerBinding(root, firstPicker, secondPicker);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // Fails at once with the message "parent" when called with null despite the @NonNull
        // annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        int id = LayoutRes.layoutTwoWheelPicker;
        // Because bind runs against parent, the whole parent, including any views it already held,
        // is searched for the picker ids.
        inflater.inflate(id, parent);
        return TwoWheelPickerBinding.bind(parent);
    }
}
