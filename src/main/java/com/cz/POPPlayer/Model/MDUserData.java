/*
 * Holds one playlist record that Gson fills from JSON, with @SerializedName mapping snake_case
 * keys onto fields, and that Android can pass between components as a Parcelable. Only five values
 * cross a Parcel: id, macId, playlistName, playlistUrl and flArchive. Every other field,
 * playlist_type included, comes back null after a round trip. The Parcel constructor must read
 * values in exactly the order writeToParcel writes them, otherwise values land in the wrong
 * fields. Fields whose JSON type varies are declared as Object, so their runtime type depends on
 * what the server sent.
 */
package com.cz.POPPlayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable requires writeToParcel, describeContents and a public static CREATOR; the three work
 * together to rebuild an instance on the receiving side.
 */
public class MDUserData implements Parcelable {

    /**
     * Reads int, String, String, String, int, mirroring writeToParcel; for example, a flArchive
     * that was null on the sender arrives as 0, not null.
     */
    public MDUserData(Parcel in) {
        id = in.readInt();
        macId = in.readString();
        playlistName = in.readString();
        playlistUrl = in.readString();
        flArchive = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is unboxed here, so it must be non-null before parceling or writeInt throws
        // NullPointerException. A flArchive that was never set is written as 0.
        dest.writeInt(id);
        dest.writeString(macId);
        dest.writeString(playlistName);
        dest.writeString(playlistUrl);
        dest.writeInt(flArchive == null ? 0 : flArchive);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name through reflection when unparceling; createFromParcel
     * delegates to the Parcel constructor and newArray builds typed arrays for parceled lists.
     */
    public static final Creator<MDUserData> CREATOR = new Creator<MDUserData>() {
        @Override
        public MDUserData createFromParcel(Parcel in) {
            return new MDUserData(in);
        }

        @Override
        public MDUserData[] newArray(int size) {
            return new MDUserData[size];
        }
    };

    public String getPlaylist_type() {
        return playlist_type;
    }

    public void setPlaylist_type(String playlist_type) {
        this.playlist_type = playlist_type;
    }

    /**
     * Comes from the JSON key "playlist_type" but is not written to a Parcel, so it is lost when
     * the object is passed that way.
     */
    @SerializedName("playlist_type")
    @Expose
    private String playlist_type;

    /**
     * An Integer rather than an int, so a missing or null JSON "id" leaves it null instead of 0.
     */
    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("playlist_name")
    @Expose
    public String playlistName;

    @SerializedName("playlist_url")
    @Expose
    public String playlistUrl;

    @SerializedName("mac_id")
    @Expose
    public String macId;

    /**
     * Declared as Object, so Gson stores whatever the JSON holds: a String, a Double for numbers,
     * a Boolean, a list, a map, or null.
     */
    @SerializedName("username")
    @Expose
    public Object username;

    @SerializedName("password")
    @Expose
    public Object password;

    @SerializedName("host")
    @Expose
    public Object host;

    /**
     * A boxed Integer, so a missing key stays null; unboxing it without a check would throw.
     */
    @SerializedName("permission")
    @Expose
    public Integer permission;

    @SerializedName("app_id")
    @Expose
    public String appId;

    @SerializedName("app_name")
    @Expose
    public String appName;

    @SerializedName("store")
    @Expose
    public String store;

    /**
     * Declared as Object like the credential fields, so callers must check its runtime type before
     * casting.
     */
    @SerializedName("pin")
    @Expose
    public Object pin;

    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    /**
     * A boxed Integer that may be null after JSON parsing; writeToParcel turns null into 0.
     */
    @SerializedName("fl_archive")
    @Expose
    public Integer flArchive;

    /**
     * The URL-typed fields and the two cron timestamps are all Object, so their runtime type
     * depends entirely on the JSON.
     */
    @SerializedName("epg_url")
    @Expose
    public Object epgUrl;

    @SerializedName("original_url")
    @Expose
    public Object originalUrl;

    @SerializedName("custom_url")
    @Expose
    public Object customUrl;

    @SerializedName("cron_run_at")
    @Expose
    public Object cronRunAt;

    @SerializedName("series_cron_run_at")
    @Expose
    public Object seriesCronRunAt;

    /**
     * Sets only seven fields and leaves the rest null, so flArchive parcels as 0 and permission
     * reads back null until it is set.
     */
    public MDUserData(Integer id, String playlistName, String playlistUrl, String macId, String createdAt, String updatedAt, String playlist_type) {
        this.id = id;
        this.playlistName = playlistName;
        this.playlistUrl = playlistUrl;
        this.macId = macId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.playlist_type = playlist_type;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getCronRunAt() {
        return cronRunAt;
    }

    public Object getCustomUrl() {
        return customUrl;
    }

    public Object getEpgUrl() {
        return epgUrl;
    }

    public Integer getFlArchive() {
        return flArchive;
    }

    public Object getHost() {
        return host;
    }

    public Integer getId() {
        return id;
    }

    public String getMacId() {
        return macId;
    }

    public Object getOriginalUrl() {
        return originalUrl;
    }

    public Object getPassword() {
        return password;
    }

    public Integer getPermission() {
        return permission;
    }

    public Object getPin() {
        return pin;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public Object getSeriesCronRunAt() {
        return seriesCronRunAt;
    }

    public String getStore() {
        return store;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Object getUsername() {
        return username;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCronRunAt(Object cronRunAt) {
        this.cronRunAt = cronRunAt;
    }

    public void setCustomUrl(Object customUrl) {
        this.customUrl = customUrl;
    }

    public void setEpgUrl(Object epgUrl) {
        this.epgUrl = epgUrl;
    }

    public void setFlArchive(Integer flArchive) {
        this.flArchive = flArchive;
    }

    public void setHost(Object host) {
        this.host = host;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public void setOriginalUrl(Object originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPermission(Integer permission) {
        this.permission = permission;
    }

    public void setPin(Object pin) {
        this.pin = pin;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setPlaylistUrl(String playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    public void setSeriesCronRunAt(Object seriesCronRunAt) {
        this.seriesCronRunAt = seriesCronRunAt;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(Object username) {
        this.username = username;
    }
}
