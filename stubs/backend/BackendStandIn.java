// Stand-in for the product's backend (https://<domain>/services/...): a small HTTPS server on this machine.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves every path the app calls, on port 443 of the hosts file's address, for the host names that the JVM's hosts file
 * (-Djdk.net.hosts.file) maps to this machine. At start it makes a self-signed certificate for those names and
 * makes the JVM trust it. Device registration, challenges, sessions, request signatures, guest tokens, resource
 * versions and reports are handled from the requests; nothing is canned.
 */
public final class BackendStandIn extends NanoHTTPD {
    /** One handled request: what the app sent and how the server judged it. */
    public static final class Handled {
        public final String host, path, signedBy, body;
        /** The request headers, names in lower case. */
        public final Map<String, String> headers;

        Handled(String host, String path, String signedBy, String body, Map<String, String> headers) {
            this.host = host; this.path = path; this.signedBy = signedBy; this.body = body;
            this.headers = new LinkedHashMap<>(headers);
        }
    }

    public static final class Device { public String installId; public PublicKey publicKey; public String publicKeyText; }
    static final class Challenge { String deviceId, installId, value; long expiresAt; }
    public static final class Session { public String deviceId; public byte[] key; public long expiresAt; }
    static final class Site { String version; Map<String, String> files; Map<String, String> previous; String previousVersion; int updateType; }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    final Map<String, Challenge> challenges = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, String> fcmTokens = new ConcurrentHashMap<>();
    public final List<JsonObject> riskReports = new CopyOnWriteArrayList<>();
    public final List<JsonObject> attributions = new CopyOnWriteArrayList<>();
    public final List<Handled> requests = new CopyOnWriteArrayList<>();
    final Map<String, Site> sites = new ConcurrentHashMap<>();
    /** Host names that answer 502 (a domain that is reachable but broken). */
    public final List<String> brokenHosts = new CopyOnWriteArrayList<>();
    /** Backup API domains served, encrypted, as the remote config. */
    public volatile List<String> backupDomains = new ArrayList<>();
    /** When set, a guest login is refused until it carries a human-verification token (cfToken). */
    public volatile boolean requireVerification;
    private final List<String> usedVerificationTokens = new CopyOnWriteArrayList<>();

    public BackendStandIn(String address) {
        super(address, 443);
    }

    /** Starts the server for the host names of the JVM's hosts file and makes the JVM trust its certificate. */
    public static BackendStandIn startForHostsFile() throws Exception {
        List<String> names = new ArrayList<>();
        String address = "127.0.0.1";
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile != null) {
            for (String line : Files.readAllLines(Paths.get(hostsFile))) {
                String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
                if (parts.length > 1) address = parts[0];
                for (int i = 1; i < parts.length; i++) names.add(parts[i]);
            }
        }
        HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("backend stand-in");
        for (String name : names) builder.addSubjectAlternativeName(name);
        HeldCertificate certificate = builder.build();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", certificate.certificate());
        File trustFile = File.createTempFile("backend-trust", ".p12");
        trustFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        BackendStandIn backend = new BackendStandIn(address);
        backend.makeSecure(server.sslContext().getServerSocketFactory(), null);
        backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return backend;
    }

    /** Publishes a version of an offline site package (resource type = the package's name). */
    public void publishSite(String resourceType, String version, Map<String, String> files) {
        publishSite(resourceType, version, files, 0);
    }

    /** updateType 1: the app applies the package at once and tells the page ("resourceUpdated"). */
    public void publishSite(String resourceType, String version, Map<String, String> files, int updateType) {
        Site old = sites.get(resourceType);
        Site site = new Site();
        site.version = version;
        site.updateType = updateType;
        site.files = new LinkedHashMap<>(files);
        if (old != null) { site.previous = old.files; site.previousVersion = old.version; }
        sites.put(resourceType, site);
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            String host = String.valueOf(session.getHeaders().get("host")).replaceAll(":\\d+$", "");
            byte[] body = readBody(session);
            if (brokenHosts.contains(host)) return plain(BAD_GATEWAY, "bad gateway");
            String uri = session.getUri();
            if (!uri.startsWith("/services/")) return serveStatic(host, uri, session.getMethod());
            String path = uri.substring("/services".length());
            String sessionId = session.getHeaders().get("x-device-session-id");
            String signedBy = sessionId == null ? null : verifySignature(sessionId, session, path, body);
            requests.add(new Handled(host, path, signedBy, text(body), session.getHeaders()));
            if (sessionId != null && signedBy == null) return json(Response.Status.UNAUTHORIZED, error(401, "device_session_invalid"));
            JsonObject in = body.length == 0 ? new JsonObject() : JsonParser.parseString(text(body)).getAsJsonObject();
            return json(Response.Status.OK, handleApi(host, path, in, session.getHeaders().get("authorization")));
        } catch (Exception e) {
            return plain(Response.Status.INTERNAL_ERROR, String.valueOf(e));
        }
    }

    /** No gzip for a HEAD answer: NanoHTTPD would write an empty gzip stream after it and spoil the kept-alive connection. */
    @Override
    protected boolean useGzipWhenAccepted(Response r) {
        return r.getRequestMethod() != Method.HEAD && super.useGzipWhenAccepted(r);
    }

    private JsonObject handleApi(String host, String path, JsonObject in, String authorization) throws Exception {
        switch (path) {
            case "/user/auth/v1/device/init": {
                Device device = new Device();
                device.installId = str(in, "install_id");
                device.publicKeyText = str(in, "public_key");
                device.publicKey = parsePublicKey(device.publicKeyText);
                if (device.publicKey == null) return error(1002, "invalid_public_key");
                devices.put(str(in, "device_id"), device);
                JsonObject data = new JsonObject();
                data.addProperty("device_id", str(in, "device_id"));
                data.addProperty("install_id", device.installId);
                data.addProperty("status", "registered");
                data.addProperty("verified", true);
                return ok(data);
            }
            case "/user/auth/v1/device/challenge": {
                Device device = devices.get(str(in, "device_id"));
                if (device == null || !device.installId.equals(str(in, "install_id"))) return error(1001, "device_not_found");
                Challenge challenge = new Challenge();
                challenge.deviceId = str(in, "device_id");
                challenge.installId = device.installId;
                challenge.value = token(24);
                challenge.expiresAt = System.currentTimeMillis() + 120_000L;
                String challengeId = UUID.randomUUID().toString();
                challenges.put(challengeId, challenge);
                JsonObject data = new JsonObject();
                data.addProperty("device_id", challenge.deviceId);
                data.addProperty("challenge_id", challengeId);
                data.addProperty("challenge", challenge.value);
                data.addProperty("expires_in", 120);
                return ok(data);
            }
            case "/user/auth/v1/device/session": {
                String deviceId = str(in, "device_id");
                Device device = devices.get(deviceId);
                if (device == null) return error(1001, "device_not_found");
                Challenge challenge = challenges.remove(str(in, "challenge_id"));
                if (challenge == null || !challenge.deviceId.equals(deviceId) || !challenge.value.equals(str(in, "challenge"))
                        || challenge.expiresAt < System.currentTimeMillis()) return error(1003, "challenge_invalid");
                // signed text: device id, install id, challenge and the timestamp in seconds
                String signed = deviceId + challenge.installId + challenge.value + in.get("timestamp").getAsLong();
                if (!verify(device.publicKey, signed, str(in, "signature"))) return error(1004, "invalid_signature");
                Session session = new Session();
                session.deviceId = deviceId;
                session.key = new byte[32];
                random.nextBytes(session.key);
                session.expiresAt = System.currentTimeMillis() + 3600_000L;
                String sessionId = UUID.randomUUID().toString();
                sessions.put(sessionId, session);
                JsonObject data = new JsonObject();
                data.addProperty("device_session_id", sessionId);
                data.addProperty("session_key", Base64.getEncoder().encodeToString(session.key));
                data.addProperty("expires_in", 3600);
                return ok(data);
            }
            case "/user/auth/v1/guest/login": {
                String cfToken = str(in, "cfToken");
                if (requireVerification) {
                    if (cfToken == null || cfToken.isEmpty()) return error(1010, "human_verification_required");
                    if (usedVerificationTokens.contains(cfToken)) return error(1011, "verification_token_used");
                    usedVerificationTokens.add(cfToken);
                }
                String accessToken = token(32);
                String uid = String.valueOf(100000 + accessTokens.size());
                accessTokens.put(accessToken, uid);
                JsonObject data = new JsonObject();
                data.addProperty("accessToken", accessToken);
                data.addProperty("loginStatus", 1);
                data.addProperty("uid", uid);
                data.addProperty("routePath", "/home");
                return ok(data);
            }
            case "/user/v1/user/fcmToken/bind": {
                String uid = authorization == null ? null : accessTokens.get(authorization);
                if (uid == null) return error(401, "not_logged_in");
                fcmTokens.put(uid, str(in, "fcmToken"));
                return ok(null);
            }
            case "/risk/collect":
                riskReports.add(in);
                return ok(null);
            case "/user/attribution/v1/confirm-user-fb": {
                attributions.add(in);
                JsonObject data = new JsonObject();
                data.addProperty("activity", "confirm");
                data.addProperty("message", "fbKey " + str(in, "fbKey") + " confirmed");
                data.addProperty("routePath", "/home");
                return ok(data);
            }
            case "/hall/resource/v1/resource-upgrade": {
                String type = str(in, "resource_type");
                Site site = sites.get(type);
                if (site == null) return error(404, "resource_not_found");
                String have = str(in, "resource_version");
                JsonObject data = new JsonObject();
                data.addProperty("release_version", site.version);
                data.addProperty("download_link", "https://" + host + "/packages/" + type + "/" + site.version + ".zip");
                boolean delta = have != null && have.equals(site.previousVersion) && !have.equals(site.version);
                data.addProperty("delta_download_link", delta ? "https://" + host + "/packages/" + type + "/" + have + "-" + site.version + ".zip" : "");
                data.addProperty("update_type", site.updateType);
                data.addProperty("cache_address", "https://" + type + "/");
                return ok(data);
            }
            default:
                return error(404, "unknown_path " + path);
        }
    }

    private Response serveStatic(String host, String uri, Method method) throws Exception {
        if (uri.equals("/favicon.ico") || uri.equals("/health") || uri.equals("/")) {
            return plain(Response.Status.OK, method == Method.HEAD ? "" : "ok " + host);
        }
        // DomainManager's remote config (https://cdn.example/prod/app-test.json)
        if (uri.equals("/prod/app-test.json")) return plain(Response.Status.OK, encryptConfig(gson.toJson(backupDomains)));
        if (uri.startsWith("/packages/") && uri.endsWith(".zip")) {
            String[] parts = uri.substring("/packages/".length(), uri.length() - 4).split("/");
            Site site = parts.length == 2 ? sites.get(parts[0]) : null;
            if (site == null) return plain(Response.Status.NOT_FOUND, "no package");
            Map<String, String> files = new LinkedHashMap<>();
            if (parts[1].equals(site.version)) files.putAll(site.files);
            else if (parts[1].equals(site.previousVersion + "-" + site.version)) {
                for (Map.Entry<String, String> e : site.files.entrySet()) {
                    if (!e.getValue().equals(site.previous.get(e.getKey()))) files.put(e.getKey(), e.getValue());
                }
            } else return plain(Response.Status.NOT_FOUND, "no such version");
            return bytes("application/zip", zip(files));
        }
        if (uri.startsWith("/downloads/") && uri.endsWith(".apk")) {
            // an APK of a real one's size (its code random letters), so that a download reports its progress
            StringBuilder code = new StringBuilder();
            new java.util.Random(uri.hashCode()).ints(8_000_000, 'a', 'z' + 1).forEach(c -> code.append((char) c));
            byte[] apk = zip(Map.of("AndroidManifest.xml", "<manifest package=\"com.welvitra.dynamicdisk\" versionName=\"2.0.0\"/>",
                    "classes.dex", code.toString()));
            return bytes("application/vnd.android.package-archive", apk);
        }
        return plain(Response.Status.NOT_FOUND, "not found");
    }

    /** Returns the device id whose session signed the request, or null when the signature does not hold. */
    private String verifySignature(String sessionId, IHTTPSession request, String path, byte[] body) throws Exception {
        Session session = sessions.get(sessionId);
        if (session == null || session.expiresAt < System.currentTimeMillis()) return null;
        Map<String, String> h = request.getHeaders();
        String bodyHash = hex(MessageDigest.getInstance("SHA-256").digest(body));
        if (!bodyHash.equals(h.get("x-device-body-sha256"))) return null;
        String query = request.getQueryParameterString() == null ? "" : request.getQueryParameterString();
        String canonical = String.join("\n", request.getMethod().name(), path, query,
                String.valueOf(h.get("x-device-timestamp")), String.valueOf(h.get("x-device-nonce")), bodyHash);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(session.key, "HmacSHA256"));
        String expected = hex(mac.doFinal(canonical.getBytes(StandardCharsets.UTF_8)));
        return expected.equals(h.get("x-device-signature")) ? session.deviceId : null;
    }

    /** The config format crypto.ConfigCipher decrypts: Base64 of IV(16) || AES-128/CBC/PKCS5 ciphertext. */
    private String encryptConfig(String json) throws Exception {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(crypto.ConfigCipher.KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + data.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(data, 0, out, 16, data.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static PublicKey parsePublicKey(String base64) {
        if (base64 == null) return null;
        for (String algorithm : new String[]{"EC", "RSA"}) {
            try {
                return KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64)));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static boolean verify(PublicKey key, String text, String signatureBase64) {
        try {
            Signature signature = Signature.getInstance(key.getAlgorithm().equals("EC") ? "SHA256withECDSA" : "SHA256withRSA");
            signature.initVerify(key);
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getMimeDecoder().decode(signatureBase64));
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] readBody(IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
        new DataInputStream(session.getInputStream()).readFully(body);
        return body;
    }

    static byte[] zip(Map<String, String> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private JsonObject ok(JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "");
        out.add("data", data);
        return out;
    }

    private JsonObject error(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }

    private Response json(Response.Status status, JsonObject body) {
        return newFixedLengthResponse(status, "application/json", gson.toJson(body));
    }

    private static final Response.IStatus BAD_GATEWAY = new Response.IStatus() {
        public String getDescription() { return "502 Bad Gateway"; }
        public int getRequestStatus() { return 502; }
    };

    private static Response plain(Response.IStatus status, String text) {
        return newFixedLengthResponse(status, "text/plain", text);
    }

    private static Response bytes(String mime, byte[] data) {
        return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(data), data.length);
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : null;
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
