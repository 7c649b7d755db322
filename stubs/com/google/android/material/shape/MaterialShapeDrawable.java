// Stand-in for com.google.android.material.shape.MaterialShapeDrawable (Material Components): draws
// its ShapeAppearanceModel filled with its tint (tint mode applied) and outlined with the stroke it
// is given. initializeElevationOverlay keeps the context; no elevation overlay is drawn.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable implements Shapeable {

    /** What the drawable draws. */
    public static final class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public Context context;
        public ColorStateList tintList;
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        public float strokeWidth;
        public ColorStateList strokeColor;
        public float elevation;
        public int alpha = 255;
        public ColorFilter colorFilter;

        MaterialShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
            this.shapeAppearanceModel = shapeAppearanceModel;
        }
    }

    public final MaterialShapeDrawableState drawableState;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState = new MaterialShapeDrawableState(shapeAppearanceModel);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void initializeElevationOverlay(Context context) {
        drawableState.context = context;
    }

    public void setStroke(float strokeWidth, ColorStateList strokeColor) {
        drawableState.strokeWidth = strokeWidth;
        drawableState.strokeColor = strokeColor;
        invalidateSelf();
    }

    public void setStroke(float strokeWidth, int strokeColor) {
        setStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    public void setElevation(float elevation) {
        drawableState.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawableState.tintList = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawableState.tintMode = tintMode;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        // Every corner gets this one radius, while the library's model holds four corners, each
        // with its own size and treatment.
        float corner = drawableState.shapeAppearanceModel.cornerSize;
        ColorStateList tint = drawableState.tintList;
        // The fill comes only from the tint: white is drawn through a filter of the tint's colour
        // for the current state, so with no tint list nothing is filled; the library fills with
        // the colour given to setFillColor, which this stub lacks.
        if (tint != null) {
            fillPaint.setColor(Color.WHITE);
            fillPaint.setAlpha(drawableState.alpha);
            fillPaint.setColorFilter(drawableState.colorFilter != null ? drawableState.colorFilter
                    : new PorterDuffColorFilter(tint.getColorForState(getState(), tint.getDefaultColor()), drawableState.tintMode));
            canvas.drawRoundRect(rect, corner, corner, fillPaint);
        }
        float width = drawableState.strokeWidth;
        ColorStateList stroke = drawableState.strokeColor;
        if (width > 0 && stroke != null) {
            int color = stroke.getColorForState(getState(), stroke.getDefaultColor());
            strokePaint.setColor(color);
            strokePaint.setAlpha(Color.alpha(color) * drawableState.alpha / 255);
            strokePaint.setColorFilter(drawableState.colorFilter);
            strokePaint.setStrokeWidth(width);
            rect.inset(width / 2, width / 2);
            float strokeCorner = Math.max(0, corner - width / 2);
            canvas.drawRoundRect(rect, strokeCorner, strokeCorner, strokePaint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline here is always a rounded rectangle, while the library derives it from the
        // shape path, so cut corners outline differently there.
        outline.setRoundRect(getBounds(), drawableState.shapeAppearanceModel.cornerSize);
    }

    @Override
    public boolean isStateful() {
        return (drawableState.tintList != null && drawableState.tintList.isStateful())
                || (drawableState.strokeColor != null && drawableState.strokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawableState.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
