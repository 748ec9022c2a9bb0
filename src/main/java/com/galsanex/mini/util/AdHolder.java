/*
 * Holds a single public AdView reference, set by its creator.
 */
package com.galsanex.mini.util;

import com.google.android.gms.ads.AdView;

public class AdHolder {
	public AdView adView;
}
