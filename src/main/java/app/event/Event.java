/*
 * Immutable event value that fits the datatransport Event API. The constructor rejects a null
 * payload or priority with NullPointerException, while code and productData may be null. The
 * eventContext argument is not kept, so getEventContext() and toString() always report null.
 * equals and hashCode use the same four fields, so equal events give equal hashes.
 */
package app.event;

import com.google.android.datatransport.EventContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class Event extends com.google.android.datatransport.Event {

  public final Integer code;
  public final Object payload;
  public final Priority priority;
  public final ProductData productData;

  public Event(Integer code, Object payload, Priority priority, ProductData productData, EventContext eventContext) {
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    this.productData = productData;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public Object getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public ProductData getProductData() {
    return productData;
  }

  @Override
  public EventContext getEventContext() {
    return null;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + code
        + ", payload=" + payload
        + ", priority=" + priority
        + ", productData=" + productData
        + ", eventContext=" + null
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so an equal-valued instance of any other datatransport Event subclass
    // also counts as equal.
    if (o instanceof com.google.android.datatransport.Event) {
      com.google.android.datatransport.Event that = (com.google.android.datatransport.Event) o;
      // code and productData get a null-aware comparison; payload and priority are non-null by
      // construction, so they call equals directly.
      if (((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
          && (this.payload.equals(that.getPayload()))
          && (this.priority.equals(that.getPriority()))
          && ((this.productData == null) ? (that.getProductData() == null) : this.productData.equals(that.getProductData()))) {
        // The event context is read but not compared
        that.getEventContext();
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in turn, with 0 for a null code or productData.
    // Example: with a null code, the first two steps give 1 * 1000003 = 1000003, then 1000003 ^ 0
    // = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= (productData == null) ? 0 : productData.hashCode();
    h *= 1000003;
    return h;
  }

}
