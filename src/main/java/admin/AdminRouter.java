package admin;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.bridge.DeviceIntegrityProbe;

import app.reference.BoundFunctionReference;

import app.functions.BridgeEventHandler;
import app.functions.Getter;

import app.collections.ListOps;

import app.common.CommonUtils;

import app.admin.AdminLinkFactory;

import kotlin.text.Charsets;
import app.text.StringUtils;

import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response.Status;

import app.upload.TempFileFactory;

import app.util.ListUtils;

import com.welvitra.come.services.HttpServerService;

import collect.MapFactory;

import kotlin.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Admin panel HTTP server: routes requests to their handlers and checks the
 * admin token for protected actions.
 */
public final class AdminRouter extends NanoHTTPD {
    public final HttpServerService service;
    public final DeviceIntegrityProbe router;
    public final Gson gson;

    public AdminRouter(HttpServerService service) {
        super(8080);
        setTempFileManagerFactory(new TempFileFactory());
        this.service = service;
        this.router = new DeviceIntegrityProbe(18);
        this.gson = new Gson();
        this.router.registerRoute(Method.GET, "/admin", new BoundFunctionReference(1, this, AdminRouter.class, "handleAdminPage", "handleAdminPage(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 6));
        this.router.registerRoute(Method.GET, "/admin/", new BoundFunctionReference(1, this, AdminRouter.class, "handleAdminPage", "handleAdminPage(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 7));
        this.router.registerRoute(Method.GET, "/admin.js", new BoundFunctionReference(1, this, AdminRouter.class, "handleAdminScript", "handleAdminScript(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 8));
        this.router.registerRoute(Method.GET, "/admin.css", new BoundFunctionReference(1, this, AdminRouter.class, "handleAdminStyle", "handleAdminStyle(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 9));
        this.router.registerRoute(Method.GET, "/api/status", new BoundFunctionReference(1, this, AdminRouter.class, "handleStatus", "handleStatus(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 10));
        this.router.registerRoute(Method.GET, "/api/logs", new BoundFunctionReference(1, this, AdminRouter.class, "handleLogs", "handleLogs(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 11));
        this.router.registerRoute(Method.POST, "/api/token/refresh", new BoundFunctionReference(1, this, AdminRouter.class, "handleRefreshToken", "handleRefreshToken(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 12));
        this.router.registerRoute(Method.POST, "/api/config/domain", new BoundFunctionReference(1, this, AdminRouter.class, "handleDomainOverride", "handleDomainOverride(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 13));
        this.router.registerRoute(Method.POST, "/api/config/entry-url", new BoundFunctionReference(1, this, AdminRouter.class, "handleEntryUrlOverride", "handleEntryUrlOverride(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 14));
        this.router.registerRoute(Method.POST, "/api/reload", new BoundFunctionReference(1, this, AdminRouter.class, "handleReload", "handleReload(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 3));
        this.router.registerRoute(Method.POST, "/api/reset", new BoundFunctionReference(1, this, AdminRouter.class, "handleReset", "handleReset(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 4));
        this.router.registerRoute(Method.POST, "/upload", new BoundFunctionReference(1, this, AdminRouter.class, "handleUploadRequest", "handleUploadRequest(Lfi/iki/elonen/NanoHTTPD$IHTTPSession;)Lfi/iki/elonen/NanoHTTPD$Response;", 0, 0, 5));
    }

    // Answers preflight requests, dispatches by method and path, and tells
    // a wrong method apart from an unknown path.
    @Override
    public final Response serve(IHTTPSession session) {
        Object errorResponse;
        DeviceIntegrityProbe router = this.router;
        if (Method.OPTIONS == session.getMethod()) {
            Response response = NanoHTTPD.newFixedLengthResponse(Status.OK, "text/plain", (String) null);
            router.applyHeaders(response);
            return response;
        }

        Map routes = (Map) router.primary;
        Map inner = (Map) routes.get(session.getMethod());
        BridgeEventHandler handler = inner == null ? null : (BridgeEventHandler) inner.get(session.getUri());

        if (handler != null) {
            try {
                return (Response) handler.handle(session);
            } catch (Exception e) {
                return router.textResponse(Status.INTERNAL_ERROR, "Handler Error: " + e.getMessage());
            }
        }

        if (!routes.isEmpty()) {
            Iterator routeIterator = routes.entrySet().iterator();
            boolean allowed = false;

            while (true) {
                if (routeIterator.hasNext()) {
                    Entry entry = (Entry) routeIterator.next();
                    if (!((Map) entry.getValue()).containsKey(session.getUri())) {
                        continue;
                    }

                    allowed = true;
                }

                if (allowed) {
                    errorResponse = router.textResponse(Status.METHOD_NOT_ALLOWED, "Method Not Allowed");
                } else {
                    errorResponse = router.textResponse(Status.NOT_FOUND, "Not Found");
                }
                break;
            }
        } else {
            errorResponse = router.textResponse(Status.NOT_FOUND, "Not Found");
        }

        return (Response) errorResponse;
    }

    public final Response requireAdminToken(IHTTPSession session, Getter body) {
        // Header token first, then the "token" query parameter.
        String token = (String) session.getHeaders().get("x-admin-token");
        if (token == null) {
            List tokens = (List) session.getParameters().get("token");
            if (tokens != null) {
                token = (String) ListOps.firstOrNull(tokens);
            } else {
                token = null;
            }
        }
        long now = System.currentTimeMillis();
        boolean valid = false;
        if (token != null && !StringUtils.isBlank(token)) {
            synchronized (AdminLinkFactory.lock) {
                if (token.equals(AdminLinkFactory.token) && now < AdminLinkFactory.tokenExpiresAt) {
                    valid = true;
                }
            }
        }
        if (!valid) {
            return this.router.jsonResponse(null, HttpURLConnection.HTTP_UNAUTHORIZED, "Invalid or expired token", Status.UNAUTHORIZED);
        } else {
            try {
                return (Response) body.get();
            } catch (IllegalArgumentException iae) {
                String msg = iae.getMessage();
                return this.router.jsonResponse(null, HttpURLConnection.HTTP_BAD_REQUEST, msg != null ? msg : "Bad request", Status.BAD_REQUEST);
            }
        }
    }

    // Reads a query parameter, falling back to the JSON request body.
    public final String getParam(IHTTPSession session, String key) {
        List values = (List) session.getParameters().get(key);
        if (values != null) {
            String value = (String) ListOps.firstOrNull(values);
            if (value != null) {
                return value;
            }
        }

        HashMap files = new HashMap<>();
        try { session.parseBody(files); } catch (Exception e) { throw rethrow(e); }
        String payload = (String) files.get("postData");
        String postData = payload != null ? payload : "";
        if (!StringUtils.isBlank(postData)) {
            Object parsed = this.gson.fromJson(postData, TypeToken.get(Map.class));
            Object raw = ((Map) parsed).get(key);
            String value;
            if (raw != null) {
                value = raw.toString();
            } else {
                value = null;
            }
            if (value != null) {
                return value;
            }
        }
        return "";
    }

    public final Response serveAsset(String path, String mime) {
        try {
            InputStream stream = this.service.getAssets().open(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8 * 1024);
            String text;
            try {
                text = ListUtils.readText(reader);
            } catch (Throwable readError) {
                try {
                    throw readError;
                } finally {
                    CommonUtils.closeFinally(reader, readError);
                }
            }
            reader.close();
            DeviceIntegrityProbe router = this.router;
            Response response = NanoHTTPD.newFixedLengthResponse(Status.OK, mime, text);
            router.applyHeaders(response);
            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Response handleAdminPage(IHTTPSession session) {
        return requireAdminToken(session, () -> serveAsset("admin.html", "text/html"));
    }

    public final Response handleAdminScript(IHTTPSession session) {
        return requireAdminToken(session, () -> serveAsset("admin.js", "application/javascript"));
    }

    public final Response handleAdminStyle(IHTTPSession session) {
        return requireAdminToken(session, () -> serveAsset("admin.css", "text/css"));
    }

    public final Response handleStatus(IHTTPSession session) {
        return requireAdminToken(session, new AdminAction(this, 4));
    }

    public final Response handleLogs(IHTTPSession session) {
        return requireAdminToken(session, new AdminAction(this, 1));
    }

    public final Response handleRefreshToken(IHTTPSession session) {
        return requireAdminToken(session, new AdminAction(this, 3));
    }

    public final Response handleReload(IHTTPSession session) {
        return requireAdminToken(session, new AdminAction(this, 2));
    }

    public final Response handleReset(IHTTPSession session) {
        return requireAdminToken(session, new AdminAction(this, 0));
    }

    public final Response handleDomainOverride(IHTTPSession session) {
        return requireAdminToken(session, new OverrideAction(this, session, 1));
    }

    public final Response handleEntryUrlOverride(IHTTPSession session) {
        return requireAdminToken(session, new OverrideAction(this, session, 0));
    }

    // Stores the multipart "file" field in the app's files/uploads folder.
    public final Response handleUploadRequest(IHTTPSession session) {
        return requireAdminToken(session, () -> {
            HashMap<String, String> files = new HashMap<>();
            try {
                session.parseBody(files);
                String temp = files.get("file");
                List names = (List) session.getParameters().get("file");
                if (temp == null || names == null) {
                    throw new IllegalArgumentException("No file uploaded");
                }
                File target = new File(new File(this.service.getFilesDir(), "uploads"), new File((String) names.get(0)).getName());
                target.getParentFile().mkdirs();
                Files.copy(new File(temp).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return DeviceIntegrityProbe.successResponse(this.router, MapFactory.mapOf(new Pair("name", target.getName()), new Pair("size", target.length())));
            } catch (Exception e) {
                throw rethrow(e);
            }
        });
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
