/*
 * Binds a LinearLayout-rooted panel that shows a title, a
 * CommerceMerchantOrderReceivingOptionsView and a confirm button. bind looks the three views up in
 * that order and returns a binding holding them once all three are found; otherwise it throws
 * naming the first missing id. The root is cast only after the lookups, so a root of another type
 * throws ClassCastException at that point.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.ActionIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.merchantPage.presentation.deliveryOption.CommerceMerchantOrderReceivingOptionsView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ReceivingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CommerceMerchantOrderReceivingOptionsView receivingOptionsView;

  @NonNull
  public final MaterialButton confirmButton;

  private ReceivingOptionsBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView titleText,
      @NonNull CommerceMerchantOrderReceivingOptionsView receivingOptionsView,
      @NonNull MaterialButton confirmButton) {
    this.root = root;
    this.titleText = titleText;
    this.receivingOptionsView = receivingOptionsView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReceivingOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The title uses the screen-specific constant receivingOptionsTitleText, not a shared title
      // id; renaming the field does not change which view is found.
      id = ActionIds.receivingOptionsTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.receivingOptionsView;
      CommerceMerchantOrderReceivingOptionsView receivingOptionsView =
          ViewBindings.findChildViewById(rootView, id);
      if (receivingOptionsView == null) {
        break missingId;
      }

      id = ActionIds.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ReceivingOptionsBinding((LinearLayout) rootView, titleText, receivingOptionsView,
          confirmButton);
    }
    // For example, with the options view absent, the title lookup passes, id becomes
    // ActionIds.receivingOptionsView, the break fires, and that id's resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
