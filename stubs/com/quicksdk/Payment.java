/*
 * Stand-in for the QuickSDK SDK's billing, which no registry serves. Every order answers unpaid
 * unless a test's own call to setPays(true) lets it pay.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	private boolean pays;
	private int sdkOrders;
	private OrderInfo orderInfo;
	private GameRoleInfo gameRoleInfo;

	public static Payment getInstance() {
		return instance;
	}

	/**
	 * Answers at once with no payment screen, unlike QuickSDK.
	 */
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		this.orderInfo = orderInfo;
		this.gameRoleInfo = gameRoleInfo;
		if (pays) {
			sdkOrders++;
			QuickSDK.getInstance().getPayNotifier().onSuccess("standin-" + sdkOrders,
					orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		} else {
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
		}
	}

	public void setPays(boolean pays) {
		this.pays = pays;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}
}
