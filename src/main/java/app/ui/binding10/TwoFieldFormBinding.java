/*
 * Binds a LinearLayout-rooted form of two text inputs and the two layouts that wrap them. bind
 * looks up the four views by their pair-prefixed IDs in a fixed order and throws naming the first
 * one missing. Only then does it cast the root and build the binding, and getRoot returns that
 * root.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;

public final class TwoFieldFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  /**
   * Only bind calls this, and only with four found views, so no field is null.
   */
  private TwoFieldFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout firstLayout,
      @NonNull TextInputLayout secondLayout) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFieldFormBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = ViewIds.pairFirstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.pairSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.pairFirstInputLayout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.pairSecondInputLayout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The cast comes last, so a missing input or layout is reported before a root that is not a
      // LinearLayout fails with ClassCastException.
      return new TwoFieldFormBinding((LinearLayout) rootView, firstInput, secondInput, firstLayout,
          secondLayout);
    }
    // For example, if only the second layout is missing, id equals ViewIds.pairSecondInputLayout
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
