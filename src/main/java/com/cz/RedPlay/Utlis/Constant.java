/*
 * Holds app-wide shared state and request pieces: a base URL and player API path, query fragments
 * that pick an action or an id, static lists that cache movies, series and live channels with
 * their categories, account flags, and fixed key names. Every field is static, so all callers read
 * and replace the same lists and flags, and clearConstantData resets the cached lists and two of
 * the flags.
 */
package com.cz.RedPlay.Utlis;

import com.cz.RedPlay.Model.M3U.CombineModel_Live;
import com.cz.RedPlay.Model.M3U.CombineModel_Movies;
import com.cz.RedPlay.Model.M3U.CombineModel_Series;
import com.cz.RedPlay.Model.MDFilmCategory;
import com.cz.RedPlay.Model.MDLIveTv;
import com.cz.RedPlay.Model.MDLiveCategory;
import com.cz.RedPlay.Model.MDMovies;
import com.cz.RedPlay.Model.MDPlaylistInfo;
import com.cz.RedPlay.Model.MDSeries;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    public static final String BASE_URL = "https://api.streamhost.example/v2/";

    /**
     * Ends with "?", so the "&"-prefixed fragments below can follow whatever parameters are placed
     * right after it.
     */
    public static final String SELLER_API_END_POINT = "/player_api.php?";

    public static final String CURRENT_THEME = "CURRENT_THEME";

    public static final String STR_CHANNEL_ID = "RedPlayAndroidPhone";
    public static final String STR_MODULE_NAME = "RedPlayAndroidPhone";
    public static final String STR_DEVICE_NAME = "android";
    public static final String STR_DOMAIN_ID = "RedPlayAndroidPhone001";

    /**
     * Static and reassignable, so each of these lists is a single cache shared across the whole
     * process rather than per screen.
     */
    public static ArrayList<MDMovies> moviesArrayList=new ArrayList<>();
    public static ArrayList<MDFilmCategory> filmCategoryArrayList=new ArrayList<>();

    public static ArrayList<MDFilmCategory> seriesCategoryArrayList=new ArrayList<>();
    public static ArrayList<MDSeries> seriesArrayList=new ArrayList<>();

    public static ArrayList<MDLiveCategory> liveCategoryArrayList=new ArrayList<>();
    public static ArrayList<MDLIveTv> liveArrayList=new ArrayList<>();

    public static MDPlaylistInfo mdPlaylistInfo = new MDPlaylistInfo();

    /**
     * Not initialized, so these stay null until assigned from outside this class, and
     * clearConstantData does not touch them.
     */
    public static List<CombineModel_Live> live_listCatChannel;
    public static List<CombineModel_Movies> movies_listCatChannel;
    public static List<CombineModel_Series> series_listCatChannel;

    /**
     * Each action fragment starts with "&" so it joins an existing query; id fragments such as
     * liveStreamsCategoryId end with "=" so the id goes right after, e.g. liveStreamsCategoryId +
     * "5" gives "&category_id=5".
     */
    public static String liveStreams = "&action=get_live_streams";

    public static String liveStreamsCategories = "&action=get_live_categories";

    public static String liveStreamsCategoryId = "&category_id=";

    public static String filmCategories = "&action=get_vod_categories";
    public static String filmStreams = "&action=get_vod_streams";

    public static String filmInfo = "&action=get_vod_info";

    public static String filmId = "&vod_id=";

    public static String seriesCategories = "&action=get_series_categories";
    public static String seriesStream = "&action=get_series";

    public static String seriesInfo = "&action=get_series_info";

    public static String seriesId = "&series_id=";

    public static String get_short_epg = "&action=get_short_epg";

    public static String stream_id = "&stream_id=";

    public static boolean isDateShowing = false;

    public static boolean isExpired=false;
    public static boolean isAccountExpired=false;

    /**
     * Assigns each list a new empty one instead of calling clear(), so a reference taken earlier
     * still sees the old contents; isAccountExpired, mdPlaylistInfo and the combined lists keep
     * their values.
     */
    public static void clearConstantData() {
        moviesArrayList=new ArrayList<>();
        filmCategoryArrayList=new ArrayList<>();

        seriesCategoryArrayList=new ArrayList<>();
        seriesArrayList=new ArrayList<>();

        liveCategoryArrayList=new ArrayList<>();
        liveArrayList=new ArrayList<>();

        isDateShowing = false;

        isExpired=false;
    }


    /**
     * Fixed names rather than URLs; changing a value changes the literal text that any code using
     * it reads or writes.
     */
    public static String STR_DynamicBaseUrl = "dynamicBaseUrl";
    public static String STR_DynamicBaseUrl_Website = "DynamicBaseUrl_Website";
    public static String STR_DynamicBaseUrl_Phone = "DynamicBaseUrl_Phone";
    public static String STR_DynamicBaseUrl_RESPONSE = "response";
    public static String STR_DynamicBaseUrl_USER_ID = "User_ID";
    public static String STR_DynamicBaseUrl_PASSOWRD = "User_ID_Pasword";

    public static String STR_DynamicBaseUrl_SELLER_ID = "SELLER_ID";
    public static String STR_DynamicBaseUrl_SELLER_ID_LOGIN = "SELLER_LOGIN";
    public static String STR_DynamicBaseUrl_SELLER_ID_EXPIRE = "EXPIRE";
    public static String STR_DynamicBaseUrl_SELLER_ID_STATUS = "STATUS";
}
