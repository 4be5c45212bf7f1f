/*
 * Binds a ConstraintLayout screen with fifteen required children: a submit button, seven text
 * views, a logo image, an info box view, two linear containers, a ComposeView, an edit text and a
 * toolbar. bind looks them up one at a time under the root, stops at the first one absent and
 * throws with its resource name. Otherwise it hands all of them, with the cast root, to the
 * private constructor, and the final fields are set once there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.albevo.core.ui_kit.infobox.InfoBoxViewView;

import app.generated.ViewIdHolder;

/**
 * View binding for a layout with an info box, an input field and a compose host.
 */
public final class InfoBoxLayoutBinding implements ViewBinding {
    /**
     * The root as passed to bind, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView captionText;

    /**
     * Typed as InfoBoxViewView, so the view carrying ViewIdHolder.infoBox must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final InfoBoxViewView infoBox;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final ComposeView composeHost;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found; the constructor itself does no checks.
     */
    private InfoBoxLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton submitButton, @NonNull TextView titleText,
            @NonNull ImageView logoImage, @NonNull TextView captionText,
            @NonNull InfoBoxViewView infoBox, @NonNull TextView detailText,
            @NonNull TextView labelText, @NonNull TextView amountText, @NonNull TextView totalText,
            @NonNull LinearLayout firstContainer, @NonNull ComposeView composeHost,
            @NonNull AppCompatEditText searchInput, @NonNull LinearLayout secondContainer,
            @NonNull TextView emptyText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.captionText = captionText;
        this.infoBox = infoBox;
        this.detailText = detailText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.firstContainer = firstContainer;
        this.composeHost = composeHost;
        this.searchInput = searchInput;
        this.secondContainer = secondContainer;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout, but that cast happens only at the final return,
     * so a missing child is reported before a wrong root type.
     */
    @NonNull
    public static InfoBoxLayoutBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup; because it is assigned before each search, after a
        // break it names exactly the view that was missing.
        int id;
        // Every lookup breaks out of this labelled block on null, and breaking out is the only way
        // to reach the throw below.
        missingId: {
            id = ViewIdHolder.submitButton;
            // findChildViewById returns a generic View subtype, so a view with this ID but of
            // another class fails here with ClassCastException rather than being reported as
            // missing.
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Uses the same ViewIdHolder.title ID that CardItemBinding looks up; each binding
            // searches only under its own root, so the shared ID does not mix their views.
            id = ViewIdHolder.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIdHolder.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ViewIdHolder.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIdHolder.infoBox;
            InfoBoxViewView infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = ViewIdHolder.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIdHolder.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIdHolder.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ViewIdHolder.totalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = ViewIdHolder.firstContainer;
            LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = ViewIdHolder.composeHost;
            ComposeView composeHost = ViewBindings.findChildViewById(rootView, id);
            if (composeHost == null) {
                break missingId;
            }

            id = ViewIdHolder.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = ViewIdHolder.secondContainer;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = ViewIdHolder.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ViewIdHolder.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the argument order must match the
            // constructor parameters, since several neighbours share the TextView type and a swap
            // would still compile.
            return new InfoBoxLayoutBinding((ConstraintLayout) rootView, submitButton, titleText,
                    logoImage, captionText, infoBox, detailText, labelText, amountText, totalText,
                    firstContainer, composeHost, searchInput, secondContainer, emptyText, toolbar);
        }
        // Example: if the first fourteen views exist but the toolbar does not, id equals
        // ViewIdHolder.toolbar and the message reads "Missing required view with ID: " plus that
        // ID's resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers handling this failure
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
