/*
 * Shows a list of DataObject rows, each with two text lines, and gives the row at selectedPosition
 * a highlight background and a red title. Clicks go to one static MyClickListener, so
 * setOnItemClickListener must be called before the first click. The adapter works on the caller's
 * list by reference. addItem, deleteItem and deleteAll change that list and then send the matching
 * RecyclerView notification.
 */
package com.torteren.bmonlinebasket;

import android.graphics.Color;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class IradioRecyclerViewAdapter
        extends RecyclerView.Adapter<IradioRecyclerViewAdapter.DataObjectHolder> {


    private static String LOG_TAG = "IradioRecyclerViewAdapter";
    private ArrayList<DataObject> mDataset;
    /**
     * Static, so it is shared by every adapter instance and holder: setting it on one adapter
     * replaces it for all.
     */
    private static MyClickListener myClickListener;
    private int m_selectedPos = RecyclerView.NO_POSITION;
    /**
     * NO_POSITION means no row is highlighted.
     */
    int selectedPosition = RecyclerView.NO_POSITION;// no selection by default
    int lastSelectedPosition = RecyclerView.NO_POSITION;
    private int row_index = 0;

    public static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView label;
        TextView subtitle;
        private static SparseBooleanArray sSelectedItems;
        LinearLayout mBackground;

        public DataObjectHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.textListView);
            subtitle = itemView.findViewById(R.id.textListView2);

            Log.i(LOG_TAG, "Adding Listener");
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public void setOnItemClickListener(final MyClickListener MyListener){
        this.myClickListener  = MyListener;
    }

    /**
     * Returns the row's UUID. A position outside 0 to size minus 1 makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public String getItem(int position) {
        return mDataset.get(position).getmUUID();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }

    /**
     * Keeps the given list itself, so changes made to it elsewhere show only after a notify call.
     */
    public IradioRecyclerViewAdapter(ArrayList<DataObject> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }
    // Append a new item and notify the insertion at the given index
    public void addItem(DataObject obj, int index) {
        mDataset.add(obj);
        notifyItemInserted(index);
    }

    // Remove the RecyclerView item at the given position
    public void deleteItem(int position) {
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        // Both branches set the same texts; only the colours differ, and every branch sets all of
        // them so a reused view keeps no colour from an earlier row.
        if( position == selectedPosition )
        {
            holder.label.setText(mDataset.get(position).getmText1());
            holder.subtitle.setText(mDataset.get(position).getmText2());
            // change the row color
            holder.itemView.setBackgroundColor(Color.parseColor("#9FFCFD"));
            holder.label.setTextColor(Color.RED);
            holder.subtitle.setTextColor(Color.BLACK);
        }
        else
        {
            holder.label.setText(mDataset.get(position).getmText1());
            holder.subtitle.setText(mDataset.get(position).getmText2());
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.label.setTextColor(Color.BLACK);
            holder.subtitle.setTextColor(Color.BLACK);
        }

        // Replaces the holder's own listener from its constructor. Clicks report the holder's
        // position at click time, so a row moved by deleteItem and not yet rebound reports its new
        // place. A row that is being removed has no position and reports nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener runs before the full rebind. notifyDataSetChanged does not move the
                // highlight; it moves only if the listener calls setSelectedItem.
                myClickListener.onItemClick(clickedPosition, v);
                row_index = clickedPosition;
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Rebinds the old row so it turns white, then the new row so it gets the highlight; for
     * example, going from 2 to 5 rebinds rows 2 and 5. When nothing was selected, the old-row
     * refresh is skipped.
     */
    public void setSelectedItem(int selectedPos) {
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = selectedPos;
        notifyItemChanged(selectedPos);
    }

    public void deleteAll() {
        // The size is read before clear, because afterwards it is 0 and the removal range would be
        // empty.
        int size = mDataset.size();
        mDataset.clear();
        row_index = 0;
        notifyItemRangeRemoved(0,size);
    }
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
