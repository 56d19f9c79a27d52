/*
 * Holds one playlist record parsed by Gson from the data list of a user-list reply. Each JSON key
 * is bound to its field through @SerializedName, so a key absent from the JSON leaves its field
 * null. The class has no logic beyond getters and setters, and callers read back exactly what the
 * server sent.
 */
package com.cz.RedPlay.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse {

    /**
     * Boxed Integer rather than int, so a missing or null id stays null instead of turning into 0;
     * this also holds for flArchive and permission.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("mac_id")
    @Expose
    private String macId;
    @SerializedName("playlist_name")
    @Expose
    private String playlistName;
    @SerializedName("playlist_url")
    @Expose
    private String playlistUrl;
    /**
     * Typed as Object, so Gson stores whatever JSON kind arrives: null, a String, a Double for any
     * number, or a map for a nested object. Callers must check the runtime type before casting
     * this field and the other Object fields.
     */
    @SerializedName("epg_url")
    @Expose
    private Object epgUrl;
    @SerializedName("username")
    @Expose
    private Object username;
    @SerializedName("password")
    @Expose
    private Object password;
    @SerializedName("host")
    @Expose
    private Object host;
    @SerializedName("pin")
    @Expose
    private Object pin;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Numeric flag kept exactly as received; nothing in this class interprets its values.
     */
    @SerializedName("fl_archive")
    @Expose
    private Integer flArchive;
    @SerializedName("cron_run_at")
    @Expose
    private Object cronRunAt;
    @SerializedName("series_cron_run_at")
    @Expose
    private Object seriesCronRunAt;
    @SerializedName("permission")
    @Expose
    private Integer permission;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("store")
    @Expose
    private String store;

    /**
     * The Java name mirrors the JSON key, and its accessors use the same underscore form rather
     * than camel case.
     */
    @SerializedName("playlist_type")
    @Expose
    private String playlist_type;


    public String getPlaylist_type() {
        return playlist_type;
    }

    public void setPlaylist_type(String playlist_type) {
        this.playlist_type = playlist_type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public void setPlaylistUrl(String playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    public Object getEpgUrl() {
        return epgUrl;
    }

    public void setEpgUrl(Object epgUrl) {
        this.epgUrl = epgUrl;
    }

    public Object getUsername() {
        return username;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getHost() {
        return host;
    }

    public void setHost(Object host) {
        this.host = host;
    }

    public Object getPin() {
        return pin;
    }

    public void setPin(Object pin) {
        this.pin = pin;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getFlArchive() {
        return flArchive;
    }

    public void setFlArchive(Integer flArchive) {
        this.flArchive = flArchive;
    }

    public Object getCronRunAt() {
        return cronRunAt;
    }

    public void setCronRunAt(Object cronRunAt) {
        this.cronRunAt = cronRunAt;
    }

    public Object getSeriesCronRunAt() {
        return seriesCronRunAt;
    }

    public void setSeriesCronRunAt(Object seriesCronRunAt) {
        this.seriesCronRunAt = seriesCronRunAt;
    }

    public Integer getPermission() {
        return permission;
    }

    public void setPermission(Integer permission) {
        this.permission = permission;
    }


    /**
     * Declared after the accessors but bound exactly like the other fields, because Gson maps by
     * annotation and not by declaration order.
     */
    @SerializedName("app_id")
    @Expose
    private String appId;

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
