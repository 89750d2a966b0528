/*
 * Package-private callbacks for item clicks and long clicks, each given the row's view type and
 * position.
 */
package com.hf.ble_light.base.recycleview_base;

import android.view.View;

interface RecyclerAdapterListener {

    void onItemClick(View view, int viewType, int position);

    boolean onItemLongClick(View view, int viewType, int position);

}
