/*
 * Shows one row per episode from the list it is given, labelled with the episode title, and opens
 * VideoPlayActivity when a row is tapped. onCreateViewHolder inflates item_episode, and
 * onBindViewHolder fills the title and sets the click handler. That handler copies the tapped
 * episode's container extension, id and direct source into the intent, together with the fixed
 * type "series".
 */
package com.cz.POPPlayer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Activity.VideoPlayActivity;
import com.cz.POPPlayer.Model.MDEpisode;
import com.cz.POPPlayer.R;
import com.cz.POPPlayer.Utlis.Utils;

import java.util.ArrayList;

public class AdapterEpisode extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to pass each episode title through nullChecker before it is shown.
     */
    Utils utils = new Utils();
    Context context;
    /**
     * This is the caller's list itself, not a copy, so every position lookup reads whatever the
     * caller's list holds at that moment.
     */
    ArrayList<MDEpisode> arrayList;

    public AdapterEpisode(Context c, ArrayList<MDEpisode> ar) {
        this.context = c;
        this.arrayList = ar;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public AdapterEpisode.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this class's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(AdapterEpisode.ViewHolder holder, final int position) {
        final MDEpisode episode = arrayList.get(position);

        // Prefixing an empty string turns whatever nullChecker returns into a String for setText.
        holder.txtName.setText("" + utils.nullChecker(episode.title));

        holder.lyEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                // The extra gets a leading dot, so a container_extension of "mkv" is sent as
                // ".mkv".
                intent.putExtra("extension", "." + episode.container_extension);
                intent.putExtra("streamId", episode.id);
                // The same id goes out twice: with its own type under "streamId", and as a String
                // under "stream_id".
                intent.putExtra("stream_id", "" + episode.id);
                intent.putExtra("videoType", "series");
                intent.putExtra("direct_source", "" + episode.direct_source);
                // Android refuses startActivity from a context that is not an Activity unless this
                // flag is set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        LinearLayout lyEpisode;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            lyEpisode = itemView.findViewById(R.id.lyEpisode);
        }
    }

}
