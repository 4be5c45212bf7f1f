/*
 * Abstracts launching an IntentSender with a request code, an optional fill-in intent, a flag mask
 * and values, extra flags and an options bundle; implementations may throw SendIntentException.
 */
package app.ui.intent;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;

public interface IntentSenderLauncher {
  void startIntentSender(
      @NonNull IntentSender intentSender,
      int requestCode,
      Intent fillInIntent,
      int flagsMask,
      int flagsValues,
      int extraFlags,
      Bundle options
  ) throws IntentSender.SendIntentException;
}
