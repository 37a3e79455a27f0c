// Stand-in for the TopOn (AnyThink) ads SDK, an ad service that no Maven registry serves (not
// rebuilt; only the members the app calls): ATSDK, the SDK's start-up. It keeps what it is given (app
// id and key, custom maps, the log switch); the stand-in's ads need no start-up, so they load whether
// or not init was called.
package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {

    private static final Map<String, Object> CUSTOM_MAP = new HashMap<>();
    private static final Map<String, Map<String, Object>> PLACEMENT_CUSTOM_MAPS = new HashMap<>();
    private static boolean networkLogDebug;
    private static String appId;
    private static String appKey;

    private ATSDK() {
    }

    public static synchronized void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static synchronized void initCustomMap(Map<String, Object> customMap) {
        CUSTOM_MAP.clear();
        if (customMap != null) {
            CUSTOM_MAP.putAll(customMap);
        }
    }

    public static synchronized void initPlacementCustomMap(String placementId, Map<String, Object> customMap) {
        PLACEMENT_CUSTOM_MAPS.put(placementId, customMap == null ? new HashMap<>() : new HashMap<>(customMap));
    }

    public static synchronized void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** The SDK logs whether the mediated networks are integrated; the stand-in mediates none. */
    public static void integrationChecking(Context context) {
    }
}
