// Stand-in for AndroidX's RecyclerView: lays out every row of the adapter in a scrolling line; AndroidX ships only as an AAR.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Rebuilds the rows: one view holder created and bound per item, in a line along the layout manager's orientation. */
    public void setAdapter(Adapter<?> adapter) {
        removeAllViews();
        // Throws if setLayoutManager was not called first; AndroidX instead skips layout when
        // there is no layout manager.
        boolean horizontal = layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(rows);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getItemCount();
        // Every item is created and bound at once, with no recycling, unlike AndroidX, which binds
        // only the rows in view and reuses their holders.
        for (int i = 0; i < count; i++) rows.addView(bind(adapter, rows, i));
    }

    private static <VH extends ViewHolder> View bind(Adapter<VH> adapter, ViewGroup parent, int position) {
        VH holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
