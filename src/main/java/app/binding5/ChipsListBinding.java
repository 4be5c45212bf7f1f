/*
 * Wraps a view that must itself be a ChipsList, exposing it as both the binding root and the
 * chipsList field, so the two names always refer to one object.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.calleria.ui.components.ChipsList;

public final class ChipsListBinding implements ViewBinding {
  @NonNull
  private final ChipsList root;

  @NonNull
  public final ChipsList chipsList;

  private ChipsListBinding(@NonNull ChipsList root, @NonNull ChipsList chipsList) {
    this.root = root;
    this.chipsList = chipsList;
  }

  @Override
  @NonNull
  public ChipsList getRoot() {
    return root;
  }

  @NonNull
  public static ChipsListBinding bind(@NonNull View rootView) {
    // Null is rejected by name here, because casting null in Java succeeds and would not catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ChipsList chipsList = (ChipsList) rootView;
    return new ChipsListBinding((ChipsList) rootView, chipsList);
  }
}
