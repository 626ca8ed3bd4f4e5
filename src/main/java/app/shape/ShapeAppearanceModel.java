package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;

import corners.CornerTreatmentBase;
import utils.MaterialShapeUtils;

/** Class responsible for building shapes for use in {@code MaterialShapeDrawable}. */
public class ShapeAppearanceModel {

  /**
   * Shared relative size of 0.5, so a corner's radius is half of whatever RelativeCornerSize
   * measures against in the bounds.
   */
  public static final RelativeCornerSize HALF_CORNER = new RelativeCornerSize(0.5f);

  public CornerTreatmentBase topLeftCorner;
  public CornerTreatmentBase topRightCorner;
  public CornerTreatmentBase bottomRightCorner;
  public CornerTreatmentBase bottomLeftCorner;
  public CornerSize topLeftCornerSize;
  public CornerSize topRightCornerSize;
  public CornerSize bottomRightCornerSize;
  public CornerSize bottomLeftCornerSize;
  public EdgeTreatment leftEdge;
  public EdgeTreatment topEdge;
  public EdgeTreatment rightEdge;
  public EdgeTreatment bottomEdge;

  /**
   * Starts as a plain rectangle: default corner and edge treatments with every corner size at zero
   * pixels.
   */
  public ShapeAppearanceModel() {
    topLeftCorner = new CornerTreatment();
    topRightCorner = new CornerTreatment();
    bottomRightCorner = new CornerTreatment();
    bottomLeftCorner = new CornerTreatment();

    topLeftCornerSize = new AbsoluteCornerSize(0.0f);
    topRightCornerSize = new AbsoluteCornerSize(0.0f);
    bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
    bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);

    topEdge = new EdgeTreatment();
    rightEdge = new EdgeTreatment();
    bottomEdge = new EdgeTreatment();
    leftEdge = new EdgeTreatment();
  }

  /**
   * Creates a new Builder from values given as attributes. If any value is not set within the
   * provided attributes, that value will be set from shapeAppearance, or if shapeAppearance
   * is not set, to 0.
   *
   * @param context the Context used to resolve the attribute values.
   * @param attrs the AttributeSet attached to the View that is currently being worked on.
   * @param defStyleAttr An attribute in the current theme that contains a reference to a style
   *     resource that supplies default values for the view. Can be 0 to not look for defaults.
   * @param defStyleRes A resource identifier of a style resource that supplies default values for
   *     the view, used only if defStyleAttr is 0 or can not be found in the theme.
   * @return a new Builder instance with values set from attrs's supplied attributes.
   */
  public static ShapeAppearanceModelBuilder createFromAttributes(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    // Corners fall back to zero pixels when neither the attributes nor the referenced styles
    // supply a size.
    return builderFromAttributes(
        context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(0));
  }

  public static ShapeAppearanceModelBuilder builderFromAttributes(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      CornerSize defaultCornerSize) {
    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
    // Index 0 is the shapeAppearance style and index 1 the overlay; 0 means unset. The array is
    // recycled at once because only these two ids are needed.
    int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
    int shapeAppearanceOverlayResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
    a.recycle();

    return builderFromResources(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  public static ShapeAppearanceModelBuilder builderFromResources(
      Context context,
      int shapeAppearanceResId,
      int shapeAppearanceOverlayResId,
      CornerSize defaultCornerSize) {
    // Load styles from shapeAppearance and shapeAppearanceOverlay then create a Builder that is
    // set from style values or from the defaults if the style doesn't have the value. Values from
    // any shapeAppearanceOverlayResId will override those set from shapeAppearanceResId.
    context = new ContextThemeWrapper(context, shapeAppearanceResId);
    // The overlay theme is layered on top of the base style, so any attribute it sets wins over
    // the base; an id of 0 adds no layer.
    if (shapeAppearanceOverlayResId != 0) {
      context = new ContextThemeWrapper(context, shapeAppearanceOverlayResId);
    }
    TypedArray a =
        context.obtainStyledAttributes(R.styleable.ShapeAppearance);

    // The try/finally recycles the TypedArray even if reading an attribute or creating a treatment
    // throws.
    try {
      // A per-corner family falls back to the shared family, which falls back to 0. For example,
      // with only cornerFamily set to 1, all four corners get family 1.
      int cornerFamily = a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
      int cornerFamilyTopLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
      int cornerFamilyTopRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
      int cornerFamilyBottomRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
      // Sizes cascade the same way: a per-corner size, then the shared cornerSize, then
      // defaultCornerSize.
      CornerSize cornerSize = getCornerSize(a, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
      CornerSize cornerSizeTopLeft = getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
      CornerSize cornerSizeTopRight = getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
      CornerSize cornerSizeBottomRight = getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
      CornerSize cornerSizeBottomLeft = getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
      ShapeAppearanceModelBuilder builder = new ShapeAppearanceModelBuilder();
      builder.topLeftCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyTopLeft);
      // Each treatment passes through compatCornerTreatment right after creation, before its size
      // is assigned.
      ShapeAppearanceModelBuilder.compatCornerTreatment(builder.topLeftCorner);
      builder.topLeftCornerSize = cornerSizeTopLeft;
      builder.topRightCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyTopRight);
      ShapeAppearanceModelBuilder.compatCornerTreatment(builder.topRightCorner);
      builder.topRightCornerSize = cornerSizeTopRight;
      builder.bottomRightCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyBottomRight);
      ShapeAppearanceModelBuilder.compatCornerTreatment(builder.bottomRightCorner);
      builder.bottomRightCornerSize = cornerSizeBottomRight;
      builder.bottomLeftCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyBottomLeft);
      ShapeAppearanceModelBuilder.compatCornerTreatment(builder.bottomLeftCorner);
      builder.bottomLeftCornerSize = cornerSizeBottomLeft;
      return builder;
    } finally {
      a.recycle();
    }
  }

  /**
   * Returns defaultValue when the attribute is absent or is neither a dimension nor a fraction.
   */
  public static CornerSize getCornerSize(
      TypedArray a, int index, CornerSize defaultValue) {
    final TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }

    if (value.type == TypedValue.TYPE_DIMENSION) {
      // Dimensions become absolute pixels for the current display; 8dp at density 2.0 gives 16.
      return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // Fractions become relative sizes with base 1, so "50%" gives 0.5.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    } else {
      return defaultValue;
    }
  }

  /**
   * True only when every edge is exactly the base EdgeTreatment class, every corner is a
   * CornerTreatment or subclass, and all four sizes resolve to the same value for these bounds.
   */
  public final boolean isRoundRect(RectF bounds) {
    boolean hasDefaultEdges =
        leftEdge.getClass().equals(EdgeTreatment.class)
            && rightEdge.getClass().equals(EdgeTreatment.class)
            && topEdge.getClass().equals(EdgeTreatment.class)
            && bottomEdge.getClass().equals(EdgeTreatment.class);

    // Relative sizes depend on the bounds, so equality holds only for the given bounds.
    float cornerSize = topLeftCornerSize.getCornerSize(bounds);

    // Float values are compared exactly, with no tolerance.
    boolean hasEqualCornerSizes =
        topRightCornerSize.getCornerSize(bounds) == cornerSize
            && bottomLeftCornerSize.getCornerSize(bounds) == cornerSize
            && bottomRightCornerSize.getCornerSize(bounds) == cornerSize;

    boolean hasDefaultCorners =
        topRightCorner instanceof CornerTreatment
            && topLeftCorner instanceof CornerTreatment
            && bottomRightCorner instanceof CornerTreatment
            && bottomLeftCorner instanceof CornerTreatment;

    return hasDefaultEdges && hasEqualCornerSizes && hasDefaultCorners;
  }

  /**
   * The builder shares the same treatment and size instances as this model; nothing is copied.
   */
  public final ShapeAppearanceModelBuilder toBuilder() {
    ShapeAppearanceModelBuilder builder = new ShapeAppearanceModelBuilder(0);
    builder.topLeftCorner = topLeftCorner;
    builder.topRightCorner = topRightCorner;
    builder.bottomRightCorner = bottomRightCorner;
    builder.bottomLeftCorner = bottomLeftCorner;
    builder.topLeftCornerSize = topLeftCornerSize;
    builder.topRightCornerSize = topRightCornerSize;
    builder.bottomRightCornerSize = bottomRightCornerSize;
    builder.bottomLeftCornerSize = bottomLeftCornerSize;
    builder.topEdge = topEdge;
    builder.rightEdge = rightEdge;
    builder.bottomEdge = bottomEdge;
    builder.leftEdge = leftEdge;
    return builder;
  }

  /** Transforms each corner size in {@code this} using the provided transformer. */
  public final ShapeAppearanceModel transform(CornerSizeTransformer transformer) {
    // Only the corner sizes change; treatments and edges are carried over from this model.
    ShapeAppearanceModelBuilder builder = toBuilder();
    builder.topLeftCornerSize = transformer.apply(topLeftCornerSize);
    builder.topRightCornerSize = transformer.apply(topRightCornerSize);
    builder.bottomLeftCornerSize = transformer.apply(bottomLeftCornerSize);
    builder.bottomRightCornerSize = transformer.apply(bottomRightCornerSize);
    return builder.build();
  }

  /** Leaves every corner, corner size and edge unset. */
  public ShapeAppearanceModel(int unused) {}

}
