package device.compat;

import android.os.Build;

/**
 * Whether this device's WebView must draw in software: the WebView before Android 4.4 shows
 * article pages wrongly with hardware drawing, so the article screen switches to a software
 * layer when this is on.
 */
public class WebViewSoftwareLayer {
	public static boolean isEnabled() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
	}
}
