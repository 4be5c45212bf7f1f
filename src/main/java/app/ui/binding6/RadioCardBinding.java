/*
 * Binds an inflated card whose root is a CardView, holding an action button, two
 * RadioComponentView options, a divider and three text views. With no inflate method, the caller
 * supplies the inflated card; bind resolves each child by id in the order of the fields and builds
 * the binding only once all seven are present, otherwise it throws a NullPointerException carrying
 * the resource name of the first absent id.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.google.android.material.button.MaterialButton;
import com.albevo.core.ui_kit.radio.view.RadioComponentView;

public final class RadioCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RadioComponentView firstOption;

  @NonNull
  public final RadioComponentView secondOption;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  private RadioCardBinding(@NonNull CardView rootView, @NonNull MaterialButton actionButton,
      @NonNull RadioComponentView firstOption, @NonNull RadioComponentView secondOption,
      @NonNull View divider, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView hintText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.divider = divider;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RadioCardBinding bind(@NonNull View rootView) {
    int id;
    // Because each id is set before its lookup, breaking out leaves id on the failed view; e.g. if
    // only hintText is absent, the six earlier lookups succeed and the message names the hintText
    // resource.
    missingId: {
      id = NavIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = NavIds.firstOption;
      // firstOption and secondOption share the RadioComponentView type and differ only by id, so
      // swapping NavIds.firstOption and NavIds.secondOption here would swap the fields without any
      // error.
      RadioComponentView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = NavIds.secondOption;
      RadioComponentView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = NavIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // valueText is filled from NavIds.choiceText.
      id = NavIds.choiceText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = NavIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must itself be a CardView or the cast throws ClassCastException after all
      // lookups.
      return new RadioCardBinding((CardView) rootView, actionButton, firstOption, secondOption,
          divider, labelText, valueText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
