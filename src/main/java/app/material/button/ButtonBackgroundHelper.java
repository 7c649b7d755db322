/*
 * Builds and keeps up a MaterialButton's layered background, made of a stroke shape, a content
 * shape and a ripple mask, all wrapped in an inset. The public fields hold the insets, tints,
 * stroke and elevation that updateBackground reads when it builds the layers and installs them on
 * the button. The getters find each layer by its index in layerDrawable. setShapeModel and
 * updateStroke change those existing layers in place, and updatePadding shifts padding by the
 * change in inset. layerDrawable stays null until updateBackground first runs, so the getters
 * return null and the update methods skip their layers before then.
 */
package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.jalreza.geometry.geometrycalculator.R;

public class ButtonBackgroundHelper {

    /**
     * True from API 21 (Lollipop) on, where a platform RippleDrawable wraps the layers; earlier
     * versions use a plain LayerDrawable with a compat ripple layer.
     */
    public static final boolean supportsRipple = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public final MaterialButton button;

    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;

    public int cornerRadius;
    public PorterDuff.Mode tintMode;

    public ColorStateList fillTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    public ShapeAppearanceModel shapeModel;
    public Drawable maskDrawable;
    public boolean isDirty = false;

    public boolean useSurfaceColor = false;
    /**
     * When true, updatePadding adjusts only padding and does not rebuild the background.
     */
    public boolean backgroundSet = false;
    public boolean strokeEnabled = false;

    public int strokeWidth;
    public int elevation;
    public LayerDrawable layerDrawable;

    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeModel) {
        this.button = button;
        this.shapeModel = shapeModel;
    }

    /**
     * The content and stroke shapes get the model written into their drawable state and are
     * invalidated so they redraw. The ripple mask is updated through Shapeable.
     */
    public void setShapeModel(ShapeAppearanceModel shapeModel) {
        this.shapeModel = shapeModel;
        if (getContentDrawable() != null) {
            MaterialShapeDrawable content = getContentDrawable();
            content.drawableState.shapeAppearanceModel = shapeModel;
            content.invalidateSelf();
        }
        if (getStrokeDrawable() != null) {
            MaterialShapeDrawable stroke = getStrokeDrawable();
            stroke.drawableState.shapeAppearanceModel = shapeModel;
            stroke.invalidateSelf();
        }
        if (getShapeDrawable() != null)
            getShapeDrawable().setShapeAppearanceModel(shapeModel);
    }

    /**
     * With ripple support, layerDrawable is the RippleDrawable, with two layers: the inset content
     * and the mask, so index 1 is taken. Without it, there are three layers (stroke, content,
     * mask), so index 2 is taken. In both cases the result is the mask.
     */
    public Shapeable getShapeDrawable() {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (layerDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) this.layerDrawable.getDrawable(2);
            }
            return (Shapeable) this.layerDrawable.getDrawable(1);
        }
        return null;
    }

    public MaterialShapeDrawable getContentDrawable() {
        return findDrawable(false);
    }

    // With ripple support the layers sit inside an InsetDrawable at index 0: stroke at 0, content at 1.
    public final MaterialShapeDrawable findDrawable(boolean stroke) {
        // Without ripple support the stroke and content sit directly in layerDrawable at 0 and 1.
        // The index rule is the same on both paths: index 1 for content and index 0 for stroke.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layers = supportsRipple
                    ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()
                    : this.layerDrawable;
            return (MaterialShapeDrawable) layers.getDrawable(!stroke ? 1 : 0);
        }
        return null;
    }

    public final MaterialShapeDrawable getStrokeDrawable() {
        return findDrawable(true);
    }

    /**
     * The button's padding moves by the change in each inset. For example, if insetTop goes from 6
     * to 10 with paddingTop at 16, the new top padding is 20. Start and end padding are kept as
     * they were.
     */
    public final void updatePadding(int top, int bottom) {
        int startPadding = ViewCompat.getPaddingStart(button);
        int topPadding = button.getPaddingTop();
        int endPadding = ViewCompat.getPaddingEnd(button);
        int bottomPadding = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;

        this.insetBottom = bottom;
        // The new insets are stored before the rebuild, because updateBackground reads them when
        // it wraps the layers in InsetDrawable.
        this.insetTop = top;

        if (!backgroundSet) {
            updateBackground();
        }
        ViewCompat.setPaddingRelative(button, startPadding, topPadding + top - oldInsetTop, endPadding, bottomPadding + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        final MaterialShapeDrawable contentDrawable = new MaterialShapeDrawable(shapeModel);
        contentDrawable.initializeElevationOverlay(button.getContext());
        // The content layer carries the fill tint; tintMode is applied only when set, so a null
        // mode keeps the drawable's default.
        DrawableCompat.setTintList(contentDrawable, fillTint);
        if (tintMode != null) {
            DrawableCompat.setTintMode(contentDrawable, tintMode);
        }

        contentDrawable.setStroke(strokeWidth, strokeColor);

        Drawable finalBackground;

        final MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeModel);
        // The stroke layer has no fill and draws only its outline. The outline uses the surface
        // color when useSurfaceColor is true and is transparent otherwise.
        strokeDrawable.setTint(Color.TRANSPARENT);

        int backgroundColor = Color.TRANSPARENT;
        if (useSurfaceColor)
            backgroundColor = MaterialColors.getColor(button, R.attr.colorSurface);
        strokeDrawable.setStroke(strokeWidth, backgroundColor);

        if (supportsRipple) {
            // The mask is a white shape of the same model, so the ripple is clipped to the
            // button's shape; the ripple color passes through RippleUtils before use.
            maskDrawable = new MaterialShapeDrawable(shapeModel);
            DrawableCompat.setTint(maskDrawable, Color.WHITE);

            RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor),
                    new InsetDrawable(new LayerDrawable(
                            new Drawable[]{strokeDrawable, contentDrawable}), insetLeft, insetTop, insetRight, insetBottom),
                    maskDrawable);

            finalBackground = rippleDrawable;
            layerDrawable = rippleDrawable;
        } else {
            // Before API 21 the ripple is a compat shape tinted with the ripple colors and placed
            // as the top layer. The inset wraps the whole stack from outside.
            maskDrawable = new RippleDrawableCompat(shapeModel);
            DrawableCompat.setTintList(maskDrawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            layerDrawable = new LayerDrawable(new Drawable[]{strokeDrawable, contentDrawable, maskDrawable});
            finalBackground = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }

        button.setInternalBackground(finalBackground);

        // Elevation is applied after layerDrawable is assigned, because getContentDrawable finds
        // the content layer through it.
        MaterialShapeDrawable content = getContentDrawable();
        if (content != null) {
            content.setElevation(elevation);
        }
    }

    public final void updateStroke() {
        MaterialShapeDrawable contentDrawable = getContentDrawable();
        MaterialShapeDrawable strokeDrawable = getStrokeDrawable();
        // The stroke layer is updated only when the content layer exists. It uses the same
        // surface-or-transparent color rule as updateBackground.
        if (contentDrawable != null) {
            contentDrawable.setStroke(strokeWidth, strokeColor);
            if (strokeDrawable != null) {
                int backgroundColor = Color.TRANSPARENT;
                if (useSurfaceColor)
                    backgroundColor = MaterialColors.getColor(button, R.attr.colorSurface);
                strokeDrawable.setStroke(strokeWidth, backgroundColor);
            }
        }
    }
}
