/*
 * Wraps a required name. The private constructor throws NullPointerException on null, so b is the
 * only way to build one, and equality and hashing follow the name alone.
 */
package com.google.android.datatransport;

import androidx.annotation.NonNull;

public final class c_2 {
  private final String name;

  private c_2(@NonNull String nameValue) {
    if (nameValue != null) {
      name = nameValue;
      return;
    }
    throw new NullPointerException("name is null");
  }

  public static c_2 b(@NonNull String name) {
    return new c_2(name);
  }

  public String a() {
    return name;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof c_2)) {
      return false;
    }
    return name.equals(((c_2) obj).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode() ^ 1000003;
  }

  @Override
  @NonNull
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The name goes between escaped quotes, so a name x prints as Encoding{name="x"}.
    sb.append("Encoding{name=\"");
    sb.append(name);
    sb.append("\"}");
    return sb.toString();
  }
}
