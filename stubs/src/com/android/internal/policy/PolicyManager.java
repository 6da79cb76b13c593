// Stand-in for Android 4's com.android.internal.policy.PolicyManager, which later Android removed:
// makes the platform's PhoneWindow directly.
package com.android.internal.policy;

import android.content.Context;
import android.view.Window;

public class PolicyManager {
	public static Window makeNewWindow(Context context) {
		return new PhoneWindow(context);
	}
}
