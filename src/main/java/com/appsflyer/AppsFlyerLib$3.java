/*
 * Implements t.d with two callbacks that share a map of attribution data and a weak reference to a
 * Context, both passed to the constructor. ˋ copies every received entry into the shared map, with
 * received values replacing equal keys, then sends the merged map and passes it to AppsFlyerLib.ˋ.
 * ˊ acts only when AppsFlyerLib.ॱ() returns non-null: it sends the unmerged map and passes the
 * message to onAttributionFailure.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements t.d {
    private AppsFlyerLib appsFlyerLib;
    /**
     * Mutated in place by ˋ, so whoever holds this same map sees the merged entries.
     */
    private Map attributionData;
    private WeakReference contextReference;

    AppsFlyerLib$3(AppsFlyerLib appsFlyerLib, Map map, WeakReference weakReference) {
        this.appsFlyerLib = appsFlyerLib;
        this.attributionData = map;
        this.contextReference = weakReference;
    }

    // Success callback: merges the received data into the attribution data and reports it
    @Override
    public final void ˋ(Map<String, String> installData) {
        for (String attrib : installData.keySet()) {
            this.attributionData.put(attrib, installData.get(attrib));
        }
        sendAttribution(this.attributionData);
        AppsFlyerLib.ˋ(this.attributionData);
    }

    // Failure callback: stores the attribution data and forwards the error to the listener
    @Override
    public final void ˊ(String errorMessage) {
        if (AppsFlyerLib.ॱ() != null) {
            sendAttribution(this.attributionData);
            AppsFlyerLib.ॱ().onAttributionFailure(errorMessage);
        }
    }

    private void sendAttribution(Map<String, String> data) {
        // Nothing is sent once the Context has been collected.
        if (this.contextReference.get() != null) {
            AppsFlyerLib.ॱ((Context) this.contextReference.get(), "deeplinkAttribution", new JSONObject(data).toString());
        }
    }
}
