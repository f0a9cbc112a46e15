// Stand-in for the Unity Ads SDK (no ad service is reached): initialize with a game id makes every
// placement id the app has named so far ready and reports each; show plays a ready one at once,
// printing it, and reports it completed. An empty game id or a show that is not ready fails
// through the listener.
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    public enum FinishState { ERROR, COMPLETED }

    private static final Set<String> namedPlacements = new HashSet<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        namedPlacements.add(placementId);
        return readyPlacements.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        if (gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
            return;
        }
        readyPlacements.addAll(namedPlacements);
        for (String placementId : readyPlacements.toArray(new String[0])) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (!isReady(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
            return;
        }
        listener.onUnityAdsStart(placementId);
        System.out.println("Unity ad shown: " + placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
