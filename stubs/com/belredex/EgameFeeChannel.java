package com.belredex;

/**
 * Stand-in for the billing module's fee channel: how a fee was charged.
 */
public enum EgameFeeChannel {
	SMS
}
