/* Stand-in for the QuickSDK SDK, which no registry serves: one order that the game asks to pay. */
package com.quicksdk.entity;

public class OrderInfo {
	private String cpOrderID;
	private String goodsName;
	private int count;
	private double amount;
	private String goodsID;
	private String extrasParams;
	private String goodsDesc;
	private String callbackUrl;

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getCpOrderID() {
		return cpOrderID;
	}

	public int getCount() {
		return count;
	}

	public double getAmount() {
		return amount;
	}

	public String getGoodsID() {
		return goodsID;
	}

	public String getExtrasParams() {
		return extrasParams;
	}
}
