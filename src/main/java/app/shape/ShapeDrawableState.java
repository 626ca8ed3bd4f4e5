/*
 * Holds the shared settings for shape drawables as a Drawable.ConstantState, so the platform can
 * ask it for new drawables. Its fields are public and set directly. newDrawable copies only the
 * fill color, stroke color and stroke width into a fresh MaterialShapeDrawable.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

import overlay.OverlayProvider;

/**
 * Drawable state; each drawable created from it takes this state's fill and stroke.
 */
public final class ShapeDrawableState extends Drawable.ConstantState {

  public ShapeAppearanceModel shapeAppearanceModel;
  public OverlayProvider overlayProvider;

  public int drawableSize;
  public int alpha;

  public ColorStateList fillColor;
  public ColorStateList tintList;
  public ColorStateList strokeColor;
  public float strokeWidth;
  public Paint.Style fillStyle;

  public PorterDuff.Mode tintMode;

  public float shadowRadius;
  public int shadowOffset;

  public boolean shadowEnabled;

  public int shadowAlpha;

  public Rect padding;
  public float elevation;
  public float scale;
  public float interpolation;
  public float cornerRadius;
  public ColorStateList rippleColor;
  public int shadowColor;

  @Override
  public final int getChangingConfigurations() {
    // Zero means this state reports no configuration changes that affect it.
    return 0;
  }

  @Override
  public final Drawable newDrawable() {
    // The new drawable takes this state's fill and stroke and gets no Resources.
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
    materialShapeDrawable.setFillColor(fillColor);
    materialShapeDrawable.setStrokeColor(strokeColor);
    materialShapeDrawable.setStrokeWidth(strokeWidth);
    // Asks for a redraw once the colors and width have been set.
    materialShapeDrawable.invalidateSelf();
    return materialShapeDrawable;
  }

}
