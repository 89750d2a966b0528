/*
 * Runs one Robolectric check of a first launch: the shared singletons are reset, MainActivity is
 * built and brought up, and the test then checks the first group's name, the tab row, the selected
 * page and the privacy dialog. It ends by drawing the main window and the dialog into PNG files
 * for inspection.
 */
package com.hf.ble_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.modules.main.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: MainActivity on an empty database, saved as target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsOnAnEmptyDatabase() throws Exception {
        // Must run before setupActivity, so the activity starts on emptied singletons rather than
        // on state left by an earlier test.
        TestSupport.freshStart();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("_all_", GroupManager.getInstance().getInfoList().get(0).getName());
        LinearLayout tabs = activity.findViewById(R.id.ly_group_list);
        // Exactly two tab views are expected; the next line checks that the second reads
        // text_add_dev.
        assertEquals(2, tabs.getChildCount());
        assertEquals(activity.getString(R.string.text_add_dev), ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab)).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // Takes the most recent dialog shown during setup as the privacy dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        save(activity.getWindow().getDecorView(), "main");
        save(privacy.getWindow().getDecorView(), "privacy");
    }

    static void save(View view, String name) throws Exception {
        // Each size is at least 1 because createBitmap rejects a zero size, which a view that was
        // never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is not needed, since the
        // file is opened either way.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
