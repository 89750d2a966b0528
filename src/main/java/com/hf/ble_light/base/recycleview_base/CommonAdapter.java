package com.hf.ble_light.base.recycleview_base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list whose items all use one layout. Subclasses fill each row in convert, and
 * hear row clicks by overriding onItemClick / onItemLongClick.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements RecyclerAdapterListener {

    protected int layoutId;
    protected List<T> datas;

    public CommonAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerViewHolder.get(parent, layoutId, viewType, this);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The holder reports this position with its clicks.
        holder.position = position;
        convert(holder, getItem(position), position);
    }

    /**
     * Fills the row's views for the item.
     */
    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public void onItemClick(View view, int viewType, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, int viewType, int position) {
        return false;
    }
}
