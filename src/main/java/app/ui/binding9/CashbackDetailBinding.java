/*
 * Holds typed references to the cashback, value, label and footer text views inside a
 * LinearLayoutCompat, and is built only through bind. bind resolves each child by resource id and
 * stops at the first one that is absent, throwing with that id's resource name. Otherwise it hands
 * the root and the four views to the private constructor. GroupOrderDetailBinding builds one of
 * these from its cashbackBlock child, so a failure here surfaces while that larger layout is being
 * bound.
 */
package app.ui.binding9;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;

import com.calleria.ui.components.CashbackTextView;

public final class CashbackDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CashbackTextView cashbackText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    private CashbackDetailBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull CashbackTextView cashbackText,
                                  @NonNull AppCompatTextView footerText,
                                  @NonNull AppCompatTextView labelText,
                                  @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.cashbackText = cashbackText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * The lookup order is cashbackText, cashbackValueText, cashbackLabelText, cashbackFooterText,
     * while the constructor takes footer before label and value. Each local goes to the parameter
     * of the same name, so reordering either list must keep that pairing intact.
     */
    @NonNull
    public static CashbackDetailBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its resource id still in id.
        int id;
        missingId: {
            id = ActionIds.cashbackText;
            CashbackTextView cashbackText = (CashbackTextView) ViewBindings.findChildViewById(rootView, id);
            if (cashbackText == null) {
                break missingId;
            }

            id = ActionIds.cashbackValueText;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ActionIds.cashbackLabelText;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ActionIds.cashbackFooterText;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayoutCompat. This cast is reached only once all
            // four children were found, so a wrong root type shows up only on an otherwise
            // complete layout.
            return new CashbackDetailBinding((LinearLayoutCompat) rootView, cashbackText, footerText,
                    labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
