package com.cz.RedPlay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cz.RedPlay.Model.MDPlaylistInfo;
import com.cz.RedPlay.Utlis.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * What the tests and the launcher share: the stand-in server set up as a new install would find
 * it, waiting on the main looper, and reading the texts a screen shows.
 */
public class TestSupport {

    public static final String DEVICE_ID = "device-0001";

    /**
     * Starts the stand-in and saves it as the base URL under "localhost", so that the address it
     * answers (127.0.0.1) shows that the app kept the one it was given.
     */
    public static StandInServer startStandIn(Context context, String deviceId) throws Exception {
        StandInServer server = new StandInServer();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(Constant.STR_DynamicBaseUrl, "http://localhost:" + server.port() + "/").commit();
        // The app sends this ID as its mac_address; an empty one is refused at registration.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        Constant.clearConstantData();
        // A fresh object, so host and username left by an earlier test cannot pass.
        Constant.mdPlaylistInfo = new MDPlaylistInfo();
        return server;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 10 ms, about 10 s, plus the time spent idling.
        for (int i = 0; i < 1000; i++) {
            // Runs only the tasks already posted. Replies from network threads arrive later, hence
            // the sleep between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The texts of the TextViews under view, laid out on a phone-sized screen, in order. */
    public static List<String> texts(View view) {
        // Exact specs force the RecyclerView to create its children; a view that is never measured
        // and laid out has none.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only the view's own visibility is checked: INVISIBLE and GONE are skipped, but a visible
        // TextView under a hidden parent is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
