/*
 * Tests AdapterFilms on its own inside a bare Activity: three films in a three-column grid,
 * filtered through getFilter() and then tapped. Filter results arrive through the main looper, so
 * each filter is followed by idleUntil. TestSupport.texts lays the RecyclerView out, which creates
 * child views before they are read or clicked. The tap is checked through the Activity's shadow,
 * which records the started intent.
 */
package com.cz.RedPlay.Adapter;

import static com.cz.RedPlay.TestSupport.idleUntil;
import static com.cz.RedPlay.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.RedPlay.Activity.FilmDetailActivity;
import com.cz.RedPlay.Model.MDMovies;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdapterFilmsTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Only the name is set; every other field keeps its default.
     */
    static MDMovies film(String name) {
        MDMovies film = new MDMovies();
        film.name = name;
        return film;
    }

    @Test
    public void showsFilteredFilmsAndOpensTheTappedOne() throws Exception {
        // A plain Activity host is enough, and its shadow records what the adapter starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AdapterFilms adapter = new AdapterFilms(activity,
                new ArrayList<>(Arrays.asList(film("Lone Star"), film("Harbor Lights"), film("Starfall"))), "", false);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        assertEquals(Arrays.asList("Lone Star", "Harbor Lights", "Starfall"), texts(recyclerView));

        // Case and the spaces around the search are ignored.
        adapter.getFilter().filter(" STAR ");
        // " STAR " is trimmed and lowercased, so it matches "Lone Star" and "Starfall" and leaves
        // out "Harbor Lights"; the count drops from 3 to 2.
        idleUntil(() -> adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Lone Star", "Starfall"), texts(recyclerView));

        // An empty search shows every film again.
        adapter.getFilter().filter("");
        idleUntil(() -> adapter.getItemCount() == 3);
        // Lays the list out again so the children show all three films before child 1, "Harbor
        // Lights", is clicked.
        texts(recyclerView);
        recyclerView.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), started.getComponent().getClassName());
        // The tapped film travels to FilmDetailActivity as the Serializable "data" extra.
        assertEquals("Harbor Lights", ((MDMovies) started.getSerializableExtra("data")).name);
    }
}
