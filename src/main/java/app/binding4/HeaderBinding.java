/*
 * Binds a header layout rooted at a ConstraintLayout, resolving seven child views (two
 * LinearLayoutCompat groups, four text views and an image) and exposing them as fields. The
 * lookups run in a fixed order and stop at the first child not found, whose resource name goes
 * into a NullPointerException. Several fields read views whose ids differ from the field names, so
 * the id used in each lookup, not the field name, decides which view a field holds.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final LinearLayoutCompat textWrapper;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView value;

    private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat container,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView textSubtitle,
            @NonNull AppCompatTextView textTitle, @NonNull LinearLayoutCompat textWrapper,
            @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView value) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.textWrapper = textWrapper;
        this.thumbnail = thumbnail;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // break leaves id at the lookup that failed; if container and the textSubtitle view exist
        // but no textCaption view does, the message names textCaption and the later views are
        // never searched.
        missingId: {
            id = AppIds.ViewIds.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textSubtitle;
            // The label field comes from id textSubtitle, while the textSubtitle field comes from
            // id textCaption below; changing either id changes which text view each field holds.
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textCaption;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            // textTitle is the textHeading view, thumbnail the imageHeader view and value the
            // textDescription view.
            id = AppIds.ViewIds.textHeading;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textWrapper;
            LinearLayoutCompat textWrapper = ViewBindings.findChildViewById(rootView, id);
            if (textWrapper == null) {
                break missingId;
            }

            id = AppIds.ViewIds.imageHeader;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textDescription;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast then throws
            // ClassCastException unless the root is a ConstraintLayout.
            return new HeaderBinding((ConstraintLayout) rootView, container, label, textSubtitle, textTitle,
                    textWrapper, thumbnail, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
