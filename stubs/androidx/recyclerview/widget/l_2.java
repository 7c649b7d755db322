package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for androidx's DividerItemDecoration; field {@code a} is the divider drawable. */
public class l_2 extends RecyclerView.ItemDecoration {

    public Drawable a;

    public l_2(Context context, int orientation) {
    }
}
