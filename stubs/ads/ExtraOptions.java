// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads): only a field type of
// app.style.StyleOptions, so it carries nothing.
package ads;

public final class ExtraOptions {
}
