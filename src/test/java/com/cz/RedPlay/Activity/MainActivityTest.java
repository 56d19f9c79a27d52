/*
 * Robolectric tests that start MainActivity against a local StandInServer and check what it saves,
 * loads and shows. Each test first calls TestSupport.startStandIn, which saves a "localhost" base
 * URL with the server's port, sets ANDROID_ID to the given device id and resets Constant's lists
 * and playlist info. start() then builds the activity and runs the main looper until either a film
 * adapter or a message appears. Assertions read the default SharedPreferences, Constant's static
 * fields and the visible texts of the RecyclerViews.
 */
package com.cz.RedPlay.Activity;

import static com.cz.RedPlay.TestSupport.idleUntil;
import static com.cz.RedPlay.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.RedPlay.API.APIClient;
import com.cz.RedPlay.API.UserJsonResponse;
import com.cz.RedPlay.R;
import com.cz.RedPlay.TestSupport;
import com.cz.RedPlay.Utlis.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        // Resets Glide's process-wide instance so the next test gets a new one.
        Glide.tearDown();
    }

    /** Opens MainActivity against a fresh stand-in and waits until it shows films or a message. */
    static MainActivity start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An adapter means the catalogue loaded, a non-empty message means the start stopped on an
        // error; idleUntil fails with "timed out" after 1000 rounds of 10 ms.
        idleUntil(() -> activity.rvFilms.getAdapter() != null || activity.txtMessage.length() > 0);
        return activity;
    }

    @Test
    public void startKeepsBaseUrlAndThemeAndShowsTheCatalogue() throws Exception {
        server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), TestSupport.DEVICE_ID);
        MainActivity activity = start();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(server.address() + "/", preferences.getString(Constant.STR_DynamicBaseUrl, null));
        assertEquals("red-dark", preferences.getString(Constant.CURRENT_THEME, null));
        // The host has no trailing slash, unlike the base URL above.
        assertEquals(server.address(), Constant.mdPlaylistInfo.host);
        assertEquals("viewer", Constant.mdPlaylistInfo.username);
        // texts lays the list out on a 1080x1920 screen and returns visible TextView texts in
        // child order.
        assertEquals(Arrays.asList("Action", "Drama", "Comedy"), texts(activity.rvCategory));
        assertEquals(Arrays.asList("Iron Valley", "Last Train North", "Harbor Lights", "Quiet Orchard", "The Paper Crown"),
                texts(activity.rvFilms));
        // Series and live categories are loaded at start too, though this screen does not list
        // them.
        assertEquals(2, Constant.seriesCategoryArrayList.size());
        assertEquals(2, Constant.liveCategoryArrayList.size());
    }

    @Test
    public void categoryTapShowsThatCategorysFilms() throws Exception {
        server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), TestSupport.DEVICE_ID);
        MainActivity activity = start();
        RecyclerView.Adapter<?> before = activity.rvFilms.getAdapter();

        // Called only for its layout pass, which makes rvCategory create its child views; without
        // it getChildAt(1) would have no child.
        texts(activity.rvCategory);
        // Taps the second category, "Drama" in the order asserted by the previous test.
        activity.rvCategory.getChildAt(1).findViewById(R.id.lyCategory).performClick();

        // The tap installs a new adapter rather than changing the old one.
        assertTrue(activity.rvFilms.getAdapter() != before);
        assertEquals(Arrays.asList("Harbor Lights", "Quiet Orchard"), texts(activity.rvFilms));
    }

    @Test
    public void searchFieldNarrowsTheGrid() throws Exception {
        server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), TestSupport.DEVICE_ID);
        final MainActivity activity = start();

        ((EditText) activity.findViewById(R.id.edtSearch)).setText("light");
        // The filter publishes its result through the main looper, so the test waits; "light"
        // matches "Harbor Lights" only if case is ignored.
        idleUntil(() -> activity.adapterFilms.getItemCount() == 1);

        assertEquals(Arrays.asList("Harbor Lights"), texts(activity.rvFilms));
    }

    @Test
    public void refusedRegistrationShowsItsMessage() throws Exception {
        // An empty device id reaches create-new-user as an empty mac_address, which StandInServer
        // refuses with the message asserted below.
        server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), "");
        MainActivity activity = start();

        assertEquals("mac_address is required", activity.txtMessage.getText().toString());
        assertEquals(null, activity.rvFilms.getAdapter());
    }

    @Test
    public void logoutTellsTheBackendClearsConstantAndCloses() throws Exception {
        server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), TestSupport.DEVICE_ID);
        final MainActivity activity = start();

        // The menu item whose id is 2 is the logout action.
        shadowOf(activity).clickMenuItem(2);
        // Logout ends with finish(), which happens after the backend call returns.
        idleUntil(activity::isFinishing);

        assertTrue(Constant.moviesArrayList.isEmpty());
        assertTrue(Constant.filmCategoryArrayList.isEmpty());
        // The backend forgot the device: it lists no playlists to it any more.
        UserJsonResponse playlists = APIClient.getClient(activity).userList(TestSupport.DEVICE_ID, "RedPlay").execute().body();
        assertFalse(playlists.getSuccess());
    }
}
