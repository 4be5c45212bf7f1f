/*
 * Gives typed access to a ConstraintLayout-rooted block made of a title, a value, a subtitle and a
 * progress bar. bind finds the four children by ID in a fixed sequence and stops at the first
 * absent one, reporting its resource name in a NullPointerException. On success the private
 * constructor stores the references, and getRoot returns the bound root.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;
import com.google.android.material.textview.MaterialTextView;

public final class PriceSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialTextView while valueText is a plain TextView. The layout must use the
   * matching classes, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  private PriceSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull TextView valueText,
      @NonNull MaterialTextView subtitleText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_summary_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_summary_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.price_summary_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_summary_progress_bar;
      // This is the last lookup; once it succeeds every field is non-null, which the fields'
      // @NonNull annotations rely on.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PriceSummaryBinding((ConstraintLayout) rootView, titleText, valueText,
          subtitleText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
