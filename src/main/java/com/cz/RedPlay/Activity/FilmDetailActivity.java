package com.cz.RedPlay.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cz.RedPlay.Model.MDMovies;
import com.cz.RedPlay.R;

/**
 * The film that AdapterFilms puts under "data": its name and poster.
 */
public class FilmDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_detail);

        // The extra "data" must be present and hold an MDMovies. Otherwise film is null and
        // reading its name below fails.
        MDMovies film = (MDMovies) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.txtName)).setText(film.name);
        // Without a poster, or when it fails, the bundled logo shows, as in the grid.
        Glide.with(this).load(film.stream_icon).placeholder(R.drawable.loading).error(R.drawable.logo)
                .into((ImageView) findViewById(R.id.imgPoster));
    }
}
