package com.hf.ble_light.base.recycleview_base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one inflated row; it reports clicks and long clicks on the row to the adapter with
 * its view type and the position it was last bound at.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by CommonAdapter.onBindViewHolder.
     */
    int position = -1;

    private RecyclerViewHolder(View itemView, final int viewType, final RecyclerAdapterListener listener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, viewType, position);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener.onItemLongClick(v, viewType, position);
            }
        });
    }

    /**
     * Inflates layoutId into a new holder (not attached to parent).
     */
    public static RecyclerViewHolder get(ViewGroup parent, int layoutId, int viewType, RecyclerAdapterListener listener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(itemView, viewType, listener);
    }
}
