package com.welvitra.come.services;

import app.admin.AdminLinkFactory;
import app.admin.AdminLinkInfo;
import app.server.AdminLog;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.bridge2.NetworkUtils;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;


import app.text.StringUtils;

import admin.AdminRouter;

public final class HttpServerService extends Service {
    public AdminRouter server;

    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        String model = Build.MODEL.toLowerCase(Locale.ROOT);
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String product = Build.PRODUCT.toLowerCase(Locale.ROOT);
        return StringUtils.contains(fingerprint, "generic", false)
                || StringUtils.contains(fingerprint, "emulator", false)
                || StringUtils.contains(model, "sdk", false)
                || StringUtils.contains(model, "emulator", false)
                || StringUtils.contains(manufacturer, "genymotion", false)
                || StringUtils.contains(product, "sdk", false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (this.server == null) {
            try {
                AdminRouter httpServer = new AdminRouter(this);
                httpServer.start();
                this.server = httpServer;
                AdminLinkInfo link = AdminLinkFactory.create();
                String activeIp = NetworkUtils.getActiveNetworkIpAddress(this);
                if (activeIp == null && (activeIp = NetworkUtils.getLocalIpv4Address()) == null) {
                    activeIp = "PHONE_IP";
                }
                String emulatorHint = isEmulator()
                        ? " emulatorHostAccess='adb forward tcp:8080 tcp:8080' hostUrl=http://127.0.0.1:8080/admin?token=" + link.token
                        : "";
                AdminLog.info("HttpServerService", "Server started adminUrl=http://" + activeIp + ":8080/admin?token=" + link.token + emulatorHint + " expiresAt=" + link.expiresAt);
            } catch (Exception e) {
                AdminLog.log("E", "HttpServerService",
                        "Failed to start server " + e.getClass().getSimpleName() + ": " + e.getMessage());
                Log.e("HttpServerService", "Failed to start server", e);
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        AdminRouter httpServer = this.server;
        if (httpServer != null) {
            try {
                // Close the listening socket and every open connection, then wait for the listener thread
                httpServer.stop();
            } catch (Exception e) {
                Logger.getLogger(NanoHTTPD.class.getName()).log(Level.SEVERE, "Could not stop all connections", e);
            }
        }
        this.server = null;
        AdminLog.info("HttpServerService", "Server stopped");
        super.onDestroy();
    }
}
