/*
 * Lists film categories as tappable rows and passes the tapped position and category to a listener
 * that the caller supplies. A field remembers the last tapped position, and each bind compares it
 * with the row being bound to choose that row's styling. The category list is the caller's own,
 * held by reference.
 */
package com.cz.RedPlay.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RedPlay.Model.MDFilmCategory;
import com.cz.RedPlay.R;

import java.util.ArrayList;

public class AdapterFilmsCategory extends RecyclerView.Adapter<AdapterFilmsCategory.ViewHolder> {
    Context context;
    ArrayList<MDFilmCategory> arrayList;
    OnClickListener listener;
    /**
     * Starts at -1, which matches no position, so no row counts as selected until one is tapped.
     */
    int selectedItem = -1;

    public AdapterFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public interface OnClickListener {
        void onClick(int position, MDFilmCategory data);
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without checking for null.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AdapterFilmsCategory.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return new AdapterFilmsCategory.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        final MDFilmCategory category = arrayList.get(i);

        viewHolder.txtCategory.setText(category.category_name);

        viewHolder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before selectedItem is updated. No notify call follows, so
                // rows see the new value only when they are next bound.
                listener.onClick(i, arrayList.get(i));
                selectedItem = i;
            }
        });

        if (selectedItem == i) {
            viewHolder.lyCategory.setBackgroundResource(R.drawable.request_focus_films);
            viewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.lyCategory.setBackgroundResource(R.drawable.request_focus_films);
            viewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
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

        LinearLayout lyCategory;
        TextView txtCategory;
        ImageView imgItemImage;

        ViewHolder(View itemView) {
            super(itemView);

            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);

        }
    }
}
