/*
 * Shows movies as rows with a name and a poster, opens a detail screen when one is tapped, and
 * supports searching by name. The constructor copies the incoming list into FullList, which is the
 * unfiltered source. The search Filter picks matches from that copy and then rewrites dataSet in
 * place, and dataSet is the caller's own list. Posters fall back from the stream icon to the app
 * logo and then to a bundled logo.
 */
package com.cz.RedPlay.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cz.RedPlay.Activity.FilmDetailActivity;
import com.cz.RedPlay.Model.MDMovies;
import com.cz.RedPlay.R;

import java.util.ArrayList;
import java.util.Collection;

public class AdapterFilms extends RecyclerView.Adapter<AdapterFilms.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list by reference. publishResults clears and refills it, so the caller's
     * list ends up holding the filtered contents too.
     */
    private ArrayList<MDMovies> dataSet;
    /**
     * Snapshot taken once in the constructor; items added to the caller's list later are never
     * searched.
     */
    private ArrayList<MDMovies> FullList;
    /**
     * Passed to the detail screen as the "playerListType" extra.
     */
    private boolean isGeneralTypeCall = false;
    private String app_logo = "";


    public AdapterFilms(Context context, ArrayList<MDMovies> dataSet, String app_logo, boolean isGeneralTypeCall) {
        this.context = context;
        this.dataSet = dataSet;
        FullList = new ArrayList<>(dataSet);
        this.app_logo = app_logo;
        this.isGeneralTypeCall = isGeneralTypeCall;
    }


    @Override
    public AdapterFilms.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return new AdapterFilms.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_series, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        final MDMovies entry = dataSet.get(i);

        viewHolder.txtName.setText(entry.name);

        // With no icon, the row loads app_logo if one is set, showing the loading drawable
        // meanwhile and the bundled logo on failure. Otherwise it shows the bundled logo directly.
        if (TextUtils.isEmpty(entry.stream_icon)) {
            if (!TextUtils.isEmpty(app_logo)) {
                Glide.with(viewHolder.imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.loading).error(R.drawable.logo).into(viewHolder.imgItemImage);
            } else {
                Glide.with(viewHolder.imgItemImage.getContext()).load(R.drawable.logo).into(viewHolder.imgItemImage);
            }
        } else {
            // Last fallback for the icon request: app_logo with the bundled logo on error, or the
            // bundled logo alone when app_logo is empty.
            RequestBuilder<Drawable> builder =
                    !TextUtils.isEmpty(app_logo) ?
                            Glide.with(context).load(app_logo).error(R.drawable.logo)
                            : Glide.with(context).load(R.drawable.logo);
            // The fallback order is icon, then app_logo, then builder. When app_logo is set, a
            // broken icon leads to app_logo; if that also fails, builder tries app_logo once more
            // and then the bundled logo. When app_logo is empty, the empty load fails and builder
            // shows the bundled logo.
            Glide.with(viewHolder.imgItemImage.getContext()).load(entry.stream_icon).placeholder(R.drawable.loading).error(Glide.with(viewHolder.imgItemImage.getContext()).load(app_logo).error(builder)).into(viewHolder.imgItemImage);
        }

        viewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FilmDetailActivity.class);
                // The whole entry is sent as the "data" extra.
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

    public Filter getFilter() {
        // Every call returns the same Filter instance.
        return Searched_Filter;
    }

    private Filter Searched_Filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<MDMovies> filteredList = new ArrayList<>();
            // A null or empty query brings back the full unfiltered list.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(FullList);
            } else {
                // Matching is a case-insensitive substring test on the trimmed query. For example,
                // "  Bat " becomes "bat" and matches "The Batman".
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (MDMovies item : FullList) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            // Only values is filled in, because publishResults reads nothing else.
            FilterResults result = new FilterResults();
            result.values = filteredList;
            return result;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android runs publishResults on the UI thread after performFiltering has run off it,
            // so the adapter's list changes only here.
            dataSet.clear();
            dataSet.addAll((Collection<? extends MDMovies>) filterResults.values);
            notifyDataSetChanged();
        }
    };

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

        LinearLayout lyItem;
        TextView txtName;
        ImageView imgItemImage;
        TextView txtItemPrice, txtNoItems;


        ViewHolder(View itemView) {
            super(itemView);

            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);

        }
    }
}
