// Stand-in for androidx.viewpager.widget.PagerAdapter, which no registry here serves: what
// ViewPager asks of its pages.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    /**
     * Makes the page at position (its view is added to container) and returns its key object.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * True when view is the view of the page whose key object is object.
     */
    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
