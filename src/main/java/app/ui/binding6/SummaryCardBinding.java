/*
 * Binds a card rooted in a ConstraintLayout with a divider and four text views. inflate creates it
 * from LayoutRes.summaryCard and passes the new view to bind, which resolves the five children in
 * field order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;

public final class SummaryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  private SummaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView detailText,
      @NonNull TextView footerText) {
    this.root = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; a non-null parent still
    // provides its layout params, and a true attachToParent needs that parent for addView.
    View root = inflater.inflate(LayoutRes.summaryCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id unchanged, e.g. a card lacking NavIds.valueText
    // passes the divider and titleText checks and reports valueText.
    missingId: {
      id = NavIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = NavIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = NavIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; another root class throws ClassCastException after
      // the lookups succeed.
      return new SummaryCardBinding((ConstraintLayout) rootView, divider, titleText, valueText,
          detailText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
