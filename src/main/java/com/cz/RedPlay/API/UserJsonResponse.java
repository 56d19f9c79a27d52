/*
 * Models the reply to the playlist request posted with a MAC address. Gson fills several parallel
 * playlist lists, each from its own JSON key, alongside a message and a success flag. Each list
 * holds a different element type, and any of them may be absent, so the reply can carry some
 * groups and omit others. Nothing here merges the lists or checks them against each other.
 */
package com.cz.RedPlay.API;

import com.cz.RedPlay.Model.MDUserData;
import com.cz.RedPlay.Model.response.AllowPlaylistDetail;
import com.cz.RedPlay.Model.response.ReSellerPlaylistDetail;
import com.cz.RedPlay.Model.response.UserAddedPlay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserJsonResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Boolean, so a reply without the key yields null, and unboxing it in a plain if would
     * throw.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * The null default survives when the key is missing, so callers must test each list for null
     * before iterating, not just for emptiness.
     */
    @SerializedName("data")
    @Expose
    private List<DataResponse> data = null;
    @SerializedName("admin_allow_url")
    @Expose
    private List<MDUserData> adminAllowUrl = null;
    @SerializedName("userAdded_playlist")
    @Expose
    private List<UserAddedPlay> userAddedPlaylist = null;

    @SerializedName("allow_playlist_details")
    @Expose
    private List<AllowPlaylistDetail> allowPlaylistDetails = null;

    /**
     * The key string must match what the server sends character for character, because Gson drops
     * unmatched keys silently and the list would stay null.
     */
    @SerializedName("resaller_added_playlist")
    @Expose
    private List<ReSellerPlaylistDetail> resaller_added_playlist = null;


    /**
     * Replaces the list reference itself; the caller's list is stored, not a copy.
     */
    public void setData(List<DataResponse> data) {
        this.data = data;
    }

    public List<UserAddedPlay> getUserAddedPlaylist() {
        return userAddedPlaylist;
    }

    public void setUserAddedPlaylist(List<UserAddedPlay> userAddedPlaylist) {
        this.userAddedPlaylist = userAddedPlaylist;
    }

    public List<AllowPlaylistDetail> getAllowPlaylistDetails() {
        return allowPlaylistDetails;
    }

    public void setAllowPlaylistDetails(List<AllowPlaylistDetail> allowPlaylistDetails) {
        this.allowPlaylistDetails = allowPlaylistDetails;
    }

    public List<ReSellerPlaylistDetail> getResaller_added_playlist() {
        return resaller_added_playlist;
    }

    public void setResaller_added_playlist(List<ReSellerPlaylistDetail> resaller_added_playlist) {
        this.resaller_added_playlist = resaller_added_playlist;
    }

    public List<DataResponse> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<MDUserData> getAdminAllowUrl() {
        return adminAllowUrl;
    }

    public void setAdminAllowUrl(List<MDUserData> adminAllowUrl) {
        this.adminAllowUrl = adminAllowUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
