package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for androidx.core's ContextCompat; {@code b} is getDrawable. */
public class a_2 {

    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
