package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for AppCompat's AppCompatButton: a plain Button. */
public class AppCompatButton extends Button {

    /**
     * No background tint or other AppCompat styling is applied, unlike AppCompat's class.
     */
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
