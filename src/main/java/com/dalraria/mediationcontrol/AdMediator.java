/*
 * Reads a JSON array of network settings from the app's assets, sorts the entries with
 * AdMediatorClosure, then builds, initialises and listens to one adapter per entry, keeping them
 * in that sorted order. showInterstitial walks that list on a new thread, asks each adapter
 * isAvailable through reflection and shows the first that answers true. Adapters report closes
 * through onAdClose, which finishes the activity when the show that led to it asked to exit.
 * initAdNetworks must run first, since it sets the activity and fills the list the other methods
 * read.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Starts each network's adapter from the settings in assets/admediator.json and shows the first
 * ready interstitial in priority order.
 */
public class AdMediator implements ACAdmob.closeAdListener, ACAdcolony.closeAdListener,
		ACAmazonads.closeAdListener, ACAppnext.closeAdListener, ACChartboost.closeAdListener,
		ACFacebookaudience.closeAdListener, ACHeyzap.closeAdListener, ACMopub.closeAdListener,
		ACPlayhaven.closeAdListener, ACSupersonic.closeAdListener, ACUnityads.closeAdListener {
	/**
	 * Null until initAdNetworks sets it, yet showInterstitial and onAdClose both dereference it.
	 */
	private Activity activity;
	/**
	 * The adapters share no type: each has isAvailable, showInterstitial and cacheInterstitial,
	 * which are called by name.
	 */
	private final ArrayList<Object> adapters = new ArrayList<Object>();
	/**
	 * Written by the walking thread just before it shows an ad and read in onAdClose; volatile
	 * makes that write visible to whichever thread delivers the close.
	 */
	private volatile boolean exitOnClose = false;

	/**
	 * packageName reaches only the AdMob adapter. With cache true, each adapter is asked to cache
	 * right after its Init, in sorted order.
	 */
	public void initAdNetworks(String packageName, Activity p_activity, boolean cache) throws IOException {
		activity = p_activity;
		ArrayList<HashMap<String,String>> items = new ArrayList<HashMap<String,String>>();
		InputStream in = activity.getAssets().open("admediator.json");
		try {
			// The \A delimiter makes the whole stream one token, so next() returns the entire
			// file; an empty file has no token and next() throws NoSuchElementException, which
			// nothing here catches.
			JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				HashMap<String,String> item = new HashMap<String,String>();
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					item.put(key, object.getString(key));
				}
				items.add(item);
			}
		} catch (JSONException e) {
			// A malformed array or an unreadable value surfaces as IOException, the same type as a
			// missing asset.
			throw new IOException(e);
		} finally {
			in.close();
		}
		// Sorting happens before any adapter exists, so the comparator's order is the order
		// showInterstitial tries them in.
		Collections.sort(items, new AdMediatorClosure(this));
		for (HashMap<String,String> item : items) {
			Object adapter;
			// String.valueOf turns a missing "network" into "null", which reaches default and an
			// IOException rather than a NullPointerException from switching on null.
			switch (String.valueOf(item.get("network"))) {
			case "admob":
				ACAdmob admob = new ACAdmob();
				admob.setListener(this);
				admob.Init(item.get("ad_unit_id"), activity, packageName);
				adapter = admob;
				break;
			case "adcolony":
				ACAdcolony adcolony = new ACAdcolony();
				adcolony.setListener(this);
				adcolony.Init(item.get("app_id"), item.get("zone_id"), activity);
				adapter = adcolony;
				break;
			case "amazonads":
				ACAmazonads amazonads = new ACAmazonads();
				amazonads.setListener(this);
				amazonads.Init(item.get("app_key"), activity);
				adapter = amazonads;
				break;
			case "appnext":
				ACAppnext appnext = new ACAppnext();
				appnext.setListener(this);
				appnext.Init(item.get("placement_id"), activity);
				adapter = appnext;
				break;
			case "chartboost":
				ACChartboost chartboost = new ACChartboost();
				chartboost.setListener(this);
				chartboost.Init(item.get("app_id"), item.get("app_signature"), activity);
				adapter = chartboost;
				break;
			case "facebookaudience":
				ACFacebookaudience facebook = new ACFacebookaudience();
				facebook.setListener(this);
				facebook.Init(item.get("placement_id"), activity);
				adapter = facebook;
				break;
			case "heyzap":
				ACHeyzap heyzap = new ACHeyzap();
				heyzap.setListener(this);
				heyzap.Init(activity);
				adapter = heyzap;
				break;
			case "mopub":
				ACMopub mopub = new ACMopub();
				mopub.setListener(this);
				mopub.Init(item.get("ad_unit_id"), activity);
				adapter = mopub;
				break;
			case "playhaven":
				ACPlayhaven playhaven = new ACPlayhaven();
				playhaven.setListener(this);
				playhaven.Init(item.get("token"), item.get("secret"), activity);
				adapter = playhaven;
				break;
			case "supersonic":
				ACSupersonic supersonic = new ACSupersonic();
				supersonic.setListener(this);
				supersonic.Init(item.get("app_key"), activity);
				adapter = supersonic;
				break;
			case "unityads":
				ACUnityads unityads = new ACUnityads();
				unityads.setListener(this);
				unityads.Init(item.get("game_id"), item.get("zone_id"), activity);
				adapter = unityads;
				break;
			default:
				// Adapters built for earlier entries stay in the list, already initialised.
				throw new IOException("Unknown ad network: " + item.get("network"));
			}
			adapters.add(adapter);
			if (cache) {
				call(adapter, "cacheInterstitial");
			}
		}
	}

	/**
	 * Shows the first ready ad by priority. With exit, the activity finishes once that ad is
	 * closed, or at once when no network has an ad ready.
	 */
	public void showInterstitial(final boolean exit) {
		// The adapters' isAvailable waits for the UI thread, so the walk runs on a thread of its own.
		new Thread(new Runnable() {
			public void run() {
				for (Object adapter : adapters) {
					if ((Boolean) call(adapter, "isAvailable")) {
						// Set before the show because an adapter may report the close inside
						// showInterstitial itself; set afterwards, onAdClose would read the old
						// value.
						exitOnClose = exit;
						call(adapter, "showInterstitial");
						return;
					}
				}
				// Reached only when no adapter answered true; finish is posted because this runs
				// on the walking thread.
				if (exit) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							activity.finish();
						}
					});
				}
			}
		}).start();
	}

	@Override
	public void onAdClose() {
		if (exitOnClose) {
			activity.finish();
		}
	}

	/**
	 * getMethod finds only public no-argument methods; any lookup or invocation failure becomes a
	 * RuntimeException, which on the walking thread ends that walk.
	 */
	private static Object call(Object adapter, String method) {
		try {
			return adapter.getClass().getMethod(method).invoke(adapter);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
