package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for androidx's DividerItemDecoration; {@code divider} is the divider drawable. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
    }
}
