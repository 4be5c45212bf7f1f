/*
 * Binds an already inflated date-picker layout. bind looks up a confirm button, a wheel picker and
 * a text label under the given root and keeps them in final fields. The root must itself be a
 * ConstraintLayout because bind casts it. No inflate method is provided, so callers inflate the
 * layout themselves.
 */
package app.ui.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleria.core.merchant.MerchantViewIds;
import com.calleria.ui.components.wheelpicker.DateWheelPickerView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final DateWheelPickerView wheelPicker;

    @NonNull
    public final TextView label;

    private DatePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton, @NonNull DateWheelPickerView wheelPicker,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.wheelPicker = wheelPicker;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup breaks out of the labeled block,
        // the error names the first view that was not found.
        int id;
        missingId: {
            id = MerchantViewIds.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = MerchantViewIds.wheelPicker;
            DateWheelPickerView wheelPicker = ViewBindings.findChildViewById(rootView, id);
            if (wheelPicker == null) {
                break missingId;
            }

            id = MerchantViewIds.labelText;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DatePickerBinding((ConstraintLayout) rootView, confirmButton, wheelPicker,
                    label);
        }
        // getResourceName turns the id into its package:type/name form for the message. It throws
        // Resources.NotFoundException instead if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
