// Stand-in backend for the app's servers (which can't be had here): the in-memory data model behind
// StubBackend, loaded from stubs/data/backend.json, with sessions and the vehicles' movement over time.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    /** One signed-in client: its token, user, current captcha, video-server session and report downloads. */
    static final class Session {
        final String token;
        final JsonObject user;
        String captcha;
        String jsession;
        String downloadDay = "";
        int downloads;

        Session(String token, JsonObject user) {
            this.token = token;
            this.user = user;
        }
    }

    /** Where a vehicle is and what it does at one moment. */
    static final class Fix {
        double lat, lng, bearing, kmh;
        int status;          // 0 run, 1 stop, 2 park, 3 lost GPRS, 4 lost GPS, 5 over speed
        boolean moving;
        long since, until;   // epoch seconds of the current state's bounds (until may be Long.MAX_VALUE)
        double odometerM;    // unwrapped metres driven along the route
    }

    static final int CYCLE = 3600, DRIVE = 3000, SHORT_STOP = 180;
    static final double AMP = 0.25, PERIOD = 347.0;

    final JsonObject root;
    final long startSec = System.currentTimeMillis() / 1000L;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, JsonObject> vehicles = new LinkedHashMap<>();
    final Map<String, JsonObject> sims = new LinkedHashMap<>();
    final Map<Long, JsonObject> tenantsByGroup = new LinkedHashMap<>();
    final Map<Long, JsonObject> tenantsById = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Session> sessionsByJsession = new HashMap<>();
    private final Map<String, double[][]> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : arr("tenants")) {
            JsonObject t = e.getAsJsonObject();
            tenantsByGroup.put(t.get("GroupID").getAsLong(), t);
            tenantsById.put(t.get("TenantId").getAsLong(), t);
        }
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("Username").getAsString().toLowerCase(Locale.ROOT), u);
        }
        for (JsonElement e : arr("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            vehicles.put(v.get("VehicleID").getAsInt(), v);
        }
        for (JsonElement e : arr("sims")) {
            JsonObject s = e.getAsJsonObject();
            sims.put(s.get("Sim").getAsString(), s);
        }
        JsonObject r = root.getAsJsonObject("routes");
        for (String name : r.keySet()) {
            JsonArray pts = r.getAsJsonArray(name);
            double[][] p = new double[pts.size()][];
            for (int i = 0; i < p.length; i++) {
                JsonArray a = pts.get(i).getAsJsonArray();
                p[i] = new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()};
            }
            routes.put(name, p);
        }
    }

    JsonArray arr(String key) {
        JsonArray a = root.getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    long nowSec() {
        return System.currentTimeMillis() / 1000L;
    }

    // ---------------------------------------------------------------- sessions and roles

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append((char) ('0' + random.nextInt(10)));
        return sb.toString();
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static long longOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return (long) Double.parseDouble(e.getAsString());
        }
    }

    static double dblOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean isAdmin(JsonObject user) {
        return (intOf(user, "IsAdmin") == 1 && intOf(user, "IsManagement") == 1) || intOf(user, "IsSupper") == 1;
    }

    JsonObject tenantOf(JsonObject user) {
        return tenantsById.get(longOf(user, "TenantId"));
    }

    long groupOf(JsonObject user) {
        JsonObject t = tenantOf(user);
        return t != null ? longOf(t, "GroupID") : longOf(user, "GroupID");
    }

    boolean permitted(JsonObject user, int key) {
        JsonObject p = user.getAsJsonObject("permissions");
        return p != null && "1".equals(str(p, String.valueOf(key)));
    }

    /** The vehicles a user may see: every vehicle for an admin, the tenant's own otherwise. */
    List<JsonObject> scope(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        boolean admin = isAdmin(user);
        long group = groupOf(user);
        for (JsonObject v : vehicles.values()) {
            if (admin || longOf(v, "GroupID") == group) out.add(v);
        }
        return out;
    }

    JsonObject vehicleInScope(JsonObject user, int id) {
        JsonObject v = vehicles.get(id);
        if (v == null) return null;
        if (isAdmin(user) || longOf(v, "GroupID") == groupOf(user)) return v;
        return null;
    }

    JsonObject vehicleByPlate(String plate) {
        for (JsonObject v : vehicles.values()) {
            if (str(v, "RegistrationNo").equalsIgnoreCase(plate.trim())) return v;
        }
        return null;
    }

    JsonObject vehicleBySim(String sim) {
        for (JsonObject v : vehicles.values()) {
            if (str(v, "DevicePhoneNo").equals(sim)) return v;
        }
        return null;
    }

    JsonObject vehicleByImei(String imei) {
        for (JsonObject v : vehicles.values()) {
            if (str(v, "DeviceImei").equals(imei)) return v;
        }
        return null;
    }

    JsonObject tenantOfVehicle(JsonObject v) {
        return tenantsByGroup.get(longOf(v, "GroupID"));
    }

    /** Plates, phone numbers and names compared without case, accents, spaces, dots or dashes. */
    static String norm(String s) {
        if (s == null) return "";
        String d = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace('đ', 'd').replace('Đ', 'D');
        return d.toLowerCase(Locale.ROOT).replaceAll("[\\s.\\-_]", "");
    }

    static boolean matches(String value, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || norm(value).contains(norm(keyword));
    }

    // ---------------------------------------------------------------- dates

    static String fmt(long epochSec, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new java.util.Date(epochSec * 1000L));
    }

    static final String[] DATE_PATTERNS = {
            "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMdd HH:mm",
            "yyyyMMddHHmmss", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "yyyyMMdd"};

    /** Epoch seconds of a date text in any of the app's formats, or -1. */
    static long parse(String text) {
        if (text == null) return -1;
        String t = text.trim();
        for (String p : DATE_PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.ROOT);
            f.setLenient(false);
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            java.util.Date d = f.parse(t, pos);
            if (d != null && pos.getIndex() == t.length()) return d.getTime() / 1000L;
        }
        return -1;
    }

    static long midnight(long epochSec) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(epochSec * 1000L);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    /** A date given in data as days relative to the server start, e.g. endInDays 30. */
    long daysFromStart(double days) {
        return startSec + (long) Math.round(days * 86400.0);
    }

    // ---------------------------------------------------------------- movement

    static double distM(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
    }

    private double[][] route(JsonObject v) {
        double[][] r = routes.get(str(v.getAsJsonObject("state"), "route"));
        return r != null ? r : routes.values().iterator().next();
    }

    /** The moment a non-moving vehicle came to rest, or Long.MAX_VALUE for a moving one. */
    long restSince(JsonObject v) {
        JsonObject s = v.getAsJsonObject("state");
        if ("moving".equals(str(s, "mode"))) return Long.MAX_VALUE;
        return startSec - (long) (dblOf(s, "sinceMinutes") * 60.0);
    }

    String mode(JsonObject v) {
        return str(v.getAsJsonObject("state"), "mode");
    }

    /** Driving seconds accumulated by epoch second t (50 min driving, 10 min stopped per hour). */
    private static double tau(long u) {
        long cycle = Math.floorDiv(u, (long) CYCLE);
        long r = Math.floorMod(u, (long) CYCLE);
        return cycle * (double) DRIVE + Math.min(r, DRIVE);
    }

    /** Unwrapped metres driven after tau driving seconds with mean speed v (m/s) and a 5-minute speed swing. */
    private static double odometer(double tau, double v) {
        return v * (tau - AMP * PERIOD / (2 * Math.PI) * Math.cos(2 * Math.PI * tau / PERIOD));
    }

    /** The vehicle's state at epoch second t. */
    Fix at(JsonObject v, long t) {
        JsonObject s = v.getAsJsonObject("state");
        double v0 = dblOf(s, "speedKmh") / 3.6;
        long phase = longOf(s, "phase");
        long rest = restSince(v);
        long tt = Math.min(t, rest);
        long u = tt + phase;
        long r = Math.floorMod(u, (long) CYCLE);
        double ta = tau(u);
        Fix f = new Fix();
        f.odometerM = odometer(ta, v0);
        double[][] pts = route(v);
        double[] cum = new double[pts.length + 1];
        for (int i = 0; i < pts.length; i++) {
            double[] a = pts[i], b = pts[(i + 1) % pts.length];
            cum[i + 1] = cum[i] + distM(a[0], a[1], b[0], b[1]);
        }
        double total = cum[pts.length];
        double d = total <= 0 ? 0 : ((f.odometerM % total) + total) % total;
        int seg = 0;
        while (seg < pts.length - 1 && cum[seg + 1] < d) seg++;
        double[] a = pts[seg], b = pts[(seg + 1) % pts.length];
        double len = cum[seg + 1] - cum[seg];
        double k = len <= 0 ? 0 : (d - cum[seg]) / len;
        f.lat = a[0] + (b[0] - a[0]) * k;
        f.lng = a[1] + (b[1] - a[1]) * k;
        f.bearing = bearing(a[0], a[1], b[0], b[1]);
        if (t >= rest) {
            String m = mode(v);
            f.status = "stopped".equals(m) ? 1 : "lostGprs".equals(m) ? 3 : "lostGps".equals(m) ? 4 : 2;
            f.since = rest;
            f.until = Long.MAX_VALUE;
            f.kmh = 0;
            f.moving = false;
        } else if (r >= DRIVE) {
            f.status = (r - DRIVE) < SHORT_STOP ? 1 : 2;
            f.since = t - (r - DRIVE);
            f.until = f.since + (CYCLE - DRIVE);
            f.kmh = 0;
            f.moving = false;
        } else {
            f.kmh = v0 * 3.6 * (1 + AMP * Math.sin(2 * Math.PI * ta / PERIOD));
            f.status = f.kmh > dblOf(v, "MaxSpeed") && dblOf(v, "MaxSpeed") > 0 ? 5 : 0;
            f.since = t - r;
            f.until = Math.min(f.since + DRIVE, rest);
            f.moving = true;
        }
        return f;
    }

    /** The last moment the device sent data: a vehicle without GPRS stopped sending when it lost it. */
    long lastData(JsonObject v, long t) {
        return "lostGprs".equals(mode(v)) ? Math.min(t, restSince(v)) : t;
    }

    /** The first moment the device sent data: a vehicle created during the run has none before. */
    long firstData(JsonObject v) {
        return v.has("createdSec") ? longOf(v, "createdSec") : Long.MIN_VALUE;
    }

    /** Kilometres driven between two moments. */
    double km(JsonObject v, long from, long to) {
        from = Math.max(from, firstData(v));
        if (to <= from) return 0;
        return Math.max(0, at(v, to).odometerM - at(v, from).odometerM) / 1000.0;
    }

    double fuelAt(JsonObject v, long t) {
        if (intOf(v, "HasSensorFuel") != 1) return 0;
        double cap = dblOf(v, "MaxFuelCapacity");
        double used = km(v, midnight(t), t) * dblOf(v, "FuelPer100") / 100.0;
        return Math.round(Math.max(cap * 0.05, cap * 0.95 - used) * 10.0) / 10.0;
    }

    // ---------------------------------------------------------------- places

    String addressAt(double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : arr("places")) {
            JsonObject p = e.getAsJsonObject();
            double d = distM(lat, lng, dblOf(p, "lat"), dblOf(p, "lng"));
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        if (best == null) return String.format(Locale.ROOT, "%.5f, %.5f", lat, lng);
        if (bestD < 200) return str(best, "name");
        return String.format(Locale.ROOT, "Cách %s %.1f km", str(best, "name"), bestD / 1000.0);
    }

    static String money(long vnd) {
        String s = String.format(Locale.ROOT, "%,d", vnd).replace(',', '.');
        return s + " đ";
    }

    static long parseLongSafe(String s, long dflt) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
