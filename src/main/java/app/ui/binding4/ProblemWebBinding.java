/*
 * Gives typed access to the five required children of an inflated layout whose root is a
 * LinearLayout. bind looks each one up by id in order, stops at the first missing one with an
 * exception that names it, and otherwise builds the binding through the private constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids2.LayoutIds;

import com.calleria.ui.components.ProblemView;

public final class ProblemWebBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProblemView problem;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind can create an instance, and only after all five views were found.
   */
  private ProblemWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ProblemView problem, @NonNull ProgressBar progress, @NonNull FrameLayout frame,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.image = image;
    this.problem = problem;
    this.progress = progress;
    this.frame = frame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works on an already inflated view and inflates nothing itself. A missing id ends with a
   * NullPointerException; a view of the wrong class fails with a ClassCastException at its
   * assignment.
   */
  @NonNull
  public static ProblemWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The LayoutIds names are used as they stand. Each lookup sets id first so the error path
      // can report it.
      id = LayoutIds.viewIdLowerB1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = LayoutIds.viewIdQ1;
      ProblemView problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = LayoutIds.viewIdR1;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = LayoutIds.viewIdS1;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = LayoutIds.viewIdLowerK3;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and fails only at this cast.
      return new ProblemWebBinding((LinearLayout) rootView, image, problem, progress, frame,
          webView);
    }
    // Resolves the failing id to its resource name for the message; an unknown id throws
    // NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
