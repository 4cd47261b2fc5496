/*
 * Stand-in for the Google Mobile Ads request, which no package registry here serves. It holds
 * only the calls that Camera_Gallary_collage3 makes.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
