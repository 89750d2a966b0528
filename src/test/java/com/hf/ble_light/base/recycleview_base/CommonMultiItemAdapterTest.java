/*
 * Checks that the multi-type RecyclerView adapter inflates each item with the layout chosen by its
 * type, and that a row click reaches onItemClick with that type and position. A small subclass
 * picks type 1 for names with a leading "#" and type 0 for the rest. It writes the name into the
 * text view of that layout and records the last click. The test attaches it to a Robolectric
 * RecyclerView and inspects the rows that get laid out.
 */
package com.hf.ble_light.base.recycleview_base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hf.ble_light.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonMultiItemAdapterTest {

    /** Names starting with "#" are headers (type 1, item_group_manage); the rest are tabs (type 0, item_group). */
    static class TabsAndHeaders extends CommonMultiItemAdapter<String> {

        /**
         * Holds {viewType, position} of the most recent click; it stays null until a row is
         * clicked, and each click replaces it.
         */
        int[] clicked;

        TabsAndHeaders(List<String> items) {
            super(items, new MultiItemTypeSupport<String>() {
                @Override
                public int getLayoutId(int itemType) {
                    // Type 1 maps to item_group_manage and any other value to item_group, so this
                    // must agree with the "#" rule in getItemViewType below.
                    return itemType == 1 ? R.layout.item_group_manage : R.layout.item_group;
                }

                @Override
                public int getItemViewType(int position, String item) {
                    return item.startsWith("#") ? 1 : 0;
                }
            });
        }

        @Override
        public void convert(RecyclerViewHolder holder, String item, int position) {
            // The view id follows the same "#" test as the type, because tv_group_name is expected
            // only in the header layout and tv_tab only in the tab layout, as the null checks in
            // the test confirm.
            TextView text = holder.itemView.findViewById(item.startsWith("#") ? R.id.tv_group_name : R.id.tv_tab);
            text.setText(item);
        }

        @Override
        public void onItemClick(View view, int viewType, int position) {
            clicked = new int[]{viewType, position};
        }
    }

    @Test
    public void eachItemTakesTheLayoutOfItsTypeAndReportsClicks() {
        TabsAndHeaders adapter = new TabsAndHeaders(Arrays.asList("#Rooms", "Desk", "Porch", "#Other"));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        ViewGroup rows = (ViewGroup) list.getChildAt(0);

        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = rows.getChildAt(i);
            // Items 0 ("#Rooms") and 3 ("#Other") start with "#", so those rows are headers and
            // rows 1 and 2 are tabs.
            boolean header = i == 0 || i == 3;
            TextView shown = row.findViewById(header ? R.id.tv_group_name : R.id.tv_tab);
            assertEquals(adapter.getItem(i), shown.getText().toString());
            assertNull(row.findViewById(header ? R.id.tv_tab : R.id.tv_group_name));
        }

        // Row 2 ("Porch") is a tab, so it reports type 0 at position 2; row 3 ("#Other") then
        // reports type 1 at position 3, overwriting the first record.
        rows.getChildAt(2).performClick();
        assertArrayEquals(new int[]{0, 2}, adapter.clicked);
        rows.getChildAt(3).performClick();
        assertArrayEquals(new int[]{1, 3}, adapter.clicked);
    }
}
