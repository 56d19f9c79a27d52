/*
 * Chains the startup calls so that each one starts only from the success callback of the one
 * before: base URL, theme, device registration, playlist list, and then a background load of four
 * catalogue lists stored in Constant for this screen and others. Every backend call goes through
 * BackendCallback, which shows the error text in txtMessage and ends the chain there. Film
 * categories hidden under HideCategoryActivity's film key are filtered out each time the list is
 * built. Tapping a category narrows the grid to its films, and the search box filters whatever
 * grid is showing.
 */
package com.cz.RedPlay.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.RedPlay.API.APIClient;
import com.cz.RedPlay.API.APIInterface;
import com.cz.RedPlay.API.DataResponse;
import com.cz.RedPlay.API.JsonResponse;
import com.cz.RedPlay.API.UserJsonResponse;
import com.cz.RedPlay.Adapter.AdapterFilms;
import com.cz.RedPlay.Adapter.AdapterFilmsCategory;
import com.cz.RedPlay.Model.MDFilmCategory;
import com.cz.RedPlay.Model.MDLiveCategory;
import com.cz.RedPlay.Model.MDMovies;
import com.cz.RedPlay.Model.ThemeResponse;
import com.cz.RedPlay.Model.request.CustomBaseUrlRequest;
import com.cz.RedPlay.Model.request.LogoutRequest;
import com.cz.RedPlay.Model.response.CustomBaseUrlResponse;
import com.cz.RedPlay.Model.response.LogoutResponse;
import com.cz.RedPlay.R;
import com.cz.RedPlay.Utlis.Constant;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: gets the base URL and theme, registers the device, takes its first playlist,
 * loads that playlist's catalogue, then shows the film categories and films.
 */
public class MainActivity extends Activity {

    /**
     * Item ids for the entries added in onCreateOptionsMenu, matched again in
     * onOptionsItemSelected.
     */
    private static final int MENU_HIDE_CATEGORIES = 1;
    private static final int MENU_LOGOUT = 2;

    /**
     * Replaced once a new base URL is saved, so the calls that follow go to that host.
     */
    APIInterface apiInterface;
    /**
     * The ANDROID_ID, sent as the device's id when registering, listing playlists and logging out.
     */
    String deviceId;
    TextView txtMessage;
    RecyclerView rvCategory, rvFilms;
    /**
     * Null until the first films are shown, which is why the search watcher checks it.
     */
    AdapterFilms adapterFilms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtMessage = findViewById(R.id.txtMessage);
        rvCategory = findViewById(R.id.rvCategory);
        rvFilms = findViewById(R.id.rvFilms);
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvFilms.setLayoutManager(new GridLayoutManager(this, 3));

        ((EditText) findViewById(R.id.edtSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the catalogue loads does nothing, because no adapter exists yet.
                // Text already in the box is not applied again to an adapter created later by
                // showFilms.
                if (adapterFilms != null) {
                    adapterFilms.getFilter().filter(s);
                }
            }
        });

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // This first client uses whatever base URL is saved, or Constant.BASE_URL on a first run.
        // getDynamicBaseUrl then asks the backend for the current one.
        apiInterface = APIClient.getClient(this);
        getDynamicBaseUrl();
    }

    @Override
    protected void onResume() {
        // When the film category list in Constant is empty, as before any catalogue has loaded,
        // nothing is rebuilt here.
        super.onResume();
        // Back from HideCategoryActivity, the categories hidden there are left out.
        if (!Constant.filmCategoryArrayList.isEmpty()) {
            showCategories();
        }
    }

    /**
     * The same body serves both the base URL request and the theme request.
     */
    private CustomBaseUrlRequest baseUrlRequest() {
        return new CustomBaseUrlRequest(Constant.STR_CHANNEL_ID, Constant.STR_MODULE_NAME, Constant.STR_DEVICE_NAME, Constant.STR_DOMAIN_ID);
    }

    private void getDynamicBaseUrl() {
        apiInterface.getDynamicBaseURL(baseUrlRequest()).enqueue(new BackendCallback<CustomBaseUrlResponse>() {
            @Override
            void onBody(CustomBaseUrlResponse body) {
                // An empty or missing base_url ends the chain with the server's message. Nothing
                // is saved then, so the earlier or default URL stays in use.
                if (TextUtils.isEmpty(body.base_url)) {
                    showMessage(body.message);
                    return;
                }
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit()
                        .putString(Constant.STR_DynamicBaseUrl, body.base_url).apply();
                // apply() updates the in-memory preferences at once, so getClient already reads
                // the new URL. The old instance would keep sending to its old base URL.
                apiInterface = APIClient.getClient(MainActivity.this);
                getThemes();
            }
        });
    }

    private void getThemes() {
        apiInterface.getThemes(baseUrlRequest()).enqueue(new BackendCallback<ThemeResponse>() {
            @Override
            void onBody(ThemeResponse body) {
                // An empty theme ends the chain before device registration.
                if (TextUtils.isEmpty(body.theme)) {
                    showMessage(body.message);
                    return;
                }
                // The theme is only stored here; nothing in this class reads it back.
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit()
                        .putString(Constant.CURRENT_THEME, body.theme).apply();
                addDevice();
            }
        });
    }

    private void addDevice() {
        // Registers this device under its ANDROID_ID, the device name from Constant and the app's
        // name.
        apiInterface.addID(deviceId, Constant.STR_DEVICE_NAME, getString(R.string.app_name)).enqueue(new BackendCallback<JsonResponse>() {
            @Override
            void onBody(JsonResponse body) {
                // Any status other than "success", null included, ends the chain.
                if (!"success".equals(body.status)) {
                    showMessage(body.message);
                    return;
                }
                getPlaylists();
            }
        });
    }

    private void getPlaylists() {
        apiInterface.userList(deviceId, getString(R.string.app_name)).enqueue(new BackendCallback<UserJsonResponse>() {
            @Override
            void onBody(UserJsonResponse body) {
                // Boolean.TRUE.equals also counts a null success as failure. A missing or empty
                // data list ends the chain here too, with the server's message.
                if (!Boolean.TRUE.equals(body.getSuccess()) || body.getData() == null || body.getData().isEmpty()) {
                    showMessage(body.getMessage());
                    return;
                }
                // Only the first playlist is used; any others in data are ignored.
                DataResponse playlist = body.getData().get(0);
                // String.valueOf turns a null getter result into the text "null". These fields are
                // in the shared Constant.mdPlaylistInfo, which getPlayerApi and VideoPlayActivity
                // read to build their URLs.
                Constant.mdPlaylistInfo.host = String.valueOf(playlist.getHost());
                Constant.mdPlaylistInfo.username = String.valueOf(playlist.getUsername());
                Constant.mdPlaylistInfo.password = String.valueOf(playlist.getPassword());
                // Must come after the three fields are set, because every catalogue request is
                // built from them.
                loadCatalogue();
            }
        });
    }

    /**
     * Runs the four player_api calls in order on one new thread. The first failure skips the rest
     * and shows its message, and nothing in Constant changes in that case.
     */
    private void loadCatalogue() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds a list of MDFilmCategory rather than of plain maps.
                    final ArrayList<MDFilmCategory> filmCategories = APIClient.getPlayerApi(Constant.filmCategories,
                            new TypeToken<ArrayList<MDFilmCategory>>() {
                            }.getType());
                    final ArrayList<MDMovies> movies = APIClient.getPlayerApi(Constant.filmStreams,
                            new TypeToken<ArrayList<MDMovies>>() {
                            }.getType());
                    final ArrayList<MDFilmCategory> seriesCategories = APIClient.getPlayerApi(Constant.seriesCategories,
                            new TypeToken<ArrayList<MDFilmCategory>>() {
                            }.getType());
                    final ArrayList<MDLiveCategory> liveCategories = APIClient.getPlayerApi(Constant.liveStreamsCategories,
                            new TypeToken<ArrayList<MDLiveCategory>>() {
                            }.getType());
                    // All four lists are stored together on the main thread, so UI code never sees
                    // only some of them replaced.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Constant.filmCategoryArrayList = filmCategories;
                            Constant.moviesArrayList = movies;
                            Constant.seriesCategoryArrayList = seriesCategories;
                            Constant.liveCategoryArrayList = liveCategories;
                            // Categories are built first, then the grid starts with every film
                            // until a category is tapped.
                            showCategories();
                            showFilms(Constant.moviesArrayList);
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The catch takes any exception, including a JSON parse error. An HTTP
                            // failure from getPlayerApi shows as its code and message.
                            showMessage(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Rebuilds from the full list in Constant every time, so a category whose name was cleared on
     * the hide screen shows again on the next resume.
     */
    private void showCategories() {
        ArrayList<String> hidden = HideCategoryActivity.getHiddenNames(this, HideCategoryActivity.KEY_HIDE_FILMS);
        ArrayList<MDFilmCategory> shown = new ArrayList<>();
        for (MDFilmCategory category : Constant.filmCategoryArrayList) {
            boolean isHidden = false;
            for (String s : hidden) {
                // Names match regardless of case, so a saved "drama" hides "Drama". A category
                // with a null name throws here.
                if (category.category_name.equalsIgnoreCase(s)) {
                    isHidden = true;
                }
            }
            if (!isHidden) {
                shown.add(category);
            }
        }

        // A new adapter is made on every rebuild, so a click always works on the current shown
        // list.
        AdapterFilmsCategory adapterCategory = new AdapterFilmsCategory(this, shown);
        adapterCategory.setOnClickListener(new AdapterFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory data) {
                // Films are picked from the full list by category_id. TextUtils.equals counts two
                // nulls as equal, so a category without an id gets the films without one.
                ArrayList<MDMovies> films = new ArrayList<>();
                for (MDMovies movie : Constant.moviesArrayList) {
                    if (TextUtils.equals(data.category_id, movie.category_id)) {
                        films.add(movie);
                    }
                }
                showFilms(films);
            }
        });
        rvCategory.setAdapter(adapterCategory);
    }

    /**
     * AdapterFilms filters the list it is given in place, so it gets a copy.
     */
    private void showFilms(ArrayList<MDMovies> films) {
        // Replacing adapterFilms makes later typing filter this newly shown list.
        adapterFilms = new AdapterFilms(this, new ArrayList<>(films), "", false);
        rvFilms.setAdapter(adapterFilms);
    }

    private void showMessage(String message) {
        txtMessage.setText(message);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The ids given here are the ones onOptionsItemSelected checks; the titles come from
        // string resources.
        menu.add(Menu.NONE, MENU_HIDE_CATEGORIES, Menu.NONE, R.string.hide_categories);
        menu.add(Menu.NONE, MENU_LOGOUT, Menu.NONE, R.string.logout);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_HIDE_CATEGORIES) {
            startActivity(new Intent(this, HideCategoryActivity.class));
            return true;
        }
        if (item.getItemId() == MENU_LOGOUT) {
            logout();
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * On "success" the data shared in Constant is cleared and the screen closes. On any other
     * status the message shows and the screen stays.
     */
    private void logout() {
        apiInterface.logoutUser(new LogoutRequest(deviceId)).enqueue(new BackendCallback<LogoutResponse>() {
            @Override
            void onBody(LogoutResponse body) {
                if (!"success".equals(body.status)) {
                    showMessage(body.message);
                    return;
                }
                Constant.clearConstantData();
                finish();
            }
        });
    }

    /**
     * Shows the message of a failed call or of an answer without a body, and stops there.
     */
    abstract class BackendCallback<T> implements Callback<T> {

        /**
         * Receives only a non-null body, so subclasses need no null check before reading fields.
         */
        abstract void onBody(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit leaves the body null for a non-2xx status, and it may also be null for an
            // empty success. Both cases show the code and message, for example "404 Not Found",
            // and call no step after it.
            if (response.body() == null) {
                showMessage(response.code() + " " + response.message());
            } else {
                onBody(response.body());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network errors and response conversion errors arrive here, and the chain stops with
            // their message.
            showMessage(t.getMessage());
        }
    }
}
