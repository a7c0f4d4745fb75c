/*
 * Runs FORCE_UPDATE downloads against a local HttpServer on a free loopback port and checks the
 * progress, permission and upgrade callbacks, the notification and the installer intent;
 * INSTALL_APK is called directly. The set-up builds a zip with one 20000-byte AndroidManifest.xml
 * entry as the APK body and serves it normally and without a length, beside an HTML page and a
 * 404. The download runs on another thread, so await() alternates sleeping and idling until its
 * condition holds. The package manager's install-permission flag decides whether the permission
 * callback is sent or the installer is started.
 */
package com.prinefen.fish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** FORCE_UPDATE against a local HTTP server, and INSTALL_APK. */
public class UpdateTest extends AppCase {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // FileProvider keeps its roots per process; each Robolectric test has new folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false); // outlives a test too
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        // The APK body is a real zip; /page.apk, which is not one, is the case the download must
        // reject.
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[20000]);
        }
        // Port 0 lets the system choose a free port; forceUpdate reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/app.apk", 200, apk.toByteArray());
        serve("/chunked.apk", 200, apk.toByteArray());
        serve("/page.apk", 200, "<html>moved</html>".getBytes("UTF-8"));
        serve("/gone.apk", 404, "not found".getBytes("UTF-8"));
        server.start();
    }

    private void serve(String path, int status, byte[] body) {
        // Each body goes out in one write; with length 0 HttpServer uses chunked encoding, so the
        // downloader learns no total size.
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(status, path.equals("/chunked.apk") ? 0 : body.length); // 0: no length sent
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stop() {
        // Stops with no delay for open exchanges.
        server.stop(0);
    }

    /** Lets the download thread run, and the main looper after it, until done or five seconds pass. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms give the five-second cap; on timeout it returns quietly and the
        // caller's asserts fail instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private void forceUpdate(String path, BooleanSupplier done) throws InterruptedException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // FORCE_UPDATE answers 0 at once while the download continues, hence the wait.
        assertEquals(0, code(call("FORCE_UPDATE", "{\"arg0\":\"" + url + "\"}")));
        await(done);
    }

    @Test
    public void downloadedApkAsksForInstallPermissionOrInstalls() throws Exception {
        // Without install permission the saved file's path is sent in CALLBACK_INSTALL_PERMISSION;
        // it must be appNew.apk and not empty.
        forceUpdate("/app.apk", () -> lastJs("CALLBACK_INSTALL_PERMISSION") != null);
        JsonObject permission = lastJs("CALLBACK_INSTALL_PERMISSION");
        String apk = str(permission, "arg0");
        assertTrue(apk.endsWith("/appNew.apk") && new File(apk).length() > 0);
        JsonObject progress = lastJs("CALLBACK_DOWNLOADPROGRESS");
        // The last progress message has arg0 equal to arg1, the total, so the download reached its
        // full length.
        assertEquals(str(progress, "arg1"), str(progress, "arg0"));
        assertNull(lastJs("CALLBACK_UPGRADE"));

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // With permission granted, the same download starts a VIEW intent through the app's
        // fileprovider authority instead.
        forceUpdate("/app.apk", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("com.game.survive.huawei.fileprovider", installer.getData().getAuthority());
    }

    @Test
    public void downloadOfUnknownLengthShowsNoNegativePercent() throws Exception {
        forceUpdate("/chunked.apk", () -> lastJs("CALLBACK_INSTALL_PERMISSION") != null);
        // With no length the total is reported as -1, yet the notification must show neither a
        // negative percent text nor a negative progress value.
        assertEquals("-1", str(lastJs("CALLBACK_DOWNLOADPROGRESS"), "arg1"));
        Notification shown = activity.notificationBuilder.build();
        assertFalse(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("-"));
        assertTrue(shown.extras.getInt(Notification.EXTRA_PROGRESS) >= 0);
    }

    @Test
    public void failedDownloadOrNonApkSendsUpgrade() throws Exception {
        // A 404 sends one upgrade callback; the HTML page sends a second, still after progress
        // messages, and neither leads to a permission callback.
        forceUpdate("/gone.apk", () -> lastJs("CALLBACK_UPGRADE") != null);
        assertEquals(1, js("CALLBACK_UPGRADE").size());
        forceUpdate("/page.apk", () -> js("CALLBACK_UPGRADE").size() == 2);
        assertEquals(2, js("CALLBACK_UPGRADE").size());
        assertNotNull(lastJs("CALLBACK_DOWNLOADPROGRESS"));
        assertNull(lastJs("CALLBACK_INSTALL_PERMISSION"));
    }

    @Test
    public void installApkOpensSettingFirstWithoutPermission() {
        String path = app.getExternalFilesDir("Download") + "/appNew.apk";
        call("INSTALL_APK", "{\"arg0\":\"" + path + "\"}");
        // Without permission only the unknown-sources settings screen opens; no installer follows
        // it.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        call("INSTALL_APK", "{\"arg0\":\"" + path + "\"}");
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // With permission the APK goes to the installer with the package-archive type as a content
        // URI, not a file URI.
        assertFalse(installer.getData().toString().startsWith("file:"));
    }
}
