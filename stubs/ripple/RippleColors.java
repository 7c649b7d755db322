// Stand-in for com.google.android.material.ripple.RippleUtils (Material Components):
// toRippleColor is sanitizeRippleDrawableColor, never null (RippleDrawable rejects a null colour).
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleColors {
    private RippleColors() {
    }

    public static ColorStateList toRippleColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
