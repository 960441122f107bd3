/*
 * Holds the ad settings read from remote configuration. Gson maps the snake_case JSON keys onto
 * these fields through @SerializedName, both in fromJSON and in the toJson/saveToPreference round
 * trip inherited from BaseModel, which stores it under the key "RemoteConfig". The long
 * constructor takes every value as text, parses the three native-ad numbers and stamps lastUpdate.
 * The isShow methods turn string fields into on/off flags: a field counts as on when it is neither
 * null nor empty.
 */
package com.jalvirel.fakecallprank.model;

import com.jalvirel.fakecallprank.common.AppData;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * class wrapper of remote config file
 */
public class RemoteConfig extends BaseModel implements AppData.Constants {

    /**
     * The JSON keys, not the field names, are what Gson reads and writes, so renaming a field
     * leaves saved JSON readable, while changing an annotation string stops older JSON from
     * filling that field.
     */
    @SerializedName("id_fbbanner")
    private String idFbBannerAds;
    @SerializedName("id_fbitnerstitial_get_start")
    private String idFbInterstitialGetStartId;
    @SerializedName("id_fb_insterstitial_save")
    private String idFbInterstitialSaveId;
    @SerializedName("id_fbinterstitial_end")
    private String idFbInterstitialEndId;

    @SerializedName("id_fbnative")
    private String idFBNativeId;
    /**
     * Kept as text with no parsing anywhere in this class; a caller that needs a count must parse
     * it itself.
     */
    @SerializedName("fbnative_number_ads")
    private String fbNumberAds;

    /**
     * The three Selected strings are only tested for null or empty by the isShow methods; their
     * content is never compared here.
     */
    @SerializedName("interstitial_ad_selected")
    private String interstitialAdSelected;
    @SerializedName("banner_ad_selected")
    private String bannerAdSelected;
    @SerializedName("native_ad_selected")
    private String nativeAdSelected;

    @SerializedName("admob_interstitial_id")
    private String admobInterstitialId;
    @SerializedName("admob_banner_id")
    private String admobBannerId;
    @SerializedName("admob_user_id")
    private String admobUserId;

    @SerializedName("admob_native_ad_id")
    private String admobNativeAdId;

    @SerializedName("startapp_id")
    private String startappId;

    /**
     * These three are ints, unlike the rest; when an object comes from JSON with the key absent,
     * the field stays 0.
     */
    @SerializedName("position_native_ad_start")
    private int positionNativeAdStart;
    @SerializedName("native_ad_frequency")
    private int nativeAdFrequency;
    @SerializedName("no_native_ad_load")
    private int noNativeAdLoad;

    /**
     * The last three arguments must be decimal integer text: "3" gives 3, while null, "" or "3.0"
     * makes Integer.parseInt throw NumberFormatException, so no object is built.
     */
    public RemoteConfig(String idFbBannerAds, String idFbInterstitialGetStartId, String idFbInterstitialSaveId,
                        String idFbInterstitialEndId, String idFBNativeId, String fbNumberAds, String interstitialAdSelected,
                        String bannerAdSelected, String nativeAdSelected, String admobInterstitialId, String admobBannerId,
                        String admobUserId,String admobNativeAdId,String startappId, String positionNativeAdStartText, String nativeAdFrequencyText,
                        String noNativeAdLoadText) {
        this.idFbBannerAds = idFbBannerAds;
        this.idFbInterstitialGetStartId = idFbInterstitialGetStartId;
        this.idFbInterstitialSaveId = idFbInterstitialSaveId;
        this.idFbInterstitialEndId = idFbInterstitialEndId;
        this.idFBNativeId = idFBNativeId;
        this.fbNumberAds = fbNumberAds;
        this.interstitialAdSelected = interstitialAdSelected;
        this.bannerAdSelected = bannerAdSelected;
        this.nativeAdSelected = nativeAdSelected;
        this.admobInterstitialId = admobInterstitialId;
        this.admobBannerId = admobBannerId;
        this.admobUserId = admobUserId;
        this.admobNativeAdId = admobNativeAdId;
        this.startappId = startappId;
        this.positionNativeAdStart = Integer.parseInt(positionNativeAdStartText);
        this.nativeAdFrequency = Integer.parseInt(nativeAdFrequencyText);
        this.noNativeAdLoad = Integer.parseInt(noNativeAdLoadText);
        // Only this constructor stamps the time; an object from fromJSON keeps the lastUpdate
        // stored in the JSON, or 0 if that key is absent.
        setLastUpdate(System.currentTimeMillis());
    }

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON,
     * so callers must handle both.
     */
    public static RemoteConfig fromJSON(String json) {
        return new Gson().fromJson(json, RemoteConfig.class);
    }

    /**
     * Reads bannerAdSelected, not idFbBannerAds: null or "" gives false, any other text, even a
     * single space, gives true.
     */
    public boolean isShowFbBannerAd() {
        return bannerAdSelected != null && bannerAdSelected.compareTo("") != 0;
    }
    /**
     * Reads the shared interstitialAdSelected string, so this flag follows that setting whatever
     * idFbInterstitialGetStartId holds.
     */
    public boolean isShowFbInterstitialGetStartAds() {
        return interstitialAdSelected != null && interstitialAdSelected.compareTo("") != 0;
    }
    /**
     * The save and end flags test the ad id strings themselves, so each turns on as soon as its id
     * is non-empty.
     */
    public boolean isShowFbInterstitialSaveAds() {
        return idFbInterstitialSaveId != null && idFbInterstitialSaveId.compareTo("") != 0;
    }
    public boolean isShowFbInterstitialEndAds() {
        return idFbInterstitialEndId != null && idFbInterstitialEndId.compareTo("") != 0;
    }
    /**
     * Same rule as the banner check, applied to nativeAdSelected; the native id and count fields
     * play no part.
     */
    public boolean isShowNativeAds() {
        return nativeAdSelected != null && nativeAdSelected.compareTo("") != 0;
    }

    public String getIdFbBannerAds() {
        return idFbBannerAds;
    }

    public void setIdFbBannerAds(String idFbBannerAds) {
        this.idFbBannerAds = idFbBannerAds;
    }

    public String getIdFbInterstitialGetStartId() {
        return idFbInterstitialGetStartId;
    }

    public void setIdFbInterstitialGetStartId(String idFbInterstitialGetStartId) {
        this.idFbInterstitialGetStartId = idFbInterstitialGetStartId;
    }

    public String getIdFbInterstitialSaveId() {
        return idFbInterstitialSaveId;
    }

    public void setIdFbInterstitialSaveId(String idFbInterstitialSaveId) {
        this.idFbInterstitialSaveId = idFbInterstitialSaveId;
    }

    public String getIdFbInterstitialEndId() {
        return idFbInterstitialEndId;
    }

    public void setIdFbInterstitialEndId(String idFbInterstitialEndId) {
        this.idFbInterstitialEndId = idFbInterstitialEndId;
    }

    public String getIdFBNativeId() {
        return idFBNativeId;
    }

    public void setIdFBNativeId(String idFBNativeId) {
        this.idFBNativeId = idFBNativeId;
    }

    public String getFbNumberAds() {
        return fbNumberAds;
    }

    public void setFbNumberAds(String fbNumberAds) {
        this.fbNumberAds = fbNumberAds;
    }

    public String getInterstitialAdSelected() {
        return interstitialAdSelected;
    }

    public void setInterstitialAdSelected(String interstitialAdSelected) {
        this.interstitialAdSelected = interstitialAdSelected;
    }

    public String getBannerAdSelected() {
        return bannerAdSelected;
    }

    public void setBannerAdSelected(String bannerAdSelected) {
        this.bannerAdSelected = bannerAdSelected;
    }

    public String getNativeAdSelected() {
        return nativeAdSelected;
    }

    public void setNativeAdSelected(String nativeAdSelected) {
        this.nativeAdSelected = nativeAdSelected;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public void setAdmobInterstitialId(String admobInterstitialId) {
        this.admobInterstitialId = admobInterstitialId;
    }

    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public String getAdmobUserId() {
        return admobUserId;
    }

    public void setAdmobUserId(String admobUserId) {
        this.admobUserId = admobUserId;
    }

    public String getAdmobNativeAdId() {
        return admobNativeAdId;
    }

    public void setAdmobNativeAdId(String admobNativeAdId) {
        this.admobNativeAdId = admobNativeAdId;
    }

    public String getStartappId() {
        return startappId;
    }

    public void setStartappId(String startappId) {
        this.startappId = startappId;
    }

    /**
     * These three have getters but no setters, so they change only through the constructor or
     * deserialization.
     */
    public int getPositionNativeAdStart() {
        return positionNativeAdStart;
    }

    public int getNativeAdFrequency() {
        return nativeAdFrequency;
    }

    public int getNoNativeAdLoad() {
        return noNativeAdLoad;
    }
}
