/*
 * Tests HideCategoryActivity against the server that TestSupport.startStandIn starts, after
 * MainActivityTest.start() has loaded the catalogue into Constant. One test hides a film category
 * and then shows it again, checking the main list after each step. The other saves one choice for
 * each kind and checks that a new hide screen shows each kind's own saved names as checked.
 */
package com.cz.RedPlay.Activity;

import static com.cz.RedPlay.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.RedPlay.R;
import com.cz.RedPlay.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HideCategoryActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        // Stops the server started by each test and resets Glide, so no state carries into the
        // next test.
        server.stop();
        Glide.tearDown();
    }

    /**
     * Clicks the row itself rather than its CheckBox; the assertions rely on that click toggling
     * the hide state.
     */
    private static void tap(Activity activity, int list, int row) {
        RecyclerView recyclerView = activity.findViewById(list);
        texts(recyclerView);
        recyclerView.getChildAt(row).performClick();
    }

    private static boolean isChecked(Activity activity, int list, int row) {
        RecyclerView recyclerView = activity.findViewById(list);
        texts(recyclerView);
        return ((CheckBox) recyclerView.getChildAt(row).findViewById(R.id.cbHide)).isChecked();
    }

    @Test
    public void aHiddenFilmCategoryLeavesTheMainListUntilTappedAgain() throws Exception {
        server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), TestSupport.DEVICE_ID);
        MainActivity main = MainActivityTest.start();
        // Item 1 is MENU_HIDE_CATEGORIES, so the started Intent opens the hide screen just as the
        // menu would.
        shadowOf(main).clickMenuItem(1);
        HideCategoryActivity hide = Robolectric.buildActivity(HideCategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // Row 1 of the film list is "Drama", going by the full list asserted below. Hiding it
        // leaves two categories in a freshly started MainActivity.
        tap(hide, R.id.rvFilms, 1);
        assertEquals(Arrays.asList("Action", "Comedy"), texts(MainActivityTest.start().rvCategory));

        // A second tap clears the name, and Drama returns between Action and Comedy because the
        // main list is rebuilt from the full list in Constant.
        tap(hide, R.id.rvFilms, 1);
        assertEquals(Arrays.asList("Action", "Drama", "Comedy"), texts(MainActivityTest.start().rvCategory));
    }

    @Test
    public void savedNamesComeBackCheckedForEachKind() throws Exception {
        server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), TestSupport.DEVICE_ID);
        // Run only to load the catalogue, which fills the Constant lists that the hide screen
        // reads.
        MainActivityTest.start();
        HideCategoryActivity hide = Robolectric.buildActivity(HideCategoryActivity.class).setup().get();
        tap(hide, R.id.rvFilms, 1);
        tap(hide, R.id.rvSeries, 0);
        tap(hide, R.id.rvLive, 1);

        // A new activity reads the names back from preferences, so the checks below test what was
        // saved and not the first activity's memory.
        HideCategoryActivity again = Robolectric.buildActivity(HideCategoryActivity.class).setup().get();

        // The unchecked rows 0 show that only the tapped rows were saved, with each list reading
        // its own key.
        assertFalse(isChecked(again, R.id.rvFilms, 0));
        assertTrue(isChecked(again, R.id.rvFilms, 1));
        assertTrue(isChecked(again, R.id.rvSeries, 0));
        assertFalse(isChecked(again, R.id.rvLive, 0));
        assertTrue(isChecked(again, R.id.rvLive, 1));
    }
}
