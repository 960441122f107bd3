/*
 * Keeps the remote configuration in a static cache, loaded from a JSON string in preferences. Also
 * holds Constants, the key names and values used for the ad and configuration settings.
 */
package com.jalvirel.fakecallprank.common;

import android.content.Context;

import com.jalvirel.fakecallprank.common.utils.PreferenceUtils;
import com.jalvirel.fakecallprank.model.RemoteConfig;

public class AppData {
    public static RemoteConfig remoteConfig;

    /**
     * Reads the string stored under the key "RemoteConfig" (the class's simple name) through
     * PreferenceUtils, with an empty-string default when it is missing. It parses the string with
     * RemoteConfig.fromJSON and replaces the static remoteConfig on every call.
     */
    public static RemoteConfig getRemoteConfigFromPrefs(Context context){
        String json = PreferenceUtils.getInstance().getStringFromPreference(context, RemoteConfig.class.getSimpleName(), Constants.EMPTY_STRING);
        remoteConfig = RemoteConfig.fromJSON(json);
        return remoteConfig;
    }
    public interface Constants{
        String EMPTY_STRING = "";
        String ADMOB_USER_ID = "admob_user_id";
        String FACEBOOK = "facebook";
        String ADMOB = "admob";
        String STARTAPP = "startapp";
        String BANNER_AD_SELECTED = "banner_ad_selected";
        String INTERSTITIAL_AD_SELECTED = "interstitial_ad_selected";
        String NATIVE_AD_SELECTED = "native_ad_selected";
        String STARTAPP_ID = "startapp_id";
        String NO_NATIVE_AD_LOAD = "no_native_ad_load";
        String ADMOB_BANNER_ID = "admob_banner_id";
        String ADMOB_INTERSTITIAL_ID = "admob_interstitial_id";
        String ADMOB_NATIVE_AD_ID = "admob_native_ad_id";
        String ID_FBBANNER = "id_fbbanner";
        String ID_FBNATIVE = "id_fbnative";
        String FBNATIVE_NUMBER_ADS = "fbnative_number_ads";
        String ID_FBITNERSTITIAL_GET_START = "id_fbitnerstitial_get_start";
        String ID_FB_INSTERSTITIAL_SAVE = "id_fb_insterstitial_save";
        String ID_FBINTERSTITIAL_END = "id_fbinterstitial_end";
        String NATIVE_AD_FREQUENCY = "native_ad_frequency";
        String POSITION_NATIVE_AD_START = "position_native_ad_start";
        int SPLASH_TIME = 3000;
    }
}
