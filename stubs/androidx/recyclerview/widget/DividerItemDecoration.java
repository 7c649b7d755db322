package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/** Stand-in for androidx's DividerItemDecoration; {@code divider} is the divider drawable. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    public Drawable divider;

    /**
     * Both arguments are ignored: the library loads the theme's listDivider drawable and keeps the
     * orientation, while here the divider stays null until it is assigned.
     */
    public DividerItemDecoration(Context context, int orientation) {
    }
}
