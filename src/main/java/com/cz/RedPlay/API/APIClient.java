package com.cz.RedPlay.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.cz.RedPlay.Model.MDPlaylistInfo;
import com.cz.RedPlay.Utlis.Constant;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client for APIInterface, and the calls to the current playlist's player_api.
 */
public class APIClient {

    /**
     * One client and one Gson serve every Retrofit instance and every player_api call, so OkHttp's
     * connection pool is shared among them.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * The backend at the saved base URL (Constant.STR_DynamicBaseUrl), or at Constant.BASE_URL
     * while none is saved. Callbacks run on the main thread.
     */
    public static APIInterface getClient(Context context) {
        // The URL is read on each call. A client built after the saved URL changes uses the new
        // one, and older clients keep the URL they were built with.
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constant.STR_DynamicBaseUrl, Constant.BASE_URL);
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Retrofit's enqueue callbacks arrive here. Posting them to the main
                        // looper lets them touch views directly.
                        handler.post(command);
                    }
                })
                .build()
                .create(APIInterface.class);
    }

    /**
     * Runs one action on the player_api of Constant.mdPlaylistInfo and parses its answer as type.
     * It blocks, so it is called off the main thread.
     */
    public static <T> T getPlayerApi(String action, Type type) throws IOException {
        MDPlaylistInfo playlist = Constant.mdPlaylistInfo;
        // The action comes right after the password with no separator added, so it must carry its
        // own.
        String url = playlist.host + Constant.SELLER_API_END_POINT
                + "username=" + playlist.username + "&password=" + playlist.password + action;
        // try-with-resources closes the response and releases its connection, even when parsing
        // throws.
        try (okhttp3.Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx answer becomes an IOException with its code and message, so callers treat
            // it like a network failure.
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + response.message());
            }
            return gson.fromJson(response.body().charStream(), type);
        }
    }
}
