/*
 * Robolectric checks of ButtonBackgroundHelper on a MaterialButton themed with AppTheme. setUp
 * gives the helper distinct fill, stroke and ripple colours, a stroke width of 3, elevation 2 and
 * insets of 1, 6, 2 and 4 (left, top, right, bottom), so each layer property can be traced to its
 * source. The tests cover the ripple-over-layers stack that updateBackground builds and how
 * updatePadding shifts padding by the inset change. They also show that setShapeModel and
 * updateStroke only store values before a build and afterwards update the built layers in place.
 * The last test shows that useSurfaceColor takes the stroke layer's colour from the theme.
 */
package com.jalreza.geometry.geometrycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.material.button.ButtonBackgroundHelper;

@RunWith(RobolectricTestRunner.class)
public class ButtonBackgroundHelperTest {
    /**
     * One model shared by every layer the helper builds; the tests check it by identity.
     */
    private final ShapeAppearanceModel shape = new ShapeAppearanceModel(8f);
    private MaterialButton button;
    private ButtonBackgroundHelper helper;

    @Before
    public void setUp() {
        button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        helper = new ButtonBackgroundHelper(button, shape);
        helper.fillTint = ColorStateList.valueOf(Color.BLUE);
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.rippleColor = ColorStateList.valueOf(Color.GREEN);
        helper.strokeWidth = 3;
        helper.elevation = 2;
        helper.insetLeft = 1;
        helper.insetTop = 6;
        helper.insetRight = 2;
        helper.insetBottom = 4;
    }

    private static void assertStroke(MaterialShapeDrawable d, float width, int color) {
        // Compared with zero tolerance, because the widths are set from whole numbers and must
        // arrive unchanged.
        assertEquals(width, d.drawableState.strokeWidth, 0f);
        assertEquals(color, d.drawableState.strokeColor.getDefaultColor());
    }

    @Test
    public void updateBackground_ripplesOverInsetStrokeAndContentMaskedByShape() {
        helper.tintMode = PorterDuff.Mode.MULTIPLY;
        helper.updateBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(helper.layerDrawable, ripple);
        // Two ripple layers: the inset content stack and the mask, found by android.R.id.mask.
        assertEquals(2, ripple.getNumberOfLayers());
        assertSame(helper.maskDrawable, ripple.findDrawableByLayerId(android.R.id.mask));
        // getShapeDrawable returns the mask drawable itself, so the mask also serves as the shape
        // reference.
        assertSame(helper.maskDrawable, helper.getShapeDrawable());

        MaterialShapeDrawable content = helper.getContentDrawable();
        assertSame(helper.fillTint, content.drawableState.tintList);
        assertEquals(PorterDuff.Mode.MULTIPLY, content.drawableState.tintMode);
        assertStroke(content, 3, Color.RED);
        assertEquals(2f, content.drawableState.elevation, 0f);
        assertSame(button.getContext(), content.drawableState.context);

        MaterialShapeDrawable stroke = helper.getStrokeDrawable();
        // The stroke layer has a transparent fill and a transparent stroke of the same width 3 as
        // the content layer.
        assertEquals(Color.TRANSPARENT, stroke.drawableState.tintList.getDefaultColor());
        assertStroke(stroke, 3, Color.TRANSPARENT);

        MaterialShapeDrawable mask = (MaterialShapeDrawable) helper.maskDrawable;
        // The mask is filled opaque white, since a ripple mask contributes only its alpha.
        assertEquals(Color.WHITE, mask.drawableState.tintList.getDefaultColor());
        for (MaterialShapeDrawable d : new MaterialShapeDrawable[]{content, stroke, mask}) {
            assertSame(shape, d.drawableState.shapeAppearanceModel);
        }

        // The stack is inset; the unwrapped mask lands on it through the ripple's nested padding.
        ripple.setBounds(0, 0, 100, 50);
        // Bounds of 100x50 minus the insets give left 1, top 6, right 100-2=98 and bottom 50-4=46.
        assertEquals(new Rect(1, 6, 98, 46), content.getBounds());
        assertEquals(content.getBounds(), stroke.getBounds());
        assertEquals(content.getBounds(), mask.getBounds());
    }

    @Test
    public void updateBackground_noRippleColourOrTintMode_transparentRippleAndDefaultMode() {
        helper.rippleColor = null;
        helper.updateBackground();
        // With no tint mode set the content uses SRC_IN, and a null ripple colour still yields the
        // helper's layer drawable as the background.
        assertEquals(PorterDuff.Mode.SRC_IN, helper.getContentDrawable().drawableState.tintMode);
        assertSame(helper.layerDrawable, button.getBackground());
    }

    @Test
    public void updatePadding_shiftsPaddingByInsetChangeAndRebuildsUnlessBackgroundSet() {
        button.setPaddingRelative(5, 20, 7, 9);
        // The insets change from top 6 and bottom 4 to top 10 and bottom 4, so top padding becomes
        // 20+(10-6)=24, bottom stays 9+(4-4)=9, and start and end are untouched.
        helper.updatePadding(10, 4);

        assertEquals(24, button.getPaddingTop());
        assertEquals(9, button.getPaddingBottom());
        assertEquals(5, button.getPaddingStart());
        assertEquals(7, button.getPaddingEnd());
        Drawable built = button.getBackground();
        assertSame(helper.layerDrawable, built);
        built.setBounds(0, 0, 100, 50);
        // Rebuilt with the new top inset: top 10 and bottom 50-4=46.
        assertEquals(new Rect(1, 10, 98, 46), helper.getContentDrawable().getBounds());

        helper.backgroundSet = true;
        // With backgroundSet true, top stays at 10 so its padding stays 24, while bottom goes from
        // 4 to 1, giving 9+(1-4)=6; the new inset is stored, but the background is not rebuilt.
        helper.updatePadding(10, 1);
        assertEquals(24, button.getPaddingTop());
        assertEquals(6, button.getPaddingBottom());
        assertEquals(1, helper.insetBottom);
        assertSame(built, button.getBackground());
    }

    @Test
    public void setShapeModel_storedBeforeBuild_thenSwappedInPlaceInEveryLayer() {
        ShapeAppearanceModel first = new ShapeAppearanceModel(4f);
        helper.setShapeModel(first);
        // Before a build there is no shape drawable; the model is only stored for the next
        // updateBackground.
        assertNull(helper.getShapeDrawable());
        helper.updateBackground();
        assertSame(first, helper.getContentDrawable().drawableState.shapeAppearanceModel);

        Drawable built = button.getBackground();
        MaterialShapeDrawable content = helper.getContentDrawable();
        MaterialShapeDrawable stroke = helper.getStrokeDrawable();
        ShapeAppearanceModel second = new ShapeAppearanceModel(12f);
        // After a build the same background and layers are kept, and each layer, including the
        // mask, receives the new model.
        helper.setShapeModel(second);

        assertSame(second, helper.shapeModel);
        assertSame(built, button.getBackground());
        assertSame(content, helper.getContentDrawable());
        assertSame(second, content.drawableState.shapeAppearanceModel);
        assertSame(second, stroke.drawableState.shapeAppearanceModel);
        assertSame(second, ((MaterialShapeDrawable) helper.maskDrawable).drawableState.shapeAppearanceModel);
    }

    @Test
    public void updateStroke_nothingBeforeBuild_thenUpdatesBothLayersInPlace() {
        // The platform's default background; updateStroke before any build must leave it in place.
        Drawable platform = button.getBackground();
        helper.updateStroke();
        assertSame(platform, button.getBackground());

        helper.updateBackground();
        Drawable built = button.getBackground();
        MaterialShapeDrawable content = helper.getContentDrawable();
        MaterialShapeDrawable stroke = helper.getStrokeDrawable();
        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.YELLOW);
        helper.updateStroke();

        assertSame(built, button.getBackground());
        assertSame(content, helper.getContentDrawable());
        assertSame(stroke, helper.getStrokeDrawable());
        assertStroke(content, 5, Color.YELLOW);
        // The stroke layer takes the new width but keeps its transparent stroke colour, while
        // content gets the yellow stroke.
        assertStroke(stroke, 5, Color.TRANSPARENT);
    }

    @Test
    public void useSurfaceColor_strokeLayerTakesThemeColorSurface() {
        int surface = 0xFF303030; // colorSurface in AppTheme
        helper.useSurfaceColor = true;
        helper.updateBackground();
        // With useSurfaceColor the stroke layer's stroke takes the theme surface colour, while
        // content keeps the configured red.
        assertStroke(helper.getStrokeDrawable(), 3, surface);
        assertStroke(helper.getContentDrawable(), 3, Color.RED);

        helper.strokeWidth = 5;
        helper.updateStroke();
        // updateStroke applies the surface colour again rather than the configured stroke colour.
        assertStroke(helper.getStrokeDrawable(), 5, surface);
    }
}
