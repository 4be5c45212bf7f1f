/*
 * Immutable event value that holds an optional code, a required payload and priority, and optional
 * product data. The constructor rejects a null payload before it checks priority. equals, hashCode
 * and toString all cover the same four fields.
 */
package com.google.android.datatransport;

final class a_2<T> extends d_2<T> {
  private final Integer code;
  private final T payload;
  private final Priority priority;
  private final e_2 productData;

  a_2(Integer codeValue, T payloadValue, Priority priorityValue, e_2 productDataValue) {
    code = codeValue;
    if (payloadValue != null) {
      payload = payloadValue;
      if (priorityValue != null) {
        priority = priorityValue;
        productData = productDataValue;
        return;
      }
      throw new NullPointerException("Null priority");
    }
    throw new NullPointerException("Null payload");
  }

  @Override
  public Integer a() {
    return code;
  }

  @Override
  public T b() {
    return payload;
  }

  @Override
  public Priority c() {
    return priority;
  }

  @Override
  public e_2 d() {
    return productData;
  }

  /**
   * Matches any d_2 subclass through its accessors. code and productData are compared null-safely,
   * and payload and priority with equals.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof d_2) {
      d_2 event = (d_2) obj;
      if ((code == null ? event.a() == null : code.equals(event.a())) && payload.equals(event.b()) && priority.equals(event.c())) {
        if (productData == null) {
          if (event.d() == null) {
            return true;
          }
        } else if (productData.equals(event.d())) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  /**
   * Folds each field into a running value by XOR and then multiplying by 1000003, and int overflow
   * wraps silently. For example, a null code starts at 0 ^ 1000003 = 1000003, and null productData
   * adds nothing in the final XOR.
   */
  @Override
  public int hashCode() {
    int hashCode = (((((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003) ^ payload.hashCode()) * 1000003) ^ priority.hashCode()) * 1000003);
    return hashCode ^ (productData != null ? productData.hashCode() : 0);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Event{code=");
    sb.append(code);
    sb.append(", payload=");
    sb.append(payload);
    sb.append(", priority=");
    sb.append(priority);
    sb.append(", productData=");
    sb.append(productData);
    sb.append("}");
    return sb.toString();
  }
}
