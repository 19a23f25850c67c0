// Stand-in for the ad / offer-wall / points SDK, which can't be had here: no online parameters,
// the ads only print what they would show, and the points balance is kept in memory.
package com.sj.flowers;

import android.content.Context;

public final class AppConnect {

	private static final String CURRENCY = "积分";

	private static AppConnect instance;

	private int points = 0;
	private boolean popAdReady = false;

	private AppConnect() {
	}

	public static synchronized AppConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void setCrashReport(boolean report) {
	}

	// No online parameters here: every key answers its default.
	public String getConfig(String key, String defaultValue) {
		return defaultValue;
	}

	public void initPopAd(Context context) {
		popAdReady = true;
	}

	public boolean hasPopAd(Context context) {
		return popAdReady;
	}

	public void showPopAd(Context context) {
		System.out.println("AppConnect: pop-up ad shown");
	}

	public void showOffers(Context context) {
		System.out.println("AppConnect: offer wall shown");
	}

	public synchronized void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public synchronized void awardPoints(int amount, UpdatePointsNotifier notifier) {
		points += amount;
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public synchronized void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed("需要" + amount + CURRENCY + "，当前" + points + CURRENCY);
			return;
		}
		points -= amount;
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public void close() {
		popAdReady = false;
	}
}
