// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads): only a field type of
// app.style.StyleOptions, so it carries nothing.
package com.google.android.gms.ads;

public final class VideoOptions {
}
