/*
 * Binds a card layout's confirm button, title text and wheel picker into final fields and exposes
 * the root as a CardView. The static bind is the only way to get an instance: it either returns a
 * binding with every field set or throws naming the first view it could not find.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.wheelpicker.BirthdayWheelPickerView;
import com.google.android.material.button.MaterialButton;

public final class BirthdayPickerCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextView pickerTitle;
    @NonNull
    public final BirthdayWheelPickerView birthdayPicker;

    private BirthdayPickerCardBinding(@NonNull CardView rootView, @NonNull MaterialButton confirmButton,
                                      @NonNull TextView pickerTitle, @NonNull BirthdayWheelPickerView birthdayPicker) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.pickerTitle = pickerTitle;
        this.birthdayPicker = birthdayPicker;
    }

    @NonNull
    public static BirthdayPickerCardBinding bind(@NonNull View rootView) {
        // Each look-up stores its id in the shared id variable before searching, so when a check
        // fails id still holds the missing view's id; the order button, title, picker decides
        // which one is reported when several are absent.
        int id = com.calleria.forefront.NavIds.confirm_button;
        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = com.calleria.forefront.NavIds.picker_title;
            TextView pickerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickerTitle != null) {
                id = com.calleria.forefront.NavIds.birthday_picker;
                BirthdayWheelPickerView birthdayPicker = (BirthdayWheelPickerView) ViewBindings.findChildViewById(rootView, id);
                if (birthdayPicker != null) {
                    // The root is cast to CardView only after all three children were found, so a
                    // root of another class fails here with ClassCastException.
                    return new BirthdayPickerCardBinding((CardView) rootView, confirmButton, pickerTitle,
                            birthdayPicker);
                }
            }
        }
        // Reached whenever any check above fails; the resource name of the id left in id goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
