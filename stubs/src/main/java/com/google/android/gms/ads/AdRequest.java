package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: it carries nothing, since the stand-ins fetch no ads. */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
