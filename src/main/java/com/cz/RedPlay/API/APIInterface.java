/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method returns a Call that sends
 * nothing until it is executed or enqueued. Relative paths resolve against the base URL of the
 * Retrofit instance, and each reply body is parsed into the declared response type.
 */
package com.cz.RedPlay.API;

import com.cz.RedPlay.Model.ThemeResponse;
import com.cz.RedPlay.Model.request.CustomBaseUrlRequest;
import com.cz.RedPlay.Model.request.LogoutRequest;
import com.cz.RedPlay.Model.response.CustomBaseUrlResponse;
import com.cz.RedPlay.Model.response.LogoutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {

    /**
     * Form-encoded, so the three arguments travel as form fields of the POST body rather than as
     * JSON.
     */
    @FormUrlEncoded
    @POST("api/create-new-user")
    Call<JsonResponse> addID(@Field("mac_address") String macAddress, @Field("device") String device, @Field("app_name") String app_name);

    @FormUrlEncoded
    @POST("macPlaylist")
    Call<UserJsonResponse> userList(@Field("mac") String mac, @Field("app_name") String app_name);

    /**
     * The request object is serialized whole as the JSON body, and getThemes sends this same
     * request type to a different path.
     */
    @POST("api/custom_url")
    Call<CustomBaseUrlResponse> getDynamicBaseURL(@Body CustomBaseUrlRequest baseUrlRequest);

    @POST("api/device-reg")
    Call<ThemeResponse> getThemes(@Body CustomBaseUrlRequest baseUrlRequest);

    @POST("api/logout")
    Call<LogoutResponse> logoutUser(@Body LogoutRequest logoutRequest);
}
