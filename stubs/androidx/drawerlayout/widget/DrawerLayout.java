// Stand-in for AndroidX's DrawerLayout; AndroidX ships only as an AAR.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;

/** Children with a horizontal layout_gravity (start/end/left/right) are drawers: hidden when closed, shown on top when open. */
public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    /** Listeners told when a drawer opens or closes; made by the caller on first use. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) child.setVisibility(GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        return find(gravity).getVisibility() == VISIBLE;
    }

    /**
     * animate is ignored and the drawer opens at once, unlike AndroidX, which slides it in when
     * animate is true.
     */
    public void openDrawer(int gravity, boolean animate) {
        set(find(gravity), true);
    }

    public void closeDrawer(int gravity) {
        set(find(gravity), false);
    }

    /**
     * peekingOnly is ignored and every drawer closes, whereas AndroidX closes only peeking drawers
     * when it is true.
     */
    public void closeDrawers(boolean peekingOnly) {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) set(getChildAt(i), false);
        }
    }

    private int side(View child) {
        int g = ((LayoutParams) child.getLayoutParams()).gravity;
        if (g == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        return Gravity.getAbsoluteGravity(g, getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT);
    }

    private View find(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT);
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == wanted) return getChildAt(i);
        }
        return null;
    }

    private void set(View drawer, boolean open) {
        if ((drawer.getVisibility() == VISIBLE) == open) return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (open) drawer.bringToFront();
        for (DrawerListener listener : mListeners) {
            if (open) listener.onDrawerOpened(drawer);
            else listener.onDrawerClosed(drawer);
        }
    }
}
