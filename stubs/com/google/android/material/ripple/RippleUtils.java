// Stand-in for com.google.android.material.ripple.RippleUtils (Material Components):
// sanitizeRippleDrawableColor never returns null (RippleDrawable rejects a null colour).
package com.google.android.material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleUtils {
    private RippleUtils() {
    }

    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
