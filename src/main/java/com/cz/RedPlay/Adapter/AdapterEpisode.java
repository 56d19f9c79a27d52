/*
 * Shows a list of episodes as tappable rows and starts playback for the tapped one. The caller's
 * list is kept by reference, and each bind puts one entry's title into its row. The row's click
 * handler packs that entry's id, extension and source into an Intent for VideoPlayActivity, marked
 * with the "series" video type.
 */
package com.cz.RedPlay.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RedPlay.Activity.VideoPlayActivity;
import com.cz.RedPlay.Model.MDEpisode;
import com.cz.RedPlay.R;
import com.cz.RedPlay.Utlis.Utils;

import java.util.ArrayList;

public class AdapterEpisode extends RecyclerView.Adapter<AdapterEpisode.ViewHolder> {
    Context context;
    ArrayList<MDEpisode> arrayList;
    /**
     * Used only to pass the episode title through nullChecker before it is shown.
     */
    Utils utils = new Utils();

    public AdapterEpisode(Context context, ArrayList<MDEpisode> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @Override
    public AdapterEpisode.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return new AdapterEpisode.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_episode, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        final MDEpisode episode = arrayList.get(i);

        // The empty-string prefix turns the argument into a String, whatever type nullChecker
        // returns.
        viewHolder.txtName.setText("" + utils.nullChecker(episode.title));

        viewHolder.lyEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                // The extension is sent with a leading dot, so "mp4" arrives as ".mp4".
                intent.putExtra("extension","." + episode.container_extension);
                // The same id is stored under both "streamId" and "stream_id".
                intent.putExtra("streamId", episode.id);
                intent.putExtra("stream_id", episode.id);
                intent.putExtra("videoType", "series");
                intent.putExtra("direct_source","" + episode.direct_source);
                // Android requires this flag when an activity is started from a Context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /*
     * get row id
     * */
    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so a row's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the position it was
        // built for.
        return position;
    }


    /* viewHolder for item views*/
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        LinearLayout lyEpisode;

        ViewHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
            lyEpisode = itemView.findViewById(R.id.lyEpisode);
        }
    }
}
