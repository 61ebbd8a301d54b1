// Stand-in for the AppsFlyer attribution SDK: the event parameter names the app sends.
package com.appsflyer;

public final class AFInAppEventParameterName {
    public static final String CURRENCY = "af_currency";
    public static final String REVENUE = "af_revenue";

    private AFInAppEventParameterName() {
    }
}
