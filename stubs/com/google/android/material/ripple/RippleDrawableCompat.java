// Stand-in for com.google.android.material.ripple.RippleDrawableCompat (Material Components): the
// ripple below API 21, its shape filled with its tint (the ripple colour) while pressed, focused
// or hovered, and not drawn otherwise.
package com.google.android.material.ripple;

import android.graphics.Canvas;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class RippleDrawableCompat extends MaterialShapeDrawable {
    private boolean shouldDrawRipple;

    public RippleDrawableCompat(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public void draw(Canvas canvas) {
        if (shouldDrawRipple) {
            super.draw(canvas);
        }
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean draw = false;
        for (int s : state) {
            if (s == android.R.attr.state_pressed || s == android.R.attr.state_focused || s == android.R.attr.state_hovered) {
                draw = true;
            }
        }
        boolean changed = draw != shouldDrawRipple;
        shouldDrawRipple = draw;
        return changed;
    }
}
