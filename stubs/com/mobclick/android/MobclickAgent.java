package com.mobclick.android;

import android.content.Context;

/** SKELETON stand-in for the analytics agent. */
public class MobclickAgent {
	public static void onError(Context c) {}
	public static void setReportPolicy(int p) {}
	public static void onPause(Context c) {}
	public static void onResume(Context c) {}
}
