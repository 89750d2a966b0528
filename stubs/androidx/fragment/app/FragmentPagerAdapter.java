// Stand-in for androidx.fragment.app.FragmentPagerAdapter, which no registry here serves: each
// page is a fragment, added once to the pager (by the pager's id) when the pager first makes the
// page.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * The fragment of the page at position.
     */
    public abstract Fragment getItem(int position);

    /**
     * Adds the page's fragment to the pager, or takes the one already there under the page's tag
     * (e.g. restored with the activity); its view becomes a child of the pager.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.FragmentManager fm = mFragmentManager.mFragmentManager;
        android.app.Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            fm.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
