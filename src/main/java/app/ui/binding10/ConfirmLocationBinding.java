/*
 * Binds an inflated layout tree to typed fields: bind looks up 37 child views by id in a fixed
 * order, stops at the first one it cannot find and throws with that id's resource name, and
 * otherwise passes all of them to the private constructor. Three of the lookups return included
 * sub-layouts, which are handed to their own binding classes before being stored. The root must be
 * a LinearLayout, since bind casts it, and getRoot returns that same object. Once bind returns,
 * every field is set and none is ever reassigned.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calleria.locationAdd.presentation.confirmLocation.AddressLabel;
import com.calleria.ui.components.contactMethod.PreferredContactMethodView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIds;

public final class ConfirmLocationBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as the LinearLayout it was cast to and exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind passes each view only after a null check, and the constructor is private, so the view
     * fields below are non-null on every instance.
     */
    @NonNull
    public final TextView addressTitle;

    @NonNull
    public final ImageView addressIcon;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final MaterialCardView addressCard;

    @NonNull
    public final ImageView mapIcon;

    /**
     * AddressLabel is a project view class; the lookup only requires that the view under
     * ViewIds.addressLabel is an instance of it.
     */
    @NonNull
    public final AddressLabel addressLabel;

    /**
     * Guidelines and the Barrier are ConstraintLayout helpers, yet they are looked up and stored
     * like any other child, so a layout lacking one fails bind just as a missing widget would.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final TextView helperText;

    /**
     * The four TextInputEditText fields are looked up by their own ids, independently of the four
     * TextInputLayout fields further down.
     */
    @NonNull
    public final TextInputEditText streetInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText stateInput;

    @NonNull
    public final TextInputEditText zipInput;

    /**
     * Not a view but the binding of an included sub-layout, built by FourFieldFormBinding.bind on
     * the view found under ViewIds.addressInputs; that sub-layout's own views are reached through
     * it.
     */
    @NonNull
    public final FourFieldFormBinding addressInputs;

    /**
     * Same pattern as addressInputs, with TwoFieldFormBinding wrapping the view found under
     * ViewIds.contactInputs.
     */
    @NonNull
    public final TwoFieldFormBinding contactInputs;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final Barrier buttonBarrier;

    /**
     * The three ConstraintLayout fields come from three distinct ids; none of them is the root,
     * which is a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final TextInputLayout streetLayout;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Third nested binding: RadioFormBinding around the view found under ViewIds.contactSection.
     */
    @NonNull
    public final RadioFormBinding contactSection;

    /**
     * contactMethod and secondaryContactMethod share a type but come from different ids, so each
     * has its own lookup and null check.
     */
    @NonNull
    public final PreferredContactMethodView contactMethod;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * Declared as the appcompat Toolbar, so the view under ViewIds.toolbar must be that class or a
     * subclass of it.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final PreferredContactMethodView secondaryContactMethod;

    /**
     * Private so that instances come only from bind, which has already found every view; arguments
     * map one-to-one, in order, onto the fields.
     */
    private ConfirmLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTitle,
            @NonNull ImageView addressIcon, @NonNull MaterialButton saveButton,
            @NonNull LinearLayout formContainer, @NonNull MaterialCardView addressCard,
            @NonNull ImageView mapIcon, @NonNull AddressLabel addressLabel,
            @NonNull Guideline topGuideline, @NonNull TextView helperText,
            @NonNull TextInputEditText streetInput, @NonNull TextInputEditText cityInput,
            @NonNull TextInputEditText stateInput, @NonNull TextInputEditText zipInput,
            @NonNull FourFieldFormBinding addressInputs, @NonNull TwoFieldFormBinding contactInputs,
            @NonNull ImageView closeIcon, @NonNull Barrier buttonBarrier,
            @NonNull ConstraintLayout bottomBar, @NonNull TextInputLayout streetLayout,
            @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout stateLayout,
            @NonNull TextInputLayout zipLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull RadioFormBinding contactSection,
            @NonNull PreferredContactMethodView contactMethod, @NonNull ScrollView scrollView,
            @NonNull Guideline bottomGuideline, @NonNull Toolbar toolbar,
            @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView emailLabel,
            @NonNull TextView phoneLabel, @NonNull TextView nameLabel,
            @NonNull TextView errorText, @NonNull TextView hintText,
            @NonNull PreferredContactMethodView secondaryContactMethod) {
        this.rootView = rootView;
        this.addressTitle = addressTitle;
        this.addressIcon = addressIcon;
        this.saveButton = saveButton;
        this.formContainer = formContainer;
        this.addressCard = addressCard;
        this.mapIcon = mapIcon;
        this.addressLabel = addressLabel;
        this.topGuideline = topGuideline;
        this.helperText = helperText;
        this.streetInput = streetInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.addressInputs = addressInputs;
        this.contactInputs = contactInputs;
        this.closeIcon = closeIcon;
        this.buttonBarrier = buttonBarrier;
        this.bottomBar = bottomBar;
        this.streetLayout = streetLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.contentLayout = contentLayout;
        this.contactSection = contactSection;
        this.contactMethod = contactMethod;
        this.scrollView = scrollView;
        this.bottomGuideline = bottomGuideline;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.nameLabel = nameLabel;
        this.errorText = errorText;
        this.hintText = hintText;
        this.secondaryContactMethod = secondaryContactMethod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, not a copy or a fresh lookup.
        return rootView;
    }

    /**
     * Walks the ids in the listed order and returns on the first complete pass; the first null
     * lookup decides which id is reported, so if both saveButton and mapIcon are absent the
     * message names saveButton, the earlier lookup.
     */
    @NonNull
    public static ConfirmLocationBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view is reported after the block.
        int id;
        // Every break out of this label lands on the error path below, with id still holding the
        // last id tried; the only normal exit is the return at the block's end.
        missingId: {
            id = ViewIds.addressTitle;
            // findChildViewById returns the generic type, so a view of the wrong class under this
            // id throws ClassCastException at this assignment instead of taking the missing-id
            // path.
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            // From here on each lookup repeats the same three steps: record the id, look the view
            // up, break if it is null.
            id = ViewIds.addressIcon;
            ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressIcon == null) {
                break missingId;
            }

            id = ViewIds.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = ViewIds.formContainer;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = ViewIds.addressCard;
            MaterialCardView addressCard = ViewBindings.findChildViewById(rootView, id);
            if (addressCard == null) {
                break missingId;
            }

            id = ViewIds.mapIcon;
            ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
            if (mapIcon == null) {
                break missingId;
            }

            id = ViewIds.addressLabel;
            AddressLabel addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = ViewIds.topGuideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = ViewIds.helperText;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = ViewIds.streetInput;
            TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
            if (streetInput == null) {
                break missingId;
            }

            id = ViewIds.cityInput;
            TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = ViewIds.stateInput;
            TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) {
                break missingId;
            }

            id = ViewIds.zipInput;
            TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            id = ViewIds.addressInputs;
            // Read as a plain View, because only the included layout's root is needed here.
            View addressInputs = ViewBindings.findChildViewById(rootView, id);
            if (addressInputs == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups; any exception it throws leaves this
            // method at once and the remaining ids are never checked.
            FourFieldFormBinding binding_addressInputs = FourFieldFormBinding.bind(addressInputs);

            id = ViewIds.contactInputs;
            View contactInputs = ViewBindings.findChildViewById(rootView, id);
            if (contactInputs == null) {
                break missingId;
            }
            // Same nesting step for contactInputs, reached only if the first fifteen lookups
            // succeeded.
            TwoFieldFormBinding binding_contactInputs = TwoFieldFormBinding.bind(contactInputs);

            id = ViewIds.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ViewIds.buttonBarrier;
            Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarrier == null) {
                break missingId;
            }

            id = ViewIds.bottomBar;
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = ViewIds.streetLayout;
            TextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
            if (streetLayout == null) {
                break missingId;
            }

            id = ViewIds.cityLayout;
            TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) {
                break missingId;
            }

            id = ViewIds.stateLayout;
            TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = ViewIds.zipLayout;
            TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
            if (zipLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.contactSection;
            View contactSection = ViewBindings.findChildViewById(rootView, id);
            if (contactSection == null) {
                break missingId;
            }
            // The third and last nested bind, reached only after 24 lookups have succeeded.
            RadioFormBinding binding_contactSection = RadioFormBinding.bind(contactSection);

            id = ViewIds.contactMethod;
            PreferredContactMethodView contactMethod = ViewBindings.findChildViewById(rootView, id);
            if (contactMethod == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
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

            id = ViewIds.emailLabel;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = ViewIds.phoneLabel;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = ViewIds.nameLabel;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = ViewIds.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = ViewIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Last of the 37 lookups; passing this check is what allows the constructor call
            // below.
            id = ViewIds.secondaryContactMethod;
            PreferredContactMethodView secondaryContactMethod = ViewBindings.findChildViewById(rootView, id);
            if (secondaryContactMethod == null) {
                break missingId;
            }

            // The cast succeeds only if the root is a LinearLayout, otherwise ClassCastException
            // is thrown even though all 37 lookups passed; the three included layouts go in as
            // their bindings, not as raw views.
            return new ConfirmLocationBinding((LinearLayout) rootView, addressTitle, addressIcon, saveButton, formContainer, addressCard, mapIcon, addressLabel, topGuideline, helperText, streetInput, cityInput, stateInput, zipInput, binding_addressInputs, binding_contactInputs, closeIcon, buttonBarrier, bottomBar, streetLayout, cityLayout, stateLayout, zipLayout, contentLayout, binding_contactSection, contactMethod, scrollView, bottomGuideline, toolbar, headerLayout, titleText, subtitleText, emailLabel, phoneLabel, nameLabel, errorText, hintText, secondaryContactMethod);
        }
        // Converts the numeric id into its package:type/entry name for the message;
        // getResourceName throws Resources.NotFoundException if the id has no name, which would
        // replace the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so only the message, not the exception type, tells
        // this case apart from other null errors.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
