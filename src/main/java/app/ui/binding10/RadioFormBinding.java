/*
 * Binds a LinearLayout-rooted form to typed fields: three text inputs with their wrapping layouts,
 * two radio views with their containers, an options container and a message text. bind looks up
 * the twelve child views one at a time in a fixed order. It breaks out at the first null and
 * throws with that view's resource name. Only when all twelve are found does it cast the root and
 * build the binding through the private constructor, so every public field is non-null once an
 * instance exists.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albevo.core.ui_kit.radio.view.RadioComponentView;

import res.ViewIds;

public final class RadioFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final RadioComponentView firstRadio;

  @NonNull
  public final LinearLayout firstRadioContainer;

  @NonNull
  public final RadioComponentView secondRadio;

  @NonNull
  public final LinearLayout secondRadioContainer;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView messageText;

  /**
   * Argument order must match the order in which bind passes values. Several parameters share a
   * type, so swapping two of them would still compile.
   */
  private RadioFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputLayout firstLayout, @NonNull TextInputLayout secondLayout,
      @NonNull TextInputLayout thirdLayout, @NonNull RadioComponentView firstRadio,
      @NonNull LinearLayout firstRadioContainer, @NonNull RadioComponentView secondRadio,
      @NonNull LinearLayout secondRadioContainer, @NonNull LinearLayout optionsContainer,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstRadio = firstRadio;
    this.firstRadioContainer = firstRadioContainer;
    this.secondRadio = secondRadio;
    this.secondRadioContainer = secondRadioContainer;
    this.optionsContainer = optionsContainer;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFormBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = ViewIds.radioFormFirstInput;
      // Returns null when no view below the root carries the ID; the root view itself is not
      // checked.
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.radioFormSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.radioFormThirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      // This lookup uses ViewIds.firstInputLayout, the same ID FourFieldFormBinding reads for its
      // first layout, while the other inputs and layouts here use radioForm-prefixed IDs. Changing
      // that ID affects both bindings.
      id = ViewIds.firstInputLayout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.radioFormSecondInputLayout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.radioFormThirdInputLayout;
      TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The found view is returned under the declared type, so a view of another type under this
      // ID would fail with ClassCastException at this assignment.
      id = ViewIds.firstRadio;
      RadioComponentView firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ViewIds.firstRadioContainer;
      LinearLayout firstRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioContainer == null) {
        break missingId;
      }

      id = ViewIds.secondRadio;
      RadioComponentView secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = ViewIds.secondRadioContainer;
      LinearLayout secondRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioContainer == null) {
        break missingId;
      }

      id = ViewIds.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so missing children are reported before a
      // wrong root type.
      return new RadioFormBinding((LinearLayout) rootView, firstInput, secondInput, thirdInput,
          firstLayout, secondLayout, thirdLayout, firstRadio, firstRadioContainer, secondRadio,
          secondRadioContainer, optionsContainer, messageText);
    }
    // For example, with everything present except the options container, id equals
    // ViewIds.optionsContainer here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
