package com.github.belretro.android.libs.undergarment;

/** Resource IDs for the Undergarment library (decor_shadow). */
public final class R {
	public static final class drawable {
		public static final int decor_shadow = 2130837558;
	}
}
