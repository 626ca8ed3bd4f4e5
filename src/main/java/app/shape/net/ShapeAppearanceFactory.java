package app.shape.net;

public interface ShapeAppearanceFactory {

  /**
   * Interface fields are implicitly static and final, so DEFAULT is one shared instance.
   */
  DefaultShapeAppearanceFactory DEFAULT = new DefaultShapeAppearanceFactory();

}
