package com.mobclick.android;

import android.content.Context;

/** Stand-in for the MobclickAgent analytics library: every call records and sends nothing. */
public class MobclickAgent {
	public static void onError(Context c) {}
	public static void setReportPolicy(int p) {}
	public static void onPause(Context c) {}
	public static void onResume(Context c) {}
}
