/*
 * Lists film categories, each with a checkbox, and ticks those whose name matches an entry in the
 * hide list, ignoring case. A tap flips the box and passes the new state to the listener. The
 * adapter also tracks focus. updateFocusPositions stores the holder that loses focus. On the next
 * focus gain, startFocusAnimation clears that holder's background and paints the newly focused
 * row.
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

import com.cz.POPPlayer.Model.MDFilmCategory;
import com.cz.POPPlayer.R;

import java.util.ArrayList;

public class AdapterHideFilmsCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnClickListener listener;
    int selectedItem = -1;
    Context context;
    ArrayList<MDFilmCategory> arrayList;
    /**
     * Set only when a row loses focus, and read on the next focus gain to undo that row's
     * highlight.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    /**
     * Start at 0 and are updated on each focus gain. They are only read for logging.
     */
    private int currentlyFocusedPos = 0;
    ArrayList<String> arrayListHide;

    public AdapterHideFilmsCategory(Context context, ArrayList<MDFilmCategory> list, ArrayList<String> listHide) {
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
    public AdapterHideFilmsCategory.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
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
                // This order matters. Say row 2 loses focus: updateFocusPositions stores holder 2,
                // and startFocusAnimation does nothing. Row 3 then gains focus: the positions
                // become previous 2 and current 3, holder 2 is cleared, and holder 3 turns
                // coloured.
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);
            }
        });
        MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);

        // Every entry in the hide list is checked against the name. Any match, ignoring case,
        // ticks the box, so "Action" matches a stored "ACTION".
        for (String s : arrayListHide) {
            if (category.category_name.equalsIgnoreCase(s)) {
                holder.cbHide.setChecked(true);
            }
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box state is read, flipped, and the flipped value is reported. For example,
                // an unticked row becomes ticked and the listener receives hide=true.
                boolean isChecked = holder.cbHide.isChecked();
                holder.cbHide.setChecked(!isChecked);
                // setOnClickListener must have been called before the first tap, because listener
                // is used without a check.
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
        void onClick(int pos, MDFilmCategory category, boolean hide);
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

        // A focus loss changes nothing here. That row's highlight is removed only when another row
        // gains focus.
        if (hasFocus) {
            if (previousFocusedViewHolder != null) {
                // Setting the background to null removes the drawable entirely rather than
                // restoring one.
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }

            holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int pos) {
        if (hasFocus) {
            // The old current position moves into previous before the new position is stored.
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = pos;
        } else {
            previousFocusedViewHolder = holder;
        }
    }
}
