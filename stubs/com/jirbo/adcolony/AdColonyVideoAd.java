package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK: one video of a configured zone, played once. Show reports it
 * started, then shown and skipped at once, as a user who closes it.
 */
public class AdColonyVideoAd extends AdColonyAd {
	private final String zoneId;
	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public boolean isReady() {
		return !shown && AdColony.zones.contains(zoneId);
	}

	public void show() {
		if (isReady()) {
			shown = true;
			skipped = true;
			listener.onAdColonyAdStarted(this);
			listener.onAdColonyAdAttemptFinished(this);
		}
	}
}
