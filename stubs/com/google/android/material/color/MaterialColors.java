// Stand-in for com.google.android.material.color.MaterialColors (Material Components): getColor
// resolves a colour attribute from the view's theme, and throws when the theme does not set it.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {
    private MaterialColors() {
    }

    public static int getColor(View view, int colorAttributeResId) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(colorAttributeResId, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the " + context.getResources().getResourceName(colorAttributeResId)
                    + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
