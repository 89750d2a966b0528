// Stand-in for androidx.appcompat.app.AppCompatActivity, which no registry here serves: a
// framework Activity whose "support" action bar is the framework ActionBar made from a Toolbar
// (the app theme is a framework NoActionBar theme) and whose "support" fragment manager wraps the
// framework one.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /**
     * Makes the toolbar the screen's action bar: it shows the options menu and the up arrow.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        // The screens show their own centred title inside the toolbar.
        getActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The action bar set by setSupportActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
