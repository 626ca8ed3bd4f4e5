package app.shape;

import static org.junit.Assert.*;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.view.ContextThemeWrapper;
import com.google.android.material.R;
import com.google.android.material.shape.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ShapeTest {
    final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    final RectF bounds = new RectF(0, 0, 100, 40);

    ShapeAppearanceModel model(int overlay) {
        return ShapeAppearanceModel.builderFromResources(ctx, R.style.ShapeAppearance_MaterialComponents_SmallComponent,
                overlay, new AbsoluteCornerSize(0)).build();
    }

    @Test
    public void stylesGiveCornersPerCorner() {
        ShapeAppearanceModel m = model(0);
        // The small component style gives 4 on each corner.
        assertEquals(4f, m.topLeftCornerSize.getCornerSize(bounds), 0);
        assertTrue(m.isRoundRect(bounds));
        m = model(R.style.ShapeAppearanceOverlay_MaterialComponents_Chip);
        // On bounds 40 high the chip overlay gives 20, half the height.
        assertEquals(20f, m.bottomRightCornerSize.getCornerSize(bounds), 0);
        assertTrue(m.isRoundRect(bounds));
        m = model(R.style.ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox);
        // The filled box keeps the top corners at 4 and squares the bottom ones, so the corners
        // differ and it is no round rect.
        assertEquals(4f, m.topRightCornerSize.getCornerSize(bounds), 0);
        assertEquals(0f, m.bottomLeftCornerSize.getCornerSize(bounds), 0);
        assertFalse(m.isRoundRect(bounds));
        // A cut corner is no round rect either.
        assertFalse(model(R.style.ShapeAppearanceOverlay_TopLeftCut).isRoundRect(bounds));
        m = ShapeAppearanceModel.createFromAttributes(ctx, null, 0, R.style.Widget_MaterialComponents_Button).build();
        assertEquals(4f, m.bottomLeftCornerSize.getCornerSize(bounds), 0);
    }

    @Test
    public void transformChangesOnlySizes() {
        ShapeAppearanceModel m = model(0);
        // transform doubles each size, 4 to 8, and keeps the corner treatments themselves.
        ShapeAppearanceModel t = m.transform(c -> new AbsoluteCornerSize(c.getCornerSize(bounds) * 2));
        assertEquals(8f, t.bottomLeftCornerSize.getCornerSize(bounds), 0);
        assertSame(m.topLeftCorner, t.topLeftCorner);
        assertTrue(t.isRoundRect(bounds));
    }

    @Test
    public void stateMakesDrawableWithItsFill() {
        ShapeDrawableState state = new ShapeDrawableState();
        state.fillColor = ColorStateList.valueOf(Color.RED);
        MaterialShapeDrawable d = (MaterialShapeDrawable) state.newDrawable();
        // The drawable takes the state's fill color.
        assertEquals(state.fillColor, d.getFillColor());
    }
}
