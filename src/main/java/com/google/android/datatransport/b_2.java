/*
 * Value holder for an optional product id. It counts as equal to any e_2 whose id matches, with
 * ids compared null-safely.
 */
package com.google.android.datatransport;

final class b_2 extends e_2 {
  private final Integer productId;

  b_2(Integer productIdValue) {
    productId = productIdValue;
  }

  @Override
  public Integer a() {
    return productId;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof e_2) {
      Integer otherProductId = ((e_2) obj).a();
      if (productId == null) {
        if (otherProductId == null) {
          return true;
        }
      } else if (productId.equals(otherProductId)) {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * A null id hashes to 0 ^ 1000003 = 1000003. Two holders with null ids are therefore equal and
   * share a hash, which keeps equals and hashCode consistent.
   */
  @Override
  public int hashCode() {
    return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ProductData{productId=");
    sb.append(productId);
    sb.append("}");
    return sb.toString();
  }
}
