// Stand-in for the ad / offer-wall / points SDK's points callback, which can't be had here.
package com.sj.flowers;

public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
