// Stand-in for the app's backend: the download of a new release's installer (tests only).
package com.elveza.android.stub;

/**
 * Serves the installer that the update check offers (the DownloadUrl of ConfigHandler's upgrade
 * entry, /download/APP_VERSION.apk): the update check asks for it to learn its size before it
 * offers the update. The body stands in for the package; only its length matters here.
 */
public class UpdateHandler {
    /** The installer's bytes as served; a test may empty it to make the download unavailable. */
    public volatile String installer = "PK-stand-in-installer";

    public UpdateHandler(StubServer server) {
        String version = server.area(ConfigHandler.class).latestVersionName;
        for (String app : ConfigHandler.APP_NAMES) {
            server.on("/download/" + app + "_" + version + ".apk", this::download);
        }
    }

    String download(StubRequest request) {
        if (installer.isEmpty()) {
            throw new IllegalStateException("installer withdrawn");
        }
        return installer;
    }
}
