/*
 * Lists live TV categories, each with a checkbox that marks it as hidden, and reports every
 * checkbox change to a listener. A row starts checked when its name equals an entry in the hide
 * list, ignoring case. Tapping a row flips its checkbox and highlights that row. The check-change
 * callback then passes the position, the MDLiveCategory and the new state to the caller.
 */
package com.cz.RedPlay.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RedPlay.Model.MDLiveCategory;
import com.cz.RedPlay.R;

import java.util.ArrayList;

public class AdapterHideLiveTvCategory extends RecyclerView.Adapter<AdapterHideLiveTvCategory.ViewHolder> {
    Context context;
    ArrayList<MDLiveCategory> arrayList;
    /**
     * Names of hidden live categories, compared with category_name ignoring case, so "News"
     * matches "news". Duplicate entries only set the same checkbox again.
     */
    ArrayList<String> arrayListHide;
    OnClickListener listener;
    /**
     * Last tapped position; -1 means no row is highlighted.
     */
    int selectedItem = -1;

    public AdapterHideLiveTvCategory(Context context, ArrayList<MDLiveCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    public interface OnClickListener {
        void onClick(int position, MDLiveCategory data, boolean isCheck);
    }

    public void setOnClickListener(OnClickListener listener) {
        // Must be set before any checkbox changes state, because the check-change callback calls
        // the listener without checking for null.
        this.listener = listener;
    }

    @Override
    public AdapterHideLiveTvCategory.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return new AdapterHideLiveTvCategory.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hide, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        final MDLiveCategory category = arrayList.get(i);

        viewHolder.txtCategory.setText(category.category_name);
        // This loop runs before the check-change listener below is attached, so on a fresh holder,
        // marking a hidden category checked does not reach the listener. The loop only sets boxes
        // to checked, never to unchecked.
        for (String s : arrayListHide) {
            if (category.category_name.equalsIgnoreCase(s)) {
                viewHolder.cbHide.setChecked(true);
            }
        }
        viewHolder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap flips the checkbox; setChecked fires the check-change listener, which
                // reports the new state.
                if (viewHolder.cbHide.isChecked()) {
                    viewHolder.cbHide.setChecked(false);
                } else {
                    viewHolder.cbHide.setChecked(true);
                }
                // Recorded after the flip. notifyDataSetChanged then rebinds all rows so that only
                // this one shows the highlight.
                selectedItem = i;
                notifyDataSetChanged();
            }
        });

        viewHolder.cbHide.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the checkbox's selected state in step with its checked state.
                viewHolder.cbHide.setSelected(isChecked);
                // Sends the position captured at bind time together with the new checked state.
                listener.onClick(i, arrayList.get(i), isChecked);
            }
        });


        // The tapped row gets the solid highlight colour; other rows get a translucent white
        // (alpha 0x25). Text stays white in both cases.
        if (selectedItem == i) {
            viewHolder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            viewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.lyCategory.setBackgroundColor(Color.parseColor("#25FFFFFF"));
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
        // Every position is its own view type, so a holder is rebound only to its own position,
        // and its checkbox keeps its state between binds.
        return position;
    }


    /* viewHolder for item views*/
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lyCategory;
        TextView txtCategory;
        CheckBox cbHide;

        ViewHolder(View itemView) {
            super(itemView);

            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            cbHide = itemView.findViewById(R.id.cbHide);

        }
    }
}
