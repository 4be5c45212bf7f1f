/*
 * Binds a ConstraintLayout-rooted loading layout by looking up a message TextView and a
 * ProgressBar under the given root. bind checks the message first and the progress bar second, and
 * throws naming the first id it cannot find, so the binding is built only once both views exist.
 */
package app.binding5;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ActionIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingStateBinding(@NonNull ConstraintLayout root, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = ActionIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // ActionIds.progressBar is the same constant OnboardingScreenBinding looks up, so renaming
      // it affects both bindings.
      id = ActionIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LoadingStateBinding((ConstraintLayout) rootView, messageText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
