// Stand-in for com.google.android.material.button.MaterialButton (Material Components): a plain
// Button whose background is set through setInternalBackground (package-private in the library).
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {

    public MaterialButton(Context context) {
        super(context);
    }

    /**
     * No Material shape, stroke or ripple background is built here; the button keeps the plain
     * Button look from its theme.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInternalBackground(Drawable background) {
        super.setBackground(background);
    }
}
