// Stand-in for Facebook Audience Network's com.facebook.ads.AdSettings (not the vendor's code).
package com.facebook.ads;

public class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
