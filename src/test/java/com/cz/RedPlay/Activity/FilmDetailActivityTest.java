/*
 * Starts FilmDetailActivity under Robolectric with one film in the "data" extra. It then checks
 * that the film's name is shown and that the poster view holds a drawable.
 */
package com.cz.RedPlay.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cz.RedPlay.Model.MDMovies;
import com.cz.RedPlay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilmDetailActivityTest {

    @After
    public void tearDown() {
        // Glide is reset after each test so the next test starts with a fresh instance.
        Glide.tearDown();
    }

    @Test
    public void showsTheFilmItWasGiven() {
        MDMovies film = new MDMovies();
        film.name = "Harbor Lights";
        // An empty icon URL leaves the poster to the placeholder or error drawable, so the
        // drawable check needs no network.
        film.stream_icon = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmDetailActivity.class).putExtra("data", film);

        FilmDetailActivity activity = Robolectric.buildActivity(FilmDetailActivity.class, intent).setup().get();

        assertEquals("Harbor Lights", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.imgPoster)).getDrawable());
    }
}
