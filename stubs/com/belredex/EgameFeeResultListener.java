package com.belredex;

/**
 * Stand-in for the billing module's result listener.
 */
public interface EgameFeeResultListener {

	public void egameFeeSucceed(int gameUserId, String feeMoney, EgameFeeChannel feeChannel);
	public void egameFeeCancel();
	public void egameFeeFailed();
	public void egameFeeSmsSendSucceed(int gameUserId, String feeMoney, EgameFeeChannel feeChannel);
}
