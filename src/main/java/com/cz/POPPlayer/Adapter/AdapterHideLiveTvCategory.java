/*
 * Lists live TV categories, each with a checkbox, and ticks those whose name matches an entry in
 * the hide list, ignoring case. A tap flips the box and hands the new state to the listener. Focus
 * is tracked across rows. A row that loses focus is stored by updateFocusPositions. When another
 * row gains focus, startFocusAnimation clears the stored row and paints the new one.
 */
package com.cz.POPPlayer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Model.MDLiveCategory;
import com.cz.POPPlayer.R;

import java.util.ArrayList;

public class AdapterHideLiveTvCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnClickListener listener;
    int selectedItem = -1;
    Context context;
    ArrayList<MDLiveCategory> arrayList;
    ArrayList<String> arrayListHide;
    /**
     * Filled on focus loss and used on the next focus gain to remove the old row's highlight.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    /**
     * Updated only on focus gain and read only by the log line.
     */
    private int currentlyFocusedPos = 0;

    public AdapterHideLiveTvCategory(Context context, ArrayList<MDLiveCategory> list, ArrayList<String> listHide) {
        this.context = context;
        this.arrayList = list;
        this.arrayListHide = listHide;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public AdapterHideLiveTvCategory.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                // The holder must be recorded before painting. A loss stores the row and paints
                // nothing. The following gain, for example on row 5 after row 4, shifts the
                // positions to previous 4 and current 5, clears holder 4 and colours holder 5.
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);

            }
        });
        MDLiveCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // The name is compared with each hide entry, ignoring case, and any match ticks the box.
        // For example, "Sports" matches a stored "sports".
        for (String s : arrayListHide) {
            if (category.category_name.equalsIgnoreCase(s)) {
                holder.cbHide.setChecked(true);
            }
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current tick is read and inverted, and the inverted value is sent on. For
                // example, a ticked row becomes unticked and the listener gets hide=false.
                boolean isChecked = holder.cbHide.isChecked();
                holder.cbHide.setChecked(!isChecked);
                // The listener must be set before a tap, since it is called without a null check.
                // The position is the one captured at bind time.
                listener.onClick(position, arrayList.get(position), !isChecked);
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnClickListener {
        void onClick(int pos, MDLiveCategory category, boolean hide);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        CheckBox cbHide;

        public ViewHolder(View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            cbHide = itemView.findViewById(R.id.cbHide);
        }
    }

    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int pos) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus +
                ", currentlyFocusedPos: " + currentlyFocusedPos +
                ", previouslyFocusedPos: " + previouslyFocusedPos);
        // Nothing happens on a focus loss. That row keeps its colour until some other row gains
        // focus.
        if (hasFocus) {
            if (previousFocusedViewHolder != null) {
                // A null background removes the drawable altogether.
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }

            holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int pos) {
        if (hasFocus) {
            // Shifts the current position into previous before recording the newly focused one.
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = pos;
        } else {
            previousFocusedViewHolder = holder;
        }
    }
}
