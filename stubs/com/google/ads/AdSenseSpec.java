package com.google.ads;

/** Stand-in for the AdSense ad request: holds nothing; no ad is ever fetched. */
public class AdSenseSpec {
	public enum AdType { TEXT }

	public AdSenseSpec(String clientId) {}
	public AdSenseSpec setCompanyName(String s) { return this; }
	public AdSenseSpec setAppName(String s) { return this; }
	public AdSenseSpec setKeywords(String s) { return this; }
	public AdSenseSpec setChannel(String s) { return this; }
	public AdSenseSpec setAdType(AdType t) { return this; }
	public AdSenseSpec setAdTestEnabled(boolean b) { return this; }
}
