/*
 * Starts the Flurry agent and pulls proxies from its remote config. The listener is registered
 * before fetchConfig so that no callback is missed. A successful fetch activates the config, and
 * once activation completes, the proxies string is parsed as a JSON array and passed to
 * ProxyTools. A fetch with no change, or one that fails, does nothing.
 */
package org.telegram.BoltSettings.MyProxy;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;

import org.json.JSONArray;
import org.json.JSONException;

public class FlurryHelper {

    public void initialize(Context context) {

        new FlurryAgent.Builder()
                .build(context, "YOUR_FLURRY_API_KEY");

        final FlurryConfig mFlurryConfig = FlurryConfig.getInstance();
        mFlurryConfig.registerListener(new FlurryConfigListener() {
            @Override
            public void onFetchSuccess() {
                mFlurryConfig.activateConfig();
            }

            @Override
            public void onFetchNoChange() {

            }

            @Override
            public void onFetchError(boolean isRetrying) {

            }

            @Override
            public void onActivateComplete(boolean isCache) {
                String proxies = mFlurryConfig.getString("proxies", "");
                // An absent key gives the empty default and is skipped. Text that is not a JSON
                // array is printed and adds nothing.
                if (!proxies.isEmpty()) {
                    try {
                        JSONArray jsonArray = new JSONArray(proxies);
                        if (jsonArray.length() > 0) {
                            ProxyTools.getInstance().add(jsonArray);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mFlurryConfig.fetchConfig();
    }
}
