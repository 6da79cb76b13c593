/*
 * Same task as GetRedeemAward. Only name changes: it is set after super() returns, so it already
 * holds "Claim Awards" before the task runs.
 */
package com.aldavik.asynctask;

import android.widget.TextView;

import com.obvilia.sanjeevkapoor.UserProfile;

/**
 * Claiming awards: GetRedeemAward's task, its browser titled for claims.
 */
public class GetClaimAward extends GetRedeemAward {

	public GetClaimAward(UserProfile context, TextView claimAwards) {
		super(context, claimAwards);
		name = "Claim Awards";
	}
}
