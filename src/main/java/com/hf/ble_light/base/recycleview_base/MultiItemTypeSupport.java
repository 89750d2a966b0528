/*
 * Maps a row to a view type, and maps a view type to its layout resource.
 */
package com.hf.ble_light.base.recycleview_base;

public interface MultiItemTypeSupport<T> {

    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);

}
