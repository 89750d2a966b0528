// Stand-in for androidx.viewpager.widget.ViewPager, which no registry here serves: shows one page
// of its adapter at a time, full size, and turns pages only through setCurrentItem (no swiping).
// As in the real pager, pages are made at the pager's first measure, not in setAdapter: the pages
// read app state (the current group) that exists only once the screen has resumed.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    /**
     * Key objects of the pages made so far, by position.
     */
    private final SparseArray<Object> mPages = new SparseArray<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private boolean mFirstLayout = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mPages.clear();
        requestLayout();
    }

    /**
     * Pages within limit of the current one are made and kept.
     */
    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
        requestLayout();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /**
     * Shows the page at item (made now if the pager has been laid out, else at its first
     * measure) and tells the listeners when the page changes.
     */
    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        if (mFirstLayout) {
            requestLayout();
        } else {
            populate();
        }
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    /**
     * Makes the missing pages around the current one and shows only the current one (the others
     * stay laid out but invisible).
     */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int end = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        for (int i = Math.max(0, mCurItem - mOffscreenPageLimit); i <= end; i++) {
            if (mPages.get(i) == null) {
                mPages.put(i, mAdapter.instantiateItem(this, i));
            }
        }
        Object current = mPages.get(mCurItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && mAdapter.isViewFromObject(child, current) ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        mFirstLayout = false;
        populate();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
