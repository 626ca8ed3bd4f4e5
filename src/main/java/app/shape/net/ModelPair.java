package app.shape.net;

/**
 * Keeps a Request and a ByteArrayBody together in two final fields.
 */
public final class ModelPair {

  public final Request first;
  public final ByteArrayBody second;

  public ModelPair(Request first, ByteArrayBody second) {
    this.first = first;
    this.second = second;
  }
}
