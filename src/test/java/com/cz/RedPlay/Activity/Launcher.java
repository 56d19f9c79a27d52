package com.cz.RedPlay.Activity;

import com.cz.RedPlay.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Starts the app as a new user would: MainActivity under Robolectric against the stand-in server
 * of stubs/, then prints what the screen shows. Not a test (its name keeps it out of `mvn test`):
 * run it with `mvn -B test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        // The server starts before the activity because MainActivity's first request goes out in
        // onCreate.
        StandInServer server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), TestSupport.DEVICE_ID);
        try {
            MainActivity activity = MainActivityTest.start();
            System.out.println("=== The screen shows:");
            for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
                if (!text.isEmpty()) {
                    System.out.println(text);
                }
            }
        } finally {
            // Stopping the server in finally means a failed start still shuts it down.
            server.stop();
        }
    }
}
