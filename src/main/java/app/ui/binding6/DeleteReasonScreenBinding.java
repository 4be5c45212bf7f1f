/*
 * Binds an already inflated screen whose root is a FrameLayout, collecting eight child views,
 * among them two buttons, a ReasonTextField and a toolbar. Only bind is offered, so the caller
 * inflates the layout and passes its root in. bind checks the children in order and builds the
 * binding only after every one is found; the first absent id stops the scan and is reported by
 * resource name in a NullPointerException.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.calleria.forefront.account.presentation.delete.reason.ReasonTextField;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class DeleteReasonScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final ReasonTextField reasonField;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  private DeleteReasonScreenBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ConstraintLayout formLayout, @NonNull AppCompatTextView amountText,
      @NonNull ReasonTextField reasonField, @NonNull ProgressBar loadingBar,
      @NonNull AppCompatTextView statusText, @NonNull MaterialToolbar toolbar) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.formLayout = formLayout;
    this.amountText = amountText;
    this.reasonField = reasonField;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeleteReasonScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so the break leaves the failing id in place for the
    // message below; this works only while each assignment precedes its null check.
    missingId: {
      // Field names differ from the ids: firstButton comes from NavIds.primaryButton, formLayout
      // from NavIds.contentLayout, loadingBar from NavIds.progressBar and statusText from
      // NavIds.messageText.
      id = NavIds.primaryButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = NavIds.secondaryButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = NavIds.contentLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = NavIds.amountText;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = NavIds.reasonField;
      // ReasonTextField is resolved like any other view; a view under this id of a different class
      // throws ClassCastException at this assignment instead of reaching the null check.
      ReasonTextField reasonField = ViewBindings.findChildViewById(rootView, id);
      if (reasonField == null) {
        break missingId;
      }

      id = NavIds.progressBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = NavIds.messageText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = NavIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the passed view itself to be a FrameLayout; any other root class throws
      // ClassCastException even when all children were found.
      return new DeleteReasonScreenBinding((FrameLayout) rootView, firstButton, secondButton,
          formLayout, amountText, reasonField, loadingBar, statusText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
