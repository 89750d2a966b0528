/*
 * Lets one RecyclerView list mix several row layouts. The MultiItemTypeSupport given to the
 * constructor maps each position and item to a view type, and maps that type to the layout that is
 * inflated when a holder is created.
 */
package com.hf.ble_light.base.recycleview_base;

import android.view.ViewGroup;

import java.util.List;

public abstract class CommonMultiItemAdapter<T> extends CommonAdapter<T> {

    private MultiItemTypeSupport<T> multiItemTypeSupport;

    public CommonMultiItemAdapter(List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(-1, datas);
        this.multiItemTypeSupport = multiItemTypeSupport;
        if (multiItemTypeSupport == null)
            throw new IllegalArgumentException("the MultiItemTypeSupport<T> can not be null.");
    }

    @Override
    public int getItemViewType(int position) {
        // Each call asks the support object and passes it the item at this position, so the view
        // type can depend on the row's data as well as its index.
        return multiItemTypeSupport.getItemViewType(position, getItem(position));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = multiItemTypeSupport.getLayoutId(viewType);
        return RecyclerViewHolder.get(parent, layoutId, viewType, this);
    }

}
