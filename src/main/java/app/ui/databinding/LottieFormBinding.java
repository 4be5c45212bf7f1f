/*
 * Binds a form layout with a LinearLayout root to seventeen typed child views: a Lottie animation,
 * text views, a card, three text inputs with their TextInputLayouts, and buttons. This class has
 * no inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * finds each child by id in the same order as the constructor's parameters. It builds the binding
 * only when all seventeen are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.databinding;

import uires.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for a layout with a Lottie animation at the top and an input form with text fields
 * and buttons underneath.
 */
public final class LottieFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton infoButton;

  private LottieFormBinding(@NonNull final LinearLayout rootView,
      @NonNull final LottieAnimationView lottieView, @NonNull final TextView titleText,
      @NonNull final MaterialButton actionButton, @NonNull final ConstraintLayout contentLayout,
      @NonNull final TextView subtitleText, @NonNull final MaterialCardView cardView,
      @NonNull final TextView hintText, @NonNull final TextInputEditText emailInput,
      @NonNull final TextInputEditText passwordInput, @NonNull final TextView labelText,
      @NonNull final TextInputEditText confirmInput, @NonNull final TextInputLayout emailLayout,
      @NonNull final TextInputLayout passwordLayout,
      @NonNull final TextInputLayout confirmLayout, @NonNull final TextView footerText,
      @NonNull final ImageButton closeButton, @NonNull final ImageButton infoButton) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.hintText = hintText;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.labelText = labelText;
    this.confirmInput = confirmInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.footerText = footerText;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The LinearLayout cast at the end runs only after every lookup has succeeded, so a root of
   * another type fails with ClassCastException and not with the missing-view exception.
   */
  @NonNull
  public static LottieFormBinding bind(@NonNull final View rootView) {
    // Always holds the id of the lookup in progress; the code after the labeled block relies on
    // this to report which view was absent.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, so each id here
      // must belong to a descendant of the root.
      id = ViewIds.LOTTIE_VIEW;
      final LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = ViewIds.FORM_TITLE;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.FORM_ACTION_BUTTON;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.FORM_CONTENT_LAYOUT;
      // The ConstraintLayout is a required child of its own, not the root; the root is the
      // LinearLayout cast at the end.
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.FORM_SUBTITLE;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.FORM_CARD;
      final MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.FORM_HINT;
      final TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Each input field and its TextInputLayout are looked up separately, by different ids. All
      // three layouts come after all three inputs, so a missing layout is reported only when every
      // input is present.
      id = ViewIds.FORM_EMAIL_INPUT;
      final TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.FORM_PASSWORD_INPUT;
      final TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The label lookup sits between the password input and the confirm input, so its absence is
      // reported before any problem with the confirm field.
      id = ViewIds.FORM_LABEL;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.FORM_CONFIRM_INPUT;
      final TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      // The result must be a TextInputLayout; a view of another type under this id fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      id = ViewIds.FORM_EMAIL_LAYOUT;
      final TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.FORM_PASSWORD_LAYOUT;
      final TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ViewIds.FORM_CONFIRM_LAYOUT;
      final TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = ViewIds.FORM_FOOTER;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The close and info buttons are looked up last. If several views are missing, only the
      // first in this order is named; for example, with both FORM_HINT and FORM_FOOTER absent, the
      // message names the hint id.
      id = ViewIds.FORM_CLOSE_BUTTON;
      final ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.FORM_INFO_BUTTON;
      final ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      return new LottieFormBinding((LinearLayout) rootView, lottieView, titleText, actionButton,
          contentLayout, subtitleText, cardView, hintText, emailInput, passwordInput, labelText,
          confirmInput, emailLayout, passwordLayout, confirmLayout, footerText, closeButton,
          infoButton);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // view; the break leaves id at the failing lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
