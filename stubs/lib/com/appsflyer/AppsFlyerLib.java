// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service, not rebuilt here): events go to the log.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        Log.i("AppsFlyer", eventName + " " + values);
    }
}
