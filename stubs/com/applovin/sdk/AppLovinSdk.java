/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** One instance for the application, as the app asks for it from several screens. */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final Context application;
    private final AppLovinAdService adService;
    private String mediationProvider;

    private AppLovinSdk(Context application) {
        this.application = application;
        adService = new AppLovinAdService(application);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext())
            instance = new AppLovinSdk(context.getApplicationContext());
        return instance;
    }

    /** Calls the listener back after the caller returns. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
