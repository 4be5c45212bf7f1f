/*
 * Wraps a profile editing screen with a ConstraintLayout root: a submit button, name, email and
 * password inputs, a toolbar, title and subtitle texts and an avatar. The static bind method looks
 * up each child by id under an already inflated root, casts it, and returns an immutable binding
 * whose fields give direct access. If a child is missing, bind throws a NullPointerException
 * naming the first such id in lookup order.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleria.forefront.NavIds;
import com.calleria.ui.components.AvatarView;
import com.calleria.ui.components.TextInput;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are public and final and never null once built, since bind rejects every null lookup
 * before calling the private constructor.
 */
public final class ProfileEditBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInput nameInput;

  @NonNull
  public final TextInput emailInput;

  @NonNull
  public final TextInput passwordInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AvatarView avatar;

  /**
   * The parameter order must match the argument order in bind's return statement. Swapping two
   * parameters of the same type, such as nameInput and emailInput, would still compile but would
   * store the wrong views.
   */
  private ProfileEditBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton submitButton,
      @NonNull TextInput nameInput, @NonNull TextInput emailInput,
      @NonNull TextInput passwordInput, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AvatarView avatar) {
    this.root = root;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = NavIds.submitButton;
      MaterialButton submitButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = NavIds.nameInput;
      // The input fields are cast to the custom TextInput class, so a plain EditText under that id
      // fails with ClassCastException rather than the missing-view error.
      TextInput nameInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = NavIds.emailInput;
      TextInput emailInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = NavIds.passwordInput;
      TextInput passwordInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = NavIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = NavIds.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.subtitleText;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavIds.avatar;
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast to ConstraintLayout is the
      // last check that can fail.
      return new ProfileEditBinding((ConstraintLayout) rootView, submitButton, nameInput,
          emailInput, passwordInput, toolbar, titleText, subtitleText, avatar);
    }
    // Resolving the id to its resource name makes the message show a readable entry name instead
    // of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
