/*
 * Builds three checkbox lists, one for each kind, from the category lists in Constant and that
 * kind's saved hidden names. Each tap changes the kind's list in memory and writes it back to the
 * default preferences at once. The lists in Constant must already be filled by MainActivity's
 * catalogue load before this screen opens. MainActivity calls getHiddenNames with the film key to
 * leave those categories out of its own list, so the two screens share the keys below.
 */
package com.cz.RedPlay.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.RedPlay.Adapter.AdapterHideFilmsCategory;
import com.cz.RedPlay.Adapter.AdapterHideLiveTvCategory;
import com.cz.RedPlay.Adapter.AdapterHideSeriesCategory;
import com.cz.RedPlay.Model.MDFilmCategory;
import com.cz.RedPlay.Model.MDLiveCategory;
import com.cz.RedPlay.R;
import com.cz.RedPlay.Utlis.Constant;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Film, series and live TV categories to hide; each kind's hidden names are kept in the
 * preferences under its own key.
 */
public class HideCategoryActivity extends Activity {

    /**
     * These keys are also the preference names that MainActivity reads through getHiddenNames.
     * Renaming one means names saved under the old key are no longer read.
     */
    public static final String KEY_HIDE_FILMS = "hide_films";
    public static final String KEY_HIDE_SERIES = "hide_series";
    public static final String KEY_HIDE_LIVE = "hide_live";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_category);

        // The same list object goes to the adapter and to saveHidden, so a change made on a tap is
        // seen by both.
        final ArrayList<String> hiddenFilms = getHiddenNames(this, KEY_HIDE_FILMS);
        AdapterHideFilmsCategory adapterFilms = new AdapterHideFilmsCategory(this, Constant.filmCategoryArrayList, hiddenFilms);
        adapterFilms.setOnClickListener(new AdapterHideFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory data, boolean isCheck) {
                saveHidden(KEY_HIDE_FILMS, hiddenFilms, data.category_name, isCheck);
            }
        });
        show(R.id.rvFilms, adapterFilms);

        final ArrayList<String> hiddenSeries = getHiddenNames(this, KEY_HIDE_SERIES);
        // Series categories reuse the MDFilmCategory model, so only the key and the lists differ
        // from the film block above.
        AdapterHideSeriesCategory adapterSeries = new AdapterHideSeriesCategory(this, Constant.seriesCategoryArrayList, hiddenSeries);
        adapterSeries.setOnClickListener(new AdapterHideSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory data, boolean isCheck) {
                saveHidden(KEY_HIDE_SERIES, hiddenSeries, data.category_name, isCheck);
            }
        });
        show(R.id.rvSeries, adapterSeries);

        final ArrayList<String> hiddenLive = getHiddenNames(this, KEY_HIDE_LIVE);
        AdapterHideLiveTvCategory adapterLive = new AdapterHideLiveTvCategory(this, Constant.liveCategoryArrayList, hiddenLive);
        adapterLive.setOnClickListener(new AdapterHideLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDLiveCategory data, boolean isCheck) {
                saveHidden(KEY_HIDE_LIVE, hiddenLive, data.category_name, isCheck);
            }
        });
        show(R.id.rvLive, adapterLive);
    }

    private void show(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps or drops one name as its box is checked or cleared; each name is kept once.
     */
    private void saveHidden(String key, ArrayList<String> hidden, String name, boolean isCheck) {
        // Removing first and then adding only when checked gives at most one entry. Checking
        // "Drama" twice leaves one "Drama", and clearing a name that was never saved makes remove
        // return false and change nothing.
        hidden.remove(name);
        if (isCheck) {
            hidden.add(name);
        }
        // The whole list is written as a fresh set on every tap. The list in memory is already
        // current for the next tap while apply() writes.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putStringSet(key, new HashSet<>(hidden)).apply();
    }

    public static ArrayList<String> getHiddenNames(Context context, String key) {
        // Copies the stored set into a new list that callers may change. With nothing saved, the
        // empty default gives an empty list. A set keeps no order, so the names come back in no
        // fixed order.
        return new ArrayList<>(PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, new HashSet<String>()));
    }
}
