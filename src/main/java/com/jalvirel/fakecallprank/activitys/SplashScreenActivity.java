/*
 * Shows an intro pager screen that stays hidden while Firebase Remote Config is fetched. On
 * success the config is saved to preferences and placed in AppData.remoteConfig. An interstitial
 * from the network named in the config (AdMob, StartApp or Facebook) is then loaded and shown as
 * soon as it arrives. Closing the ad, a load failure or having no network selected ends in
 * onClickGetStart, which calls Utils.goHome and finishes the activity. If the fetch fails, the
 * saved config is loaded after SPLASH_TIME and the screen exits without an ad. The flow runs
 * onCreate, initFirebaseRemoteConfig, onComplete, initRemoteConfig, checkFirstLoad,
 * initInterstitialAds, one ad initializer, and finally onClickGetStart.
 */
package com.jalvirel.fakecallprank.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.AppData;
import com.jalvirel.fakecallprank.common.utils.Utils;
import com.jalvirel.fakecallprank.model.RemoteConfig;
import com.flyco.roundview.RoundTextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class SplashScreenActivity extends AppCompatActivity implements AppData.Constants {
    private static final String TAG = "SplashScreenActivity";
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.btn_get_start)
    RoundTextView btnGetStart;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.layoutSplash)
    RelativeLayout layoutSplash;
    /**
     * Starts as true, so onResume does nothing at first. The StartApp path sets it to false just
     * before showing its ad, so the next onResume leaves the screen.
     */
    protected boolean isShowingAds = true;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private RemoteConfig remoteConfig;
    private InterstitialAd interstitialAdFacebook;
    protected StartAppAd mStartApp;
    protected com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch starts before any layout is set up, and its result arrives later on the main
        // thread through a listener tied to this activity.
        initFirebaseRemoteConfig();
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // The list is left empty here, so the adapter reports zero pages and the indicator has
        // nothing to show.
        final ArrayList<Integer> screens = new ArrayList<>();
        final CustomPagerAdapter customPagerAdapter =
                new CustomPagerAdapter(screens, this);
        viewPager.setAdapter(customPagerAdapter);
        viewPager.setOffscreenPageLimit(screens.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The start button fades in only on the last page, going from alpha 0 to 1 over
                // 500 ms; with three screens, selecting index 2 shows it and any other index hides
                // it.
                if (i == screens.size() - 1) {
                    btnGetStart.setAlpha(0f);
                    btnGetStart.setVisibility(View.VISIBLE);
                    btnGetStart.animate().alpha(1).setDuration(500).start();
                } else {
                    btnGetStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        indicator.setViewPager(viewPager);

        // The pager is hidden right after setup, and nothing in this class makes it visible again.
        viewPager.setVisibility(View.GONE);

    }

    private void initInterstitialAds() {
        // The config must already be in AppData.remoteConfig, which initRemoteConfig sets before
        // calling here. A null selection would throw, since switching on a null String raises
        // NullPointerException. Any value other than the three names exits without an ad.
        switch (AppData.remoteConfig.getInterstitialAdSelected()) {
            case "admob":
                initInterstitialAdmob();
                break;
            case "startapp":
                initInterstitialStartApp();
                break;
            case "facebook":
                initFbInterstitialAd();
                break;
            default:
                loadNoInterstitialAds();
        }
    }

    private void initInterstitialAdmob() {
        // The ad is initialized with the config's user id and unit id, and its listener shows it
        // as soon as it loads, with no user action.
        MobileAds.initialize(this, AppData.remoteConfig.getAdmobUserId());
        mInterstitialAdmob = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAdmob.setAdUnitId(AppData.remoteConfig.getAdmobInterstitialId());
        mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
        mInterstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAdmob.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Both closing the ad and a failed load leave the screen, so the user is never
                // stuck here waiting for AdMob.
                onClickGetStart();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                onClickGetStart();
            }
        });

    }

    private void initInterstitialStartApp() {
        StartAppSDK.init(this, AppData.remoteConfig.getStartappId(), false);
        // Consent is recorded as granted, stamped with the current time, before the ad is created
        // and loaded.
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);
        mStartApp = new StartAppAd(this);
        mStartApp.loadAd(new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {
                // The StartApp listener has no close callback here. Clearing the flag before
                // showAd lets onResume, which runs when the ad gives focus back to this activity,
                // finish the flow.
                isShowingAds = false;
                mStartApp.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // A failed StartApp load leaves at once.
                onClickGetStart();
            }
        });
    }

    private void loadNoInterstitialAds() {
        onClickGetStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also runs at first launch, the flag check keeps it from exiting before
        // any ad has been tried.
        if (!isShowingAds)
            onClickGetStart();
    }

    private void checkFirstLoad() {
        initInterstitialAds();
    }


    /**
     * Each page is an ImageView inflated from layout_page, filled by Picasso with the resource id
     * at that position. The page object is the view itself, which is why isViewFromObject compares
     * by identity. Being a static class, it holds the context only through the field passed to it.
     */
    public static class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;
        private ArrayList<Integer> mImages;

        CustomPagerAdapter(ArrayList<Integer> images, Context context) {
            mImages = images;
            mContext = context;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup collection, int position) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ImageView imageView =
                    (ImageView) inflater.inflate(R.layout.layout_page, collection, false);
            Picasso.with(mContext).load(mImages.get(position)).into(imageView);
            collection.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
            // This removes exactly the view that instantiateItem returned for the page.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @OnClick({R.id.btn_get_start, R.id.iv_close})
    public void onViewClicked() {
        onClickGetStart();
    }

    private void onClickGetStart() {
        // Every exit path in this class runs through here, both from the user's clicks and from
        // each ad and fetch callback.
        Utils.goHome();
        finish();
    }

    private void initFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Create Remote Config Setting to enable developer mode.
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // The value 60 is the cache expiry in seconds, so values fetched within the last minute
        // are reused instead of fetched again.
        mFirebaseRemoteConfig.fetch(60L).addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activate the fetched values before reading them.
                            mFirebaseRemoteConfig.activateFetched();
                            initRemoteConfig();
                        } else {
                            // Fetch failed: fall back to the saved config
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The fallback waits SPLASH_TIME from AppData.Constants, loads
                                    // the last saved config and exits without trying any
                                    // interstitial.
                                    remoteConfig = AppData.getRemoteConfigFromPrefs(getApplicationContext());
                                    AppData.remoteConfig = remoteConfig;
                                    onClickGetStart();
                                }
                            }, SPLASH_TIME);
                        }
                    }
                });
    }

    private void initRemoteConfig() {
        // The remote keys are passed to RemoteConfig in its constructor's argument order, so
        // adding or moving a key means changing both this call and that constructor together.
        remoteConfig = new RemoteConfig(mFirebaseRemoteConfig.getString("id_fbbanner"),
                mFirebaseRemoteConfig.getString("id_fbitnerstitial_get_start"),
                mFirebaseRemoteConfig.getString("id_fb_insterstitial_save"),
                mFirebaseRemoteConfig.getString("id_fbinterstitial_end"),
                mFirebaseRemoteConfig.getString("id_fbnative"),
                mFirebaseRemoteConfig.getString("fbnative_number_ads"),
                mFirebaseRemoteConfig.getString("interstitial_ad_selected"),
                mFirebaseRemoteConfig.getString("banner_ad_selected"),
                mFirebaseRemoteConfig.getString("native_ad_selected"),
                mFirebaseRemoteConfig.getString("admob_interstitial_id"),
                mFirebaseRemoteConfig.getString("admob_banner_id"),
                mFirebaseRemoteConfig.getString("admob_user_id"),
                mFirebaseRemoteConfig.getString("admob_native_ad_id"),
                mFirebaseRemoteConfig.getString("startapp_id"),
                mFirebaseRemoteConfig.getString("position_native_ad_start"),
                mFirebaseRemoteConfig.getString("native_ad_frequency"),
                mFirebaseRemoteConfig.getString("no_native_ad_load"));
        if (remoteConfig != null) {
            //save data to shared preference
            remoteConfig.saveToPreference(getApplicationContext());
            // AppData.remoteConfig must be set before checkFirstLoad, because initInterstitialAds
            // and initFbInterstitialAd read it from there.
            AppData.remoteConfig = remoteConfig;

        } else {
            remoteConfig = AppData.getRemoteConfigFromPrefs(getApplicationContext());
            AppData.remoteConfig = remoteConfig;
        }
        // Load the interstitial type selected in the config
        checkFirstLoad();
        // The log line runs after the ad load has already started, so it shows the config that
        // chose the ad network.
        Log.d(this.getClass().getSimpleName(), "Remote Config = " + remoteConfig.toJson());
    }

    protected void initFbInterstitialAd() {

        // The Facebook ad runs only when a config exists and its get-start flag is on; otherwise
        // the screen exits at once.
        if (AppData.remoteConfig != null && AppData.remoteConfig.isShowFbInterstitialGetStartAds()) {
            // Instantiate an InterstitialAd object.
            interstitialAdFacebook =
                    new InterstitialAd(this, AppData.remoteConfig.getIdFbInterstitialGetStartId());
            // Set listeners for the Interstitial Ad
            interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // load next activity
                    onClickGetStart();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                    onClickGetStart();
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Show the ad

                    interstitialAdFacebook.show();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                    // Clicking the ad also leaves the screen, just like dismissing it or an error.
                    onClickGetStart();
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

            });
            // Start loading the Interstitial Ad
            interstitialAdFacebook.loadAd();
        } else {
            onClickGetStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Facebook ad exists only on that path, so it is destroyed only when it was created.
        if (interstitialAdFacebook != null) {
            interstitialAdFacebook.destroy();
        }
    }

    protected void initStartAppInterstitial() {

    }
}
