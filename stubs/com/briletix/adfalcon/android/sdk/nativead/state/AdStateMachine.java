// Stand-in for the ad SDK's missing AdStateMachine: keeps an ad's state (none at first) and its last error.
package com.briletix.adfalcon.android.sdk.nativead.state;

import com.briletix.adfalcon.android.sdk.error.AdErrorCode;
import com.briletix.adfalcon.android.sdk.nativead.AdState;
import com.briletix.adfalcon.android.sdk.nativead.context.AdContext;

public class AdStateMachine {
	private AdState state = AdState.none;
	private String errorMessage;
	private AdErrorCode errorCode;

	public AdStateMachine(AdContext context) {
	}

	public AdState getState() {
		return state;
	}

	public void setState(AdState state, String errorMessage, AdErrorCode errorCode) {
		this.state = state;
		this.errorMessage = errorMessage;
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public AdErrorCode getErrorCode() {
		return errorCode;
	}
}
