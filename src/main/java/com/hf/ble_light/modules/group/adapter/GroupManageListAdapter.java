/*
 * Shows a list of groups as rows that expand on tap into rename and delete controls. Taps on those
 * controls are forwarded to a single GroupManageListener with the row's current Group, and the
 * listener decides what to do. The owner replaces the whole list through setData after each
 * change.
 */
package com.hf.ble_light.modules.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hf.ble_light.R;
import com.hf.ble_light.common.model.Group;

import java.util.List;

public class GroupManageListAdapter extends RecyclerView.Adapter<GroupManageListAdapter.ViewHolder> {

    private static final String TAG = "GroupManageListAdapter";
    /**
     * Holds the caller's list reference, so changes made to that list show only after a notify
     * call such as setData's.
     */
    private List<Group> mValues;
    private Context mContext;
    private GroupManageListener mListener;

    public GroupManageListAdapter(Context context, List<Group> items) {
        mContext = context;
        mValues = items;
    }

    public void setmListener(GroupManageListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Replaces the backing list and redraws every row, with no diffing against the old list.
     */
    public void setData(List<Group> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners read holder.mItem when clicked, not when bound, so a recycled holder reports
        // the group it currently shows.
        holder.mItem = mValues.get(position);
        holder.tvGroupName.setText(holder.mItem.getName());
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle. A hidden edit row becomes visible with show_icon, and a second
                // tap sets it to GONE with hide_icon.
                if (holder.editView.getVisibility() != View.VISIBLE) {
                    holder.ivShow.setImageResource(R.mipmap.show_icon);
                    holder.editView.setVisibility(View.VISIBLE);
                } else {
                    holder.ivShow.setImageResource(R.mipmap.hide_icon);
                    holder.editView.setVisibility(View.GONE);
                }
            }
        });
        holder.editName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onEditName(holder.mItem);
            }
        });
        holder.delGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDelete(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the current backing list, so it changes only after setData swaps that
        // list.
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public Group mItem;
        @BindView(R.id.main_view)
        View mainView;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.iv_show)
        ImageView ivShow;
        @BindView(R.id.ly_edit)
        View editView;
        @BindView(R.id.ly_edit_name)
        View editName;
        @BindView(R.id.ly_del)
        View delGroup;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Fills the @BindView fields through the generated binding class, which needs this
            // holder's item view as its root.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Callbacks receive the row's Group object itself, so any change made to it through the
     * listener also changes the item the adapter holds.
     */
    public interface GroupManageListener {
        public void onEditName(Group group);

        public void onDelete(Group group);
    }
}
