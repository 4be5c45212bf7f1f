/*
 * Holds typed references to the views of the action-row layout, so callers need no findViewById
 * calls. inflate builds the layout, optionally adds it to a parent, and passes the new view to
 * bind. bind looks up three required children by id. It either returns a binding holding all of
 * them or throws a NullPointerException naming the first missing id. The private constructor
 * leaves these two factories as the only way to get an instance.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.LineHeightTextView;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * ActionRow view binding.
 */
public final class ActionRowBinding implements ViewBinding {

  @NonNull
  public final LineHeightTextView primaryText;

  @NonNull
  public final LineHeightTextView secondaryText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  private final ConstraintLayout root;

  private ActionRowBinding(@NonNull ConstraintLayout root, @NonNull LineHeightTextView primaryText, @NonNull LineHeightTextView secondaryText, @NonNull MaterialButton actionButton) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionButton = actionButton;
  }


  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int layoutRes = LayoutIds.actionRowLayout;
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is the view bind must receive; addView then does the attaching only when
    // asked.
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.primaryText;
      LineHeightTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.description;
      LineHeightTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActionRowBinding((ConstraintLayout) rootView, primaryText, secondaryText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
