/*
 * Sends analytics events through FlurryAgent from one shared, lazily created instance.
 * trackDropGirl first checks isTrackingOn, which here always returns true, and sends an empty
 * parameter map. trackPromo sends its result as a string parameter, and trackFutgatas sends no
 * parameters.
 */
package com.talralia.surreal.utils;

import com.flurry.android.FlurryAgent;
import com.talralia.baselw.tracker.BaseFlurryTracker;
import com.talralia.baselw.utils.BaseLog;

import java.util.HashMap;

public class Tracker extends BaseFlurryTracker {
	
	public static Tracker instance = null;
	
	public static String EVENT_DROP_GIRL = "drop_girl";

    private static String EVENT_PROMO = "promo_surreal_to_sweet";
    private static String PARAM_PROMO_RESULT = "PROMO_RESULT";
    private static String EVENT_PROMO_FUTGATAS = "promo_surreal_to_futgatas";
			
	/**
	 * Creates the instance on the first call, and every later call returns that same object.
	 */
	public static Tracker getInstance() {
		if (instance == null) {
			instance = new Tracker();
		}

		return instance;
	}

	public void trackDropGirl() {
		if (isTrackingOn()) {
			HashMap<String, String> myParams = new HashMap<String, String>();
			FlurryAgent.logEvent(EVENT_DROP_GIRL, myParams);
			BaseLog.log("Tracker: Girl Dropped!");
		}				
	}

    /**
     * Unlike trackDropGirl, this does not check isTrackingOn. The result is sent as the string
     * "true" or "false".
     */
    public void trackPromo(boolean result){
        HashMap<String, String> myParams = new HashMap<String, String>();
        myParams.put(PARAM_PROMO_RESULT, Boolean.toString(result));
        FlurryAgent.logEvent(EVENT_PROMO, myParams);
    }

    public void trackFutgatas(){
        HashMap<String, String> myParams = new HashMap<String, String>();
        FlurryAgent.logEvent(EVENT_PROMO_FUTGATAS, myParams);
    }

	@Override
	public boolean isTrackingOn() {
        return true;
	}

	@Override
	protected String getTrackingID() {
		return "YOUR_FLURRY_API_KEY";
	}

}
