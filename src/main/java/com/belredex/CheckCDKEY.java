/*
 * Callback reporting a failed check, or success with a session and access token.
 */
package com.belredex;

public interface CheckCDKEY {
	
	public void failed();
	public void success(String session, String accessToken);
	
}
