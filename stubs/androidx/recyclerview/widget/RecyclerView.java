package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for androidx's RecyclerView: a scrolling list that creates and binds a view for every
 * item of its adapter and lays them out in rows of the layout manager's span count, with the
 * divider of its divider decoration between the rows.
 */
public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layOut();
    }

    /** A divider decoration draws its drawable between the rows. */
    public void addItemDecoration(ItemDecoration decoration) {
        // Only a DividerItemDecoration has any effect, and only with the drawable it holds at this
        // moment; the library keeps every decoration and asks it to draw on each layout.
        if (decoration instanceof DividerItemDecoration) {
            rows.setDividerDrawable(((DividerItemDecoration) decoration).divider);
            rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        layOut();
    }

    private void layOut() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        // With no layout manager this stub still lays out one column, while the library lays out
        // nothing until a layout manager is set.
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View item = adapter.createAndBind(row, position);
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        View createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
    }
}
