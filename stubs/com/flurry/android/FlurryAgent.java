// Stand-in for the Flurry analytics agent: no analytics are sent; building it starts a session, whose
// remote config (FlurryConfig.getInstance()) begins with no listeners and no values.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

    public static class Builder {

        public void build(Context context, String apiKey) {
            FlurryConfig.startSession();
        }
    }
}
