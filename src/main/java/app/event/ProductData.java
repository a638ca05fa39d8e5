/*
 * Immutable wrapper for a nullable product id that fits the datatransport ProductData API,
 * compared and hashed by that id alone.
 */
package app.event;

public final class ProductData extends com.google.android.datatransport.ProductData {

  public final Integer productId;

  public ProductData(Integer productId) {
    this.productId = productId;
  }

  @Override
  public Integer getProductId() {
    return productId;
  }

  @Override
  public String toString() {
    return "ProductData{"
        + "productId=" + productId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any datatransport ProductData with an equal id, read through its getter.
    if (o instanceof com.google.android.datatransport.ProductData) {
      com.google.android.datatransport.ProductData that = (com.google.android.datatransport.ProductData) o;
      return ((this.productId == null) ? (that.getProductId() == null) : this.productId.equals(that.getProductId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: a null id gives 1 * 1000003 ^ 0 = 1000003, and id 5 gives 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= (productId == null) ? 0 : productId.hashCode();
    return h;
  }

}
