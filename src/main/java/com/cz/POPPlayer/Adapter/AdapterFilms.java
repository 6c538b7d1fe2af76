/*
 * Shows films with a name and a poster, narrows them by name through getFilter, and opens
 * FilmDetailActivity for the tapped film. Rows are drawn from dataSet, which is the caller's list.
 * FullList is a copy made at construction, and every search starts from it, so an empty query
 * restores all films. The poster falls back from the film's stream_icon to app_logo and then to
 * the bundled banner.
 */
package com.cz.POPPlayer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Activity.FilmDetailActivity;
import com.cz.POPPlayer.Model.MDMovies;
import com.cz.POPPlayer.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class AdapterFilms extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private ArrayList<MDMovies> dataSet;
    /**
     * This value is not read here. It is passed on unchanged as the "playerListType" extra.
     */
    private boolean isGeneralTypeCall = false;
    /**
     * Glide loads this as an image source. The code treats an empty value as having no logo.
     */
    private String app_logo = "";

    /**
     * This list is fixed at construction. publishResults rewrites dataSet in place, and that is
     * also the caller's list, while FullList stays as it was.
     */
    private ArrayList<MDMovies> FullList;

    public AdapterFilms(Context context, ArrayList<MDMovies> list, String logo, boolean isGeneralTypeCall) {
        this.context = context;
        this.dataSet = list;
        // A separate copy is needed because publishResults clears dataSet. Without this copy, the
        // first search would also erase the list it searches.
        FullList = new ArrayList<>(list);
        this.app_logo = logo;
        this.isGeneralTypeCall = isGeneralTypeCall;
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
    public AdapterFilms.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(AdapterFilms.ViewHolder holder, final int position) {
        final MDMovies entry = dataSet.get(position);
        // A null name throws here. The catch logs the message and clears the name, so a reused
        // holder shows no other film's.
        try {
            holder.txtName.setText(entry.name.trim());
            Log.d("TAG1", "onBindViewHolder: " + entry.name.trim());
        }
        catch (Exception e) {
            Log.d("TAG1", "onBindViewHolder: " + e.getMessage());
            holder.txtName.setText("");
        }

        // If the film has no icon and there is a logo, the logo loads with the loading placeholder
        // and falls back to the banner on error. If there is no logo either, the banner loads
        // straight away.
        if (TextUtils.isEmpty(entry.stream_icon)) {
            if (!TextUtils.isEmpty(app_logo)) {
                Glide.with(holder.imgItemImage.getContext())
                        .load(app_logo)
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.app_banner)
                        .into(holder.imgItemImage);
            } else {
                Glide.with(holder.imgItemImage.getContext())
                        .load(R.drawable.app_banner)
                        .into(holder.imgItemImage);
            }
        } else {
            // This is the last request in the chain. It tries the logo again when there is one,
            // and otherwise shows the banner.
            RequestBuilder<Drawable> errorRequest;
            if (!TextUtils.isEmpty(app_logo)) {
                errorRequest = Glide.with(context)
                        .load(app_logo)
                        .error(R.drawable.app_banner);
            } else {
                errorRequest = Glide.with(context)
                        .load(R.drawable.app_banner);
            }
            // The three requests are nested through error(). The stream_icon request holds the
            // app_logo request, which in turn holds errorRequest. Only the outer request is started,
            // by into.
            RequestBuilder<Drawable> requestBuilder = Glide.with(holder.imgItemImage.getContext())
                    .load(entry.stream_icon)
                    .placeholder(R.drawable.loading);
            RequestBuilder<Drawable> mainRequest = Glide.with(holder.imgItemImage.getContext())
                    .load(app_logo);
            // mainRequest gets its own fallback before it is attached below. This keeps the chain
            // three requests deep, with the banner reachable last.
            mainRequest = mainRequest.error(errorRequest);
            requestBuilder = requestBuilder.error(mainRequest);
            requestBuilder.into(holder.imgItemImage);
        }


        holder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FilmDetailActivity.class);
                // The whole film object goes into the intent, so MDMovies must be a type that
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("data", entry);
                intent.putExtra("playerListType", isGeneralTypeCall);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Each call returns the same Filter instance, so a search replaces the results of the one
     * before it.
     */
    public Filter getFilter() {
        return Searched_Filter;
    }

    private Filter Searched_Filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<MDMovies> FilteredList = new ArrayList<>();
            // A null or empty query copies all of FullList back.
            if (constraint == null || constraint.length() == 0) {
                FilteredList.addAll(FullList);
            } else {
                // The query is lower-cased and trimmed, but names are only lower-cased. So "  Star
                // " matches "Lone Star" and "STARS", but not "St ar". A film without a name matches
                // no query.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MDMovies item : FullList) {
                    if (item.name != null && item.name.toLowerCase().contains(filterPattern)) {
                        FilteredList.add(item);
                    }
                }
            }
            // Only values is filled, because publishResults reads nothing else from the results.
            FilterResults filterResults = new FilterResults();
            filterResults.values = FilteredList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Android's Filter calls this on the main thread. Clearing dataSet and then refilling
            // it changes the rows in place, and notifyDataSetChanged then redraws all of them.
            dataSet.clear();
            dataSet.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtItemPrice, txtNoItems;
        ImageView imgItemImage;
        LinearLayout lyItem;

        public ViewHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
        }
    }
}
