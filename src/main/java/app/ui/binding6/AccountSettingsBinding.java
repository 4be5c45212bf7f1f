/*
 * Wraps an inflated account settings screen and hands callers typed references to its child views:
 * buttons, header images, text inputs, cards, a scroll view, a progress view, a toolbar, password,
 * confirm and code fields and an avatar. The static bind method looks up each child by id below
 * the given root, casts it to its expected class, and passes all of them to the private
 * constructor. The resulting object stays immutable. If any child is absent, bind stops at the
 * first missing one and throws with that id's resource name.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.calleria.forefront.NavIds;
import com.calleria.ui.components.AvatarView;
import com.calleria.ui.components.ProfileProgressView;
import com.calleria.ui.components.TextInputV1;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while screen code
 * reads the typed public fields directly.
 */
public final class AccountSettingsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Public final fields can be read without getters but never reassigned; each is set once in the
   * constructor from a lookup that bind has already checked for null.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextInputV1 nameField;

  @NonNull
  public final TextInputV1 emailField;

  @NonNull
  public final TextInputV1 phoneField;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final MaterialCardView planCard;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final MaterialCardView paymentCard;

  @NonNull
  public final MaterialCardView addressCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProfileProgressView progressView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextInputEditText confirmEdit;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputEditText codeEdit;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final AvatarView avatar;

  /**
   * Private, so bind is the only way to build an instance. The constructor does no checks and
   * relies on bind to have rejected every null before calling it.
   */
  private AccountSettingsBinding(@NonNull LinearLayout root, @NonNull MaterialButton saveButton,
      @NonNull TextView titleText, @NonNull ImageView backImage, @NonNull ImageView editImage,
      @NonNull ImageView shareImage, @NonNull TextInputV1 nameField,
      @NonNull TextInputV1 emailField, @NonNull TextInputV1 phoneField,
      @NonNull TextView summaryText, @NonNull MaterialCardView planCard,
      @NonNull MaterialCardView detailsCard, @NonNull MaterialCardView paymentCard,
      @NonNull MaterialCardView addressCard, @NonNull NestedScrollView scrollView,
      @NonNull ProfileProgressView progressView, @NonNull TextView footerText,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText passwordEdit,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView helperText,
      @NonNull TextInputEditText confirmEdit, @NonNull TextInputLayout confirmLayout,
      @NonNull TextInputEditText codeEdit, @NonNull TextInputLayout codeLayout,
      @NonNull AvatarView avatar) {
    this.root = root;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.backImage = backImage;
    this.editImage = editImage;
    this.shareImage = shareImage;
    this.nameField = nameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.summaryText = summaryText;
    this.planCard = planCard;
    this.detailsCard = detailsCard;
    this.paymentCard = paymentCard;
    this.addressCard = addressCard;
    this.scrollView = scrollView;
    this.progressView = progressView;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.helperText = helperText;
    this.confirmEdit = confirmEdit;
    this.confirmLayout = confirmLayout;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The only normal exit from this labelled block is the return at its end, so the two
    // statements after the block run only after a break, with id holding the child that was not
    // found.
    missingId: {
      // id is assigned before each lookup and not after it, so that at a break it still holds the
      // failing id. For example, if saveButton is found but the header title is not, the break
      // happens with id equal to NavIds.headerTitle, and the message names that entry.
      id = NavIds.saveButton;
      // Casting a null result succeeds in Java, so the null check on the next line still sees the
      // miss. Only a non-null view of the wrong class throws here.
      MaterialButton saveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = NavIds.headerTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.backImage;
      ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = NavIds.editImage;
      ImageView editImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = NavIds.shareImage;
      ImageView shareImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = NavIds.nameInput;
      TextInputV1 nameField = (TextInputV1) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = NavIds.emailInput;
      TextInputV1 emailField = (TextInputV1) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = NavIds.passwordInput;
      TextInputV1 phoneField = (TextInputV1) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = NavIds.summaryText;
      TextView summaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = NavIds.planCard;
      MaterialCardView planCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (planCard == null) {
        break missingId;
      }

      id = NavIds.detailsCard;
      MaterialCardView detailsCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = NavIds.paymentCard;
      MaterialCardView paymentCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }

      id = NavIds.addressCard;
      MaterialCardView addressCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = NavIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = NavIds.progressView;
      ProfileProgressView progressView = (ProfileProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = NavIds.footerText;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = NavIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The edit fields and their TextInputLayout wrappers are looked up as separate views, so
      // each pair arrives as two independent references rather than one derived from the other.
      id = NavIds.passwordEdit;
      TextInputEditText passwordEdit = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = NavIds.passwordLayout;
      TextInputLayout passwordLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = NavIds.titleText;
      TextView helperText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = NavIds.confirmEdit;
      TextInputEditText confirmEdit = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmEdit == null) {
        break missingId;
      }

      id = NavIds.confirmLayout;
      TextInputLayout confirmLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = NavIds.codeEdit;
      TextInputEditText codeEdit = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = NavIds.codeLayout;
      TextInputLayout codeLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = NavIds.avatar;
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is always
      // reported before a root of the wrong type could be.
      return new AccountSettingsBinding((LinearLayout) rootView, saveButton, titleText, backImage,
          editImage, shareImage, nameField, emailField, phoneField, summaryText, planCard,
          detailsCard, paymentCard, addressCard, scrollView, progressView, footerText, toolbar,
          passwordEdit, passwordLayout, helperText, confirmEdit, confirmLayout, codeEdit,
          codeLayout, avatar);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message. If
    // the id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so a caller that wants to handle a layout lacking
    // one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
