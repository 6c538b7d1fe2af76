/*
 * Shows film categories as tappable rows and reports the tapped one to the listener set through
 * setOnClickListener. selectedItem holds the last tapped position and starts at -1, which matches
 * no row. Each tap stores the new position and redraws every row, so only that row's layout is
 * marked selected.
 */
package com.cz.POPPlayer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Model.MDFilmCategory;
import com.cz.POPPlayer.R;

import java.util.ArrayList;

public class AdapterFilmsCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<MDFilmCategory> arrayList;
    Context context;
    OnClickListener listener;
    /**
     * The value -1 means nothing is selected yet, because no position equals it.
     */
    int selectedItem = -1;

    public AdapterFilmsCategory(Context context, ArrayList<MDFilmCategory> list) {
        this.context = context;
        this.arrayList = list;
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
    public AdapterFilmsCategory.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);

        // Both branches set the same white text colour. Rows differ only in the selected state of
        // their layout.
        if (selectedItem == position) {
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            holder.lyCategory.setSelected(true);
        } else {
            holder.lyCategory.setSelected(false);
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }

        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must have been called before the first tap, because listener
                // is used without a check. The position is the one captured when the row was
                // bound.
                listener.onClick(position, arrayList.get(position));
                selectedItem = position;
                // Redrawing every row clears the selected state of the row that was selected
                // before.
                notifyDataSetChanged();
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
        void onClick(int pos, MDFilmCategory category);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        ImageView imgItemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            // The background is set once, when the holder is created, not each time a row is
            // bound.
            lyCategory.setBackgroundResource(R.drawable.request_focus_films);
        }
    }
}
