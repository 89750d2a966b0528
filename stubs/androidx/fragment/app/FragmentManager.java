// Stand-in for androidx.fragment.app.FragmentManager, which no registry here serves: holds the
// activity's framework FragmentManager for FragmentPagerAdapter.
package androidx.fragment.app;

public class FragmentManager {

    final android.app.FragmentManager mFragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }
}
