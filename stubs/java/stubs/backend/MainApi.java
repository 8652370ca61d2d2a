// Stand-in backend for the app's servers (which can't be had here): the main MobileService API, one
// handler per OnApiRequest endpoint, answering the JSON the app's response classes map (keys as Gson reads them).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Req;
import stubs.backend.StubBackend.Res;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.backend.StubBackend.o;
import static stubs.backend.Store.dblOf;
import static stubs.backend.Store.fmt;
import static stubs.backend.Store.intOf;
import static stubs.backend.Store.longOf;
import static stubs.backend.Store.str;

/**
 * Routes each endpoint name to a handler kept in one map and answers with JSON built from the
 * shared in-memory Store, whose users, vehicles, SIMs, tenants and payments the handlers both read
 * and change. Most endpoints go through auth, which finds the session by the body's token and
 * answers errorCode 215 when it is unknown. Login and RetrievePassword skip that check, CheckMDVR
 * does its own and answers a string code, and report endpoints answer HTTP 401 text. A top-up
 * needs a captcha fetched first for the same session, because each check clears the stored code
 * whether it matches or not.
 */
final class MainApi {

    static final int OK = 200, EXPIRED = 215, WEAK = 216, BAD_CAPTCHA = 202, FORBIDDEN = 403;
    static final int PAGE = 5, PICTURE_PAGE = 8;
    static final String TRANSFERRED = "\u0110\u00e3 c\u1eaft chuy\u1ec3n 2.0";

    interface Authed {
        Object handle(Req r, Store.Session s) throws Exception;
    }

    private final Store st;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Reports reports;
    private int orderSeq = 1000;

    MainApi(Store store) {
        this.st = store;
        this.reports = new Reports(store);
        open("Login", this::login);
        open("RetrievePassword", this::retrievePassword);
        auth("checkIsAdmin", (r, s) -> o("errorCode", OK, "IsAdmin", intOf(s.user, "IsAdmin"),
                "IsManagement", intOf(s.user, "IsManagement"), "IsSupper", intOf(s.user, "IsSupper")));
        auth("ChangePassword", this::changePassword);
        auth("GetListOfVehicles", this::listVehicles);
        auth("GetDashboardInfo", this::dashboard);
        auth("GetNumberOfNewNotification", this::countNoti);
        auth("GetListNotifications", this::listNoti);
        auth("MarkAsRead", this::markRead);
        auth("GetNotificationStransfer", this::transferNotices);
        auth("GetJourneyData", this::journey);
        auth("GetLocationAddress", (r, s) -> o("errorCode", OK,
                "Address", st.addressAt(dblOf(r.json, "Latitude"), dblOf(r.json, "Longitude"))));
        auth("GetPictureDataByTime", this::pictures);
        auth("GetListTransportLostGprsAndGps", this::lostSignals);
        auth("GetResponseAccountBalance", this::simInfo);
        auth("GetResponseTopUp", this::recharge);
        auth("GetCurrentPackageOfVehicle", this::packageDetail);
        auth("GetListCarRegister", (r, s) -> carPayments(r, s, true));
        auth("GetListCarRegisterNotYet", (r, s) -> carPayments(r, s, false));
        auth("GetUnregisteredVehicleList", (r, s) -> carPayments(r, s, false));
        auth("GetListCarExpired", this::expiredCount);
        auth("GetListPackageNew", this::packagesNew);
        auth("CheckAmCode", this::checkAmCode);
        auth("RenewalService", this::renew);
        auth("SaveViettelPayTransaction", this::viettelPay);
        auth("GetPaymentHistory", this::paymentHistory);
        auth("getLockVehicleList", (r, s) -> simList(r, s, "2", null));
        auth("getWarningList", (r, s) -> simList(r, s, "1", null));
        auth("GetLockTransportListByTenant", (r, s) -> simList(r, s, "2", str(r.json, "GroupId")));
        auth("GetWarningTransportListByTenant", (r, s) -> simList(r, s, "1", str(r.json, "GroupId")));
        auth("GetListLockedTransportByTenant", this::lockedByTenant);
        auth("unlockTransportBySim", this::unlock);
        auth("GetListTransportInfo", this::transportInfoList);
        auth("GetTransportDetails", this::transportDetails);
        auth("connectDevice", (r, s) -> connectSim(r, s, false));
        auth("connectDeviceByRegisterNo", (r, s) -> connectSim(r, s, true));
        auth("getListGroupsByName", this::groupsByName);
        auth("GetListPackage", (r, s) -> o("errorCode", OK, "LstPackage", st.arr("sellPackages")));
        auth("getListTransportationType", (r, s) -> o("errorCode", OK, "ListTransportType", st.arr("transportTypes")));
        auth("getAllProvinceDistrict", (r, s) -> o("errorCode", OK, "ListProvinceDistrict", st.arr("provinces")));
        handlers.put("CheckMDVR", this::checkMdvr);
        auth("createtransport", this::createTransport);
        auth("getCalibInfoByDevice", this::calibInfo);
        auth("createFuelCalib", this::createCalib);
        auth("GetUsersByUsername", this::usersByName);
        auth("updateUserInfo", this::updateUser);
        auth("GetVideoListTraining", this::videos);
        auth("getTipListPaging", this::articles);
        auth("supportInfo", (r, s) -> o("errorCode", OK, "SupportInfos", st.arr("supportInfos")));
        auth("supportSms", (r, s) -> o("errorCode", OK, "SMSInfos", st.arr("smsTemplates")));
        for (String name : Reports.ENDPOINTS.keySet()) {
            handlers.put(name, r -> {
                Store.Session s = st.session(str(r.json, "token"));
                if (s == null) return Res.text(401, "text/plain; charset=utf-8", "Phiên đăng nhập đã hết hạn");
                return reports.report(name, r, s);
            });
        }
    }

    Handler handler(String name) {
        return handlers.get(name.trim());
    }

    private void open(String name, Handler h) {
        handlers.put(name, h);
    }

    /** Registers an endpoint that needs a valid token in the body's "token" field; an unknown one answers errorCode 215. */
    private void auth(String name, Authed h) {
        handlers.put(name, r -> {
            Store.Session s = st.session(str(r.json, "token"));
            if (s == null) {
                return Res.json(o("errorCode", EXPIRED, "Message", "Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại"));
            }
            Object out = h.handle(r, s);
            return out instanceof Res ? (Res) out : Res.json((JsonElement) out);
        });
    }

    private static JsonObject forbidden() {
        return o("errorCode", FORBIDDEN, "ResultCode", -1, "Code", -1, "Message", "Tài khoản không có quyền thực hiện chức năng này");
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int p = Math.max(1, page);
        int from = Math.min(all.size(), (p - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- session

    static boolean strongPassword(String p) {
        if (p == null || p.length() < 8 || p.length() > 20) return false;
        if (!p.equals(java.text.Normalizer.normalize(p, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", ""))) return false;
        if (p.indexOf('đ') >= 0 || p.indexOf('Đ') >= 0) return false;
        return p.matches(".*[A-Z].*") && p.matches(".*[a-z].*") && p.matches(".*[0-9].*") && p.matches(".*[^A-Za-z0-9].*");
    }

    private Res login(Req r) {
        String name = str(r.json, "Username").trim().toLowerCase(Locale.ROOT);
        String pass = str(r.json, "Password");
        JsonObject u = st.users.get(name);
        if (u == null || !str(u, "Password").equals(pass)) {
            return Res.json(o("errorCode", OK, "ResultCode", 0, "Message", "Tên đăng nhập hoặc mật khẩu không đúng"));
        }
        String token = st.newToken();
        st.sessions.put(token, new Store.Session(token, u));
        boolean first = u.has("IsFirstLogin") && u.get("IsFirstLogin").getAsBoolean();
        return Res.json(o("errorCode", strongPassword(pass) ? OK : WEAK, "ResultCode", 1, "Token", token,
                "IsFirstLogin", first, "UserInfo", userInfo(u, token, r.base)));
    }

    JsonObject userInfo(JsonObject u, String token, String base) {
        JsonObject t = st.tenantOf(u);
        JsonArray perms = new JsonArray();
        JsonObject p = u.getAsJsonObject("permissions");
        if (p != null) for (String k : p.keySet()) perms.add(o("Key", k, "Value", str(p, k)));
        boolean survey = u.has("survey") && u.get("survey").getAsBoolean();
        return o("AmCode", str(u, "AmCode"), "Email", str(u, "Email"), "Fullname", str(u, "Fullname"),
                "GroupID", st.groupOf(u), "Type", intOf(u, "Type"), "UserID", longOf(u, "UserID"),
                "UserPhoneNumber", str(u, "UserPhoneNumber"), "Username", str(u, "Username"),
                "IsNewTenant", t == null ? 0 : intOf(t, "IsNewTenant"), "TenantId", longOf(u, "TenantId"),
                "lstPermission", perms, "NOT_CHANGE_PASSWORD", str(u, "NOT_CHANGE_PASSWORD"), "access_token", token,
                "SurveyType", survey ? "NPS" : "", "SurveyUrl", survey ? base + SurveyApi.PATH : "",
                "SmeServiceType", survey ? "VTRACKING" : "", "MaxReportNumber", str(u, "MaxReportNumber"),
                "Address", str(u, "Address"),
                "ImageSurveySuccess", survey ? base + "/media/survey/success.png" : "",
                "BannerImagePopUp", survey ? base + "/media/survey/banner.png" : "",
                "IsOnShowLog", false, "IsStar", false, "IsSurveyTypeNormal", survey);
    }

    private Res retrievePassword(Req r) {
        String email = str(r.json, "Email").trim();
        String phone = Store.norm(str(r.json, "Phone"));
        for (JsonObject u : st.users.values()) {
            boolean hit = (!email.isEmpty() && str(u, "Email").equalsIgnoreCase(email))
                    || (!phone.isEmpty() && Store.norm(str(u, "UserPhoneNumber")).equals(phone));
            if (hit) {
                u.addProperty("recoveryRequested", Store.fmt(st.nowSec(), "dd/MM/yyyy HH:mm:ss"));
                return Res.json(o("errorCode", OK, "Result", 1, "Message", "Đã gửi hướng dẫn lấy lại mật khẩu"));
            }
        }
        return Res.json(o("errorCode", OK, "Result", 0, "Message", "Không tìm thấy tài khoản"));
    }

    private Object changePassword(Req r, Store.Session s) {
        String user = str(r.json, "Username").trim();
        String oldP = str(r.json, "OldPassword");
        String newP = str(r.json, "NewPassword");
        // No username (a change forced at sign-in, before the user is stored): the session's user.
        if (!user.isEmpty() && !user.equalsIgnoreCase(str(s.user, "Username"))) {
            return o("errorCode", OK, "ResultCode", 99, "Message", "Tài khoản không khớp với phiên đăng nhập");
        }
        if (!str(s.user, "Password").equals(oldP)) {
            return o("errorCode", OK, "ResultCode", 2, "Message", "Mật khẩu cũ không đúng");
        }
        if (newP.equals(oldP) || !strongPassword(newP)) {
            return o("errorCode", OK, "ResultCode", 3, "Message", "Mật khẩu mới không hợp lệ");
        }
        s.user.addProperty("Password", newP);
        s.user.addProperty("IsFirstLogin", false);
        return o("errorCode", OK, "ResultCode", 1, "Message", "Đổi mật khẩu thành công");
    }

    // ---------------------------------------------------------------- monitoring

    JsonObject vehicleJson(JsonObject v, long t) {
        long data = st.lastData(v, t);
        Store.Fix f = st.at(v, data);
        JsonObject sim = st.sims.get(str(v, "DevicePhoneNo"));
        JsonObject pkg = v.getAsJsonObject("package");
        double warningDays = 0;
        if (pkg != null) {
            double left = Math.ceil((st.daysFromStart(dblOf(pkg, "endInDays")) - t) / 86400.0);
            if (left <= 30) warningDays = Math.max(0, left);
        }
        boolean engine = f.moving || f.status == 1 || f.status == 5;
        long duration = Math.max(0, (f.until == Long.MAX_VALUE ? t : Math.min(t, f.until)) - f.since);
        return o("VehicleID", intOf(v, "VehicleID"), "RegistrationNo", str(v, "RegistrationNo"),
                "IdentifyCode", str(v, "IdentifyCode"), "UseType", str(v, "UseType"), "TransportType", intOf(v, "TransportType"),
                "DeviceImei", str(v, "DeviceImei"), "DeviceType", str(v, "DeviceType"), "DevicePhoneNo", str(v, "DevicePhoneNo"),
                "PhoneNo", str(v, "PhoneNo"), "DriverName", str(v, "DriverName"), "IdentityCardNo", str(v, "IdentityCardNo"),
                "Latitude", round(f.lat, 6), "Longitude", round(f.lng, 6), "GpsDirection", Math.round(f.bearing),
                "Velocity", round(f.kmh, 1), "Status", f.status, "Time", fmt(data, "yyyyMMddHHmmss"),
                "Duration", duration, "Address", st.addressAt(f.lat, f.lng),
                "EngineStatus", engine ? 1 : 0, "DoorStatus", f.moving ? 0 : (f.status == 2 ? 1 : 0),
                "AirConditionerStatus", engine ? 1 : 0, "FuelLevel", st.fuelAt(v, data),
                "TotalDistance", round(st.km(v, Store.midnight(t), data), 2), "WarningDays", warningDays,
                "NoBalanceTime", sim != null && !"0".equals(str(sim, "Status"))
                        ? fmt(st.startSec - longOf(sim, "blockedMinutesAgo") * 60, "dd/MM/yyyy HH:mm:ss") : null,
                "HasCamera", intOf(v, "HasCamera"), "DeviceMDVR", intOf(v, "DeviceMDVR"),
                "ProductCodeCamera", intOf(v, "ProductCodeCamera"), "CAMERA_INFO_TCDB", str(v, "CAMERA_INFO_TCDB"),
                "VehicleState", str(v, "VehicleState"));
    }

    static double round(double v, int places) {
        double k = Math.pow(10, places);
        return Math.round(v * k) / k;
    }

    int listStatus(JsonObject v, long t) {
        if (TRANSFERRED.equals(str(v, "VehicleState"))) return 7;
        return st.at(v, st.lastData(v, t)).status;
    }

    private Object listVehicles(Req r, Store.Session s) {
        long now = st.nowSec();
        Set<Integer> statuses = new HashSet<>();
        JsonArray ls = r.json.getAsJsonArray("LstVehicleStatus");
        if (ls != null) for (JsonElement e : ls) statuses.add(e.getAsInt());
        String kw = str(r.json, "SearchVehicleKeyword");
        JsonArray out = new JsonArray();
        for (JsonObject v : st.scope(s.user)) {
            if (!Store.matches(str(v, "RegistrationNo"), kw) && !Store.matches(str(v, "IdentifyCode"), kw)) continue;
            if (!statuses.isEmpty() && !statuses.contains(listStatus(v, now))) continue;
            out.add(vehicleJson(v, now));
        }
        return o("errorCode", OK, "ListOfVehicle", out);
    }

    private int simCount(Store.Session s, String status) {
        int n = 0;
        for (JsonObject v : st.scope(s.user)) {
            JsonObject sim = st.sims.get(str(v, "DevicePhoneNo"));
            if (sim != null && status.equals(str(sim, "Status"))) n++;
        }
        return n;
    }

    private List<JsonObject> lostList(Store.Session s, long group) {
        long now = st.nowSec();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : st.scope(s.user)) {
            if (group > 0 && longOf(v, "GroupID") != group && Store.isAdmin(s.user)) continue;
            if (TRANSFERRED.equals(str(v, "VehicleState"))) continue;
            Store.Fix f = st.at(v, st.lastData(v, now));
            if (f.status != 3 && f.status != 4) continue;
            out.add(o("RegisterNo", str(v, "RegistrationNo"), "TransportId", intOf(v, "VehicleID"),
                    "Latitude", round(f.lat, 6), "Longitude", round(f.lng, 6), "Address", st.addressAt(f.lat, f.lng),
                    "LastReceivedDate", fmt(f.status == 3 ? st.lastData(v, now) : f.since, "dd/MM/yyyy HH:mm:ss"),
                    "TransportState", f.status == 3 ? "Mất GPRS" : "Mất GPS", "Type", f.status == 3 ? "GPRS" : "GPS"));
        }
        return out;
    }

    private int expiredInScope(Store.Session s) {
        int n = 0;
        for (JsonObject v : st.scope(s.user)) {
            JsonObject pkg = v.getAsJsonObject("package");
            JsonObject t = st.tenantOfVehicle(v);
            if (pkg != null && t != null && intOf(t, "IsNewTenant") != 0
                    && st.daysFromStart(dblOf(pkg, "endInDays")) < st.nowSec()) n++;
        }
        return n;
    }

    private Object dashboard(Req r, Store.Session s) {
        int blocked = simCount(s, "2"), noMoney = simCount(s, "1"), lost = lostList(s, 0).size();
        JsonObject t = st.tenantOf(s.user);
        boolean newTenant = t != null && intOf(t, "IsNewTenant") != 0;
        int total = newTenant ? expiredInScope(s) + lost : blocked + noMoney + lost;
        JsonArray items = new JsonArray();
        items.add(o("Name", "Xe bị khóa", "Type", 1, "Count", blocked));
        items.add(o("Name", "Xe sắp hết tiền", "Type", 2, "Count", noMoney));
        items.add(o("Name", "Xe mất tín hiệu", "Type", 3, "Count", lost));
        return o("errorCode", OK, "ListInfo", items, "Total", total);
    }

    // ---------------------------------------------------------------- notifications

    private List<JsonObject> notices(Store.Session s, int type) {
        List<JsonObject> out = new ArrayList<>();
        String audience = type == 1 ? "admin" : "customer";
        long tenant = longOf(s.user, "TenantId");
        for (JsonElement e : st.arr("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!audience.equals(str(n, "audience"))) continue;
            if (type == 1 && !Store.isAdmin(s.user)) continue;
            JsonArray ts = n.getAsJsonArray("TenantIds");
            if (type != 1 && ts != null && ts.size() > 0) {
                boolean mine = false;
                for (JsonElement x : ts) mine |= x.getAsLong() == tenant;
                if (!mine) continue;
            }
            out.add(n);
        }
        out.sort(Comparator.comparingDouble(n -> dblOf(n, "minutesAgo")));
        return out;
    }

    private static boolean readBy(JsonObject n, String user) {
        for (JsonElement e : n.getAsJsonArray("readBy")) if (e.getAsString().equalsIgnoreCase(user)) return true;
        return false;
    }

    private Object countNoti(Req r, Store.Session s) {
        int n = 0;
        for (JsonObject x : notices(s, intOf(r.json, "Type"))) if (!readBy(x, str(s.user, "Username"))) n++;
        return o("errorCode", OK, "Count", n);
    }

    private Object listNoti(Req r, Store.Session s) {
        JsonArray out = new JsonArray();
        for (JsonObject n : notices(s, intOf(r.json, "Type"))) {
            out.add(o("NotificationId", intOf(n, "NotificationId"), "Title", str(n, "Title"), "Content", str(n, "Content"),
                    "ActiveDate", fmt(st.startSec - (long) (dblOf(n, "minutesAgo") * 60), "dd/MM/yyyy HH:mm"),
                    "IsRead", readBy(n, str(s.user, "Username")) ? 1 : 0));
        }
        return o("errorCode", OK, "listNotifications", out);
    }

    private Object markRead(Req r, Store.Session s) {
        Set<Integer> ids = new HashSet<>();
        JsonArray a = r.json.getAsJsonArray("ListNotificationIds");
        if (a != null) for (JsonElement e : a) ids.add(e.getAsInt());
        int marked = 0;
        for (int type = 0; type <= 1; type++) {
            for (JsonObject n : notices(s, type)) {
                if (ids.contains(intOf(n, "NotificationId")) && !readBy(n, str(s.user, "Username"))) {
                    n.getAsJsonArray("readBy").add(str(s.user, "Username"));
                    marked++;
                }
            }
        }
        return o("errorCode", OK, "Message", "Đã đánh dấu " + marked + " thông báo là đã đọc");
    }

    private Object transferNotices(Req r, Store.Session s) {
        JsonArray out = new JsonArray();
        long tenant = longOf(s.user, "TenantId");
        for (JsonElement e : st.arr("transferNotices")) {
            JsonObject n = e.getAsJsonObject();
            boolean mine = false;
            for (JsonElement x : n.getAsJsonArray("TenantIds")) mine |= x.getAsLong() == tenant;
            if (!mine) continue;
            out.add(o("NotificationId", str(n, "NotificationId"), "Title", str(n, "Title"), "Type", intOf(n, "Type"),
                    "Content", str(n, "Content"), "IsRead", "0",
                    "ActiveDate", fmt(st.startSec - (long) (dblOf(n, "minutesAgo") * 60), "dd/MM/yyyy HH:mm")));
        }
        return o("errorCode", OK, "listNotifications", out);
    }

    // ---------------------------------------------------------------- journey and pictures

    /** Journey points: one every step seconds while driving, one per stop (with its Duration). */
    List<JsonObject> journeyPoints(JsonObject v, long from, long to, int step, long[] summary) {
        List<JsonObject> out = new ArrayList<>();
        long now = st.nowSec();
        from = Math.max(from, st.firstData(v));
        long end = Math.min(to, st.lastData(v, now));
        long lastStop = Long.MIN_VALUE;
        for (long t = from; t <= end; t += step) {
            Store.Fix f = st.at(v, t);
            if (!f.moving) {
                if (f.since == lastStop) continue;
                lastStop = f.since;
                long stopEnd = Math.min(f.until == Long.MAX_VALUE ? now : f.until, Math.max(end, t));
                long dur = Math.max(0, stopEnd - Math.max(f.since, from));
                if (summary != null && f.status != 3 && f.status != 4) {
                    summary[0]++;
                    summary[1] += dur;
                }
                out.add(point(v, f, t, dur));
            } else {
                lastStop = Long.MIN_VALUE;
                out.add(point(v, f, t, t - f.since));
            }
        }
        return out;
    }

    private JsonObject point(JsonObject v, Store.Fix f, long t, long duration) {
        boolean engine = f.moving || f.status == 1;
        return o("VehicleID", intOf(v, "VehicleID"), "RegistrationNo", str(v, "RegistrationNo"),
                "Latitude", round(f.lat, 6), "Longitude", round(f.lng, 6), "GpsDirection", Math.round(f.bearing),
                "Velocity", round(f.kmh, 1), "Status", f.status, "Time", fmt(t, "yyyyMMddHHmmss"), "Duration", duration,
                "Address", st.addressAt(f.lat, f.lng), "EngineStatus", engine ? 1 : 0, "DoorStatus", 0,
                "AirConditionerStatus", engine ? 1 : 0, "FuelLevel", st.fuelAt(v, t), "DriverName", str(v, "DriverName"),
                "TotalDistance", round(st.km(v, Store.midnight(t), t), 2), "UseType", str(v, "UseType"),
                "VehicleState", str(v, "VehicleState"), "HasCamera", intOf(v, "HasCamera"),
                "DeviceMDVR", intOf(v, "DeviceMDVR"), "ProductCodeCamera", intOf(v, "ProductCodeCamera"));
    }

    private Object journey(Req r, Store.Session s) {
        JsonObject v = st.vehicleInScope(s.user, intOf(r.json, "VehicleID"));
        if (!st.permitted(s.user, 30) && !Store.isAdmin(s.user)) return forbidden();
        long from = Store.parse(str(r.json, "StartTime")), to = Store.parse(str(r.json, "EndTime"));
        JsonArray pts = new JsonArray();
        long[] sum = new long[2];
        double km = 0;
        if (v != null && from >= 0 && to >= from) {
            for (JsonObject p : journeyPoints(v, from, to, 30, sum)) pts.add(p);
            km = st.km(v, from, Math.min(to, st.lastData(v, st.nowSec())));
        }
        JsonObject sim = v == null ? null : st.sims.get(str(v, "DevicePhoneNo"));
        return o("errorCode", OK, "JourneyPointData", pts, "TotalDistances", round(km, 2), "StopCount", sum[0],
                "StopDuration", sum[1], "BalanceState", sim == null ? 0 : Integer.parseInt(str(sim, "Status")),
                "WarningDays", 0, "NoBalanceTime", null, "FuelType", v != null && intOf(v, "HasSensorFuel") == 1 ? 1 : 0);
    }

    /** Snapshots: every 15 minutes per camera channel while the device had data. */
    List<JsonObject> pictureList(JsonObject v, long from, long to, String base) {
        List<JsonObject> out = new ArrayList<>();
        if (intOf(v, "HasCamera") != 1) return out;
        int channels = Math.max(1, intOf(v, "NumberCamera"));
        long end = Math.min(to, st.lastData(v, st.nowSec()));
        long first = (Math.max(from, st.firstData(v)) + 899) / 900 * 900;
        for (long t = end / 900 * 900; t >= first; t -= 900) {
            Store.Fix f = st.at(v, t);
            for (int ch = 1; ch <= channels; ch++) {
                out.add(o("Url", base + "/media/picture/" + intOf(v, "VehicleID") + "/" + t + "/" + ch + ".png",
                        "Address", st.addressAt(f.lat, f.lng), "Camera", ch, "Time", fmt(t, "yyyy-MM-dd HH:mm:ss")));
            }
        }
        return out;
    }

    private Object pictures(Req r, Store.Session s) {
        JsonObject v = st.vehicleInScope(s.user, intOf(r.json, "VehicleID"));
        if (!st.permitted(s.user, 29) && !Store.isAdmin(s.user)) {
            return o("errorCode", FORBIDDEN, "ListOfPicture", new JsonArray(), "IsLastPage", true);
        }
        long from = Store.parse(str(r.json, "FromDate")), to = Store.parse(str(r.json, "ToDate"));
        List<JsonObject> all = v == null || from < 0 || to < from ? new ArrayList<>() : pictureList(v, from, to, r.base);
        int p = Math.max(1, intOf(r.json, "RequestPage"));
        List<JsonObject> pg = page(all, p, PICTURE_PAGE);
        return o("errorCode", OK, "ListOfPicture", pg, "IsLastPage", p * PICTURE_PAGE >= all.size());
    }

    private Object lostSignals(Req r, Store.Session s) {
        List<JsonObject> l = lostList(s, longOf(r.json, "GroupID"));
        return o("errorCode", OK, "ListTransport", l, "Total", l.size());
    }

    // ---------------------------------------------------------------- SIM, packages, payments

    private JsonObject simInScope(Store.Session s, String sim) {
        JsonObject v = st.vehicleBySim(sim);
        if (v == null || st.vehicleInScope(s.user, intOf(v, "VehicleID")) == null) return null;
        return st.sims.get(sim);
    }

    private Object simInfo(Req r, Store.Session s) {
        String number = str(r.json, "DeviceNumber").trim();
        JsonObject sim = simInScope(s, number);
        if (sim == null) {
            return o("errorCode", OK, "ResponseCode", 1, "DeviceNumber", number, "DescriptionCode", "");
        }
        String desc = Store.money(longOf(sim, "Balance")) + ";" + intOf(sim, "SmsFree") + " SMS;" + intOf(sim, "GprsFreeMB") + " MB";
        long stop = st.nowSec() + (longOf(sim, "Balance") > 0 ? 30L * 86400 : 0);
        return o("errorCode", OK, "ResponseCode", 0, "DeviceNumber", number, "DescriptionCode", desc,
                "CompleteDate", fmt(st.nowSec(), "dd/MM/yyyy HH:mm:ss"), "ServiceStopDate", fmt(stop, "dd/MM/yyyy"));
    }

    /** Top-up: token, SIM, card code and captcha are checked; the payment itself stays unpaid unless tests mark billing paid. */
    private Object recharge(Req r, Store.Session s) {
        String captcha = str(r.json, "Captcha").trim();
        String expected = s.captcha;
        s.captcha = null;
        if (expected == null || !expected.equalsIgnoreCase(captcha)) {
            return o("errorCode", BAD_CAPTCHA, "ResponseCode", "-1", "Description", "Mã xác nhận không đúng");
        }
        String number = str(r.json, "DeviceNumber").trim();
        JsonObject sim = simInScope(s, number);
        if (sim == null) {
            return o("errorCode", OK, "ResponseCode", "4", "Description", "Thuê bao không thuộc tài khoản");
        }
        String card = str(r.json, "CardCode").replaceAll("\\s", "");
        if (!card.matches("[0-9]{12,15}")) {
            return o("errorCode", OK, "ResponseCode", "2", "Description", "Mã thẻ cào không hợp lệ");
        }
        if (!StubBackend.billingPaid()) {
            return o("errorCode", OK, "ResponseCode", "1", "Value", "0", "Description", "Giao dịch chưa được thanh toán");
        }
        for (JsonElement e : st.arr("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "CardCode").equals(card) && !c.get("used").getAsBoolean()) {
                c.addProperty("used", true);
                long bal = longOf(sim, "Balance") + longOf(c, "Value");
                sim.addProperty("Balance", bal);
                if ("1".equals(str(sim, "Status")) && bal >= 5000) sim.addProperty("Status", "0");
                return o("errorCode", OK, "ResponseCode", "0", "Value", str(c, "Value"), "Description", "Nạp tiền thành công");
            }
        }
        return o("errorCode", OK, "ResponseCode", "3", "Description", "Thẻ cào không tồn tại hoặc đã sử dụng");
    }

    private Object packageDetail(Req r, Store.Session s) {
        int id = (int) Store.parseLongSafe(str(r.json, "VehicleID"), -1);
        JsonObject v = st.vehicleInScope(s.user, id);
        JsonObject pkg = v == null ? null : v.getAsJsonObject("package");
        if (pkg == null) return o("errorCode", OK, "Package", null);
        return o("errorCode", OK, "Package", o("PackageId", intOf(pkg, "PackageId"), "PackageName", str(pkg, "PackageName"),
                "StartDate", fmt(st.daysFromStart(-dblOf(pkg, "startDaysAgo")), "dd/MM/yyyy"),
                "EndDate", fmt(st.daysFromStart(dblOf(pkg, "endInDays")), "dd/MM/yyyy")));
    }

    private JsonObject sellPackageByName(String name) {
        for (JsonElement e : st.arr("sellPackages")) {
            if (str(e.getAsJsonObject(), "Name").equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newPackageByName(String name) {
        for (JsonElement e : st.arr("packagesNew")) {
            if (str(e.getAsJsonObject(), "Name").equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject carPayment(JsonObject v) {
        JsonObject pkg = v.getAsJsonObject("package");
        JsonObject t = st.tenantOfVehicle(v);
        JsonObject sp = sellPackageByName(str(pkg, "PackageName"));
        JsonObject np = newPackageByName(str(pkg, "PackageName"));
        long fee = np == null ? 0 : longOf(np, "Fee");
        long end = st.daysFromStart(dblOf(pkg, "endInDays"));
        return o("RegisterNo", str(v, "RegistrationNo"), "Name", str(pkg, "PackageName"), "PackageId", str(pkg, "PackageId"),
                "ExpirationDate", fmt(end, "dd/MM/yyyy"), "IsExpired", end < st.nowSec() ? 1 : 0,
                "Fee", fee, "StringFee", Store.money(fee), "Duration", sp == null ? "12" : str(sp, "Duration"),
                "GroupName", str(t, "TenantName"), "CustId", str(t, "CustId"), "TransportId", str(v, "VehicleID"),
                "TransportType", str(v, "TransportType"), "Sim", str(v, "DevicePhoneNo"));
    }

    private Object carPayments(Req r, Store.Session s, boolean registered) {
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> vs = st.scope(s.user);
        vs.sort(Comparator.comparingDouble(v -> v.has("package") ? dblOf(v.getAsJsonObject("package"), "endInDays") : 0));
        for (JsonObject v : vs) {
            JsonObject t = st.tenantOfVehicle(v);
            if (t == null || intOf(t, "IsNewTenant") == 0) continue;
            if (registered != v.has("package")) continue;
            if (!Store.matches(str(v, "RegistrationNo"), str(r.json, "RegisterNo"))) continue;
            all.add(registered ? carPayment(v) : o("RegisterNo", str(v, "RegistrationNo"), "GroupName", str(t, "TenantName"),
                    "CustId", str(t, "CustId"), "TransportId", str(v, "VehicleID"), "Sim", str(v, "DevicePhoneNo"), "IsExpired", 0));
        }
        int p = r.json.has("Page") ? intOf(r.json, "Page") : 1;
        return o("errorCode", OK, "ListOfCars", o("count", all.size(), "ListCars", page(all, p, PAGE)));
    }

    private Object expiredCount(Req r, Store.Session s) {
        return o("errorCode", OK, "Count", expiredInScope(s));
    }

    private Object packagesNew(Req r, Store.Session s) {
        int type = r.json.has("type") ? intOf(r.json, "type") : 1;
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("packagesNew")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (intOf(p, "Type") != type || intOf(p, "IsActive") != 1) continue;
            p.addProperty("StringFee", Store.money(longOf(p, "Fee")));
            out.add(p);
        }
        return o("errorCode", OK, "ListOfPackageNew", out);
    }

    private JsonObject staff(String amCode) {
        for (JsonElement e : st.arr("staff")) {
            if (str(e.getAsJsonObject(), "AmCode").equalsIgnoreCase(amCode.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private Object checkAmCode(Req r, Store.Session s) {
        JsonObject m = staff(str(r.json, "AmCode"));
        return o("errorCode", OK, "Name", m == null ? null : str(m, "Name"));
    }

    /** Package renewal: staff code, package and vehicle are checked; the payment stays unpaid unless tests mark billing paid. */
    private Object renew(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        if (staff(str(r.json, "AmCode")) == null) {
            return o("errorCode", OK, "Code", 1, "Message", "Mã nhân viên không tồn tại");
        }
        JsonObject pkg = null;
        for (JsonElement e : st.arr("packagesNew")) {
            if (str(e.getAsJsonObject(), "PackageNewId").equals(str(r.json, "PackageRenewalId"))) pkg = e.getAsJsonObject();
        }
        JsonObject v = st.vehicleBySim(str(r.json, "Sim"));
        JsonObject t = v == null ? null : st.tenantOfVehicle(v);
        if (pkg == null || v == null || t == null || !str(t, "CustId").equals(str(r.json, "CustId"))) {
            return o("errorCode", OK, "Code", 3, "Message", "Thông tin gói cước hoặc phương tiện không hợp lệ");
        }
        if (!StubBackend.billingPaid()) {
            return o("errorCode", OK, "Code", 1, "Message", "Giao dịch chưa được thanh toán");
        }
        JsonObject cur = v.getAsJsonObject("package");
        double endIn = Math.max(cur == null ? 0 : dblOf(cur, "endInDays"), (st.nowSec() - st.startSec) / 86400.0);
        JsonObject np = new JsonObject();
        np.addProperty("PackageId", intOf(pkg, "PackageNewId"));
        np.addProperty("PackageName", str(pkg, "Name"));
        np.addProperty("startDaysAgo", cur == null ? 0 : dblOf(cur, "startDaysAgo"));
        np.addProperty("endInDays", endIn + 30.0 * intOf(pkg, "Duration"));
        v.add("package", np);
        st.arr("payments").add(o("RegisterNo", str(v, "RegistrationNo"), "PackageName", str(pkg, "Name"), "Fee", str(pkg, "Fee"),
                "daysAgo", -(st.nowSec() - st.startSec) / 86400.0, "time", fmt(st.nowSec(), "HH:mm"),
                "PaymentBy", str(s.user, "Fullname"), "Type", "Gia hạn", "TypePayment", 1));
        return o("errorCode", OK, "Code", 0, "Message", "Gia hạn thành công");
    }

    private Object viettelPay(Req r, Store.Session s) {
        JsonObject v = st.vehicleBySim(str(r.json, "sim"));
        if (v == null || st.vehicleInScope(s.user, intOf(v, "VehicleID")) == null) {
            return o("errorCode", OK, "ResultCode", 1, "Message", "Phương tiện không hợp lệ", "OrderId", null);
        }
        String order = "VTP" + fmt(st.nowSec(), "yyyyMMdd") + (orderSeq++);
        if (!st.root.has("pendingOrders")) st.root.add("pendingOrders", new JsonArray());
        st.root.getAsJsonArray("pendingOrders").add(o("OrderId", order, "Sim", str(r.json, "sim"),
                "Amount", str(r.json, "trans_amount"), "State", "UNPAID"));
        return o("errorCode", OK, "ResultCode", 0, "OrderId", order, "Message", "Đã tạo giao dịch, chờ thanh toán");
    }

    private Object paymentHistory(Req r, Store.Session s) {
        Set<String> plates = new HashSet<>();
        for (JsonObject v : st.scope(s.user)) plates.add(str(v, "RegistrationNo"));
        long from = Store.parse(str(r.json, "FromDate")), to = Store.parse(str(r.json, "ToDate"));
        if (to >= 0) to = Store.midnight(to) + 86399;
        List<long[]> idx = new ArrayList<>();
        JsonArray pays = st.arr("payments");
        for (int i = 0; i < pays.size(); i++) {
            JsonObject p = pays.get(i).getAsJsonObject();
            if (!plates.contains(str(p, "RegisterNo"))) continue;
            if (!Store.matches(str(p, "RegisterNo"), str(r.json, "RegisterNo"))) continue;
            long when = paymentTime(p);
            if (from >= 0 && when < from) continue;
            if (to >= 0 && when > to) continue;
            idx.add(new long[]{when, i});
        }
        idx.sort((a, b) -> Long.compare(b[0], a[0]));
        List<JsonObject> all = new ArrayList<>();
        for (long[] x : idx) {
            JsonObject p = pays.get((int) x[1]).getAsJsonObject();
            all.add(o("RegisterNo", str(p, "RegisterNo"), "PackageName", str(p, "PackageName"), "Fee", str(p, "Fee"),
                    "CreateDate", fmt(x[0], "dd/MM/yyyy HH:mm"), "PaymentBy", str(p, "PaymentBy"), "Type", str(p, "Type"),
                    "TypePayment", intOf(p, "TypePayment")));
        }
        return o("errorCode", OK, "ListPaymentHistory", o("count", all.size(), "lstHistory", page(all, intOf(r.json, "Page"), PAGE)));
    }

    private long paymentTime(JsonObject p) {
        long day = Store.midnight(st.startSec - (long) (dblOf(p, "daysAgo") * 86400));
        String[] hm = str(p, "time").split(":");
        return day + Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L;
    }

    // ---------------------------------------------------------------- blocked / out-of-money SIMs

    private JsonObject simStatus(JsonObject v, JsonObject sim) {
        JsonObject t = st.tenantOfVehicle(v);
        return o("RegisterNo", str(v, "RegistrationNo"), "Sim", str(sim, "Sim"), "DeviceCode", str(v, "DeviceImei"),
                "Status", str(sim, "Status"), "AccountBalance", String.valueOf(longOf(sim, "Balance")),
                "GPRSFree", intOf(sim, "GprsFreeMB") + " MB", "ProductCode", str(sim, "ProductCode"),
                "Reason", str(sim, "Reason"), "ReasonStr", str(sim, "ReasonStr"),
                "CreatedDate", fmt(st.startSec - longOf(sim, "blockedMinutesAgo") * 60, "dd/MM/yyyy HH:mm:ss"),
                "AvailableDate", fmt(st.nowSec() + (longOf(sim, "Balance") > 0 ? 30L * 86400 : 0), "dd/MM/yyyy"),
                "TenantName", str(t, "TenantName"), "TenantPhone", str(t, "TenantPhone"));
    }

    private Object simList(Req r, Store.Session s, String status, String group) {
        if (group != null && !Store.isAdmin(s.user)) group = String.valueOf(st.groupOf(s.user));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : st.scope(s.user)) {
            if (group != null && !str(v, "GroupID").equals(group.trim())) continue;
            JsonObject sim = st.sims.get(str(v, "DevicePhoneNo"));
            if (sim == null || !status.equals(str(sim, "Status"))) continue;
            if (!Store.matches(str(v, "RegistrationNo"), str(r.json, "RegisterNo"))) continue;
            all.add(simStatus(v, sim));
        }
        return o("errorCode", OK, "ListSimStatus", o("Count", all.size(), "LstSimStatus", page(all, intOf(r.json, "Page"), PAGE)));
    }

    private Object lockedByTenant(Req r, Store.Session s) {
        String status = intOf(r.json, "Type") == 2 ? "1" : "2";
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : st.tenantsByGroup.values()) {
            if (!Store.isAdmin(s.user) && longOf(t, "GroupID") != st.groupOf(s.user)) continue;
            if (!Store.matches(str(t, "TenantName"), str(r.json, "TenantName"))) continue;
            int count = 0, lock = 0;
            for (JsonObject v : st.vehicles.values()) {
                if (longOf(v, "GroupID") != longOf(t, "GroupID")) continue;
                count++;
                JsonObject sim = st.sims.get(str(v, "DevicePhoneNo"));
                if (sim != null && status.equals(str(sim, "Status"))) lock++;
            }
            if (lock == 0) continue;
            all.add(o("GroupId", longOf(t, "GroupID"), "TenantName", str(t, "TenantName"), "TenantPhone", str(t, "TenantPhone"),
                    "CountAll", count, "CountLock", lock));
        }
        return o("errorCode", OK, "ListTenant", o("Count", all.size(), "LstTenant", page(all, intOf(r.json, "Page"), PAGE)));
    }

    private Object unlock(Req r, Store.Session s) {
        String[] list = str(r.json, "SimList").split("[,;\\s]+");
        int done = 0;
        StringBuilder problems = new StringBuilder();
        for (String number : list) {
            if (number.isEmpty()) continue;
            JsonObject sim = simInScope(s, number);
            if (sim == null) {
                problems.append("Thuê bao ").append(number).append(" không thuộc tài khoản. ");
            } else if (!"2".equals(str(sim, "Status"))) {
                problems.append("Thuê bao ").append(number).append(" không ở trạng thái khóa. ");
            } else if (longOf(sim, "Balance") <= 0) {
                problems.append("Tài khoản thuê bao ").append(number).append(" không đủ để mở khóa, vui lòng nạp tiền. ");
            } else {
                sim.addProperty("Status", "0");
                sim.addProperty("Reason", "");
                sim.addProperty("ReasonStr", "");
                sim.addProperty("blockedMinutesAgo", 0);
                done++;
            }
        }
        if (problems.length() > 0 || done == 0) {
            return o("errorCode", OK, "ResultCode", 1, "Message", problems.length() > 0 ? problems.toString().trim() : "Không có thuê bao cần mở khóa");
        }
        return o("errorCode", OK, "ResultCode", 0, "Message", "Đã mở khóa " + done + " thuê bao");
    }

    // ---------------------------------------------------------------- admin: technical info, SIM connection

    private boolean matchesSearch(JsonObject v, int type, String key, boolean exact) {
        List<String> fields = new ArrayList<>();
        if (type == 1) fields.add(str(v, "DeviceImei"));
        else if (type == 2) {
            fields.add(str(v, "PhoneNo"));
            fields.add(str(v, "DevicePhoneNo"));
        } else fields.add(str(v, "RegistrationNo"));
        for (String f : fields) {
            if (exact ? Store.norm(f).equals(Store.norm(key)) : Store.matches(f, key)) return true;
        }
        return false;
    }

    JsonObject vehicleInfor(JsonObject v) {
        long now = st.nowSec();
        Store.Fix f = st.at(v, st.lastData(v, now));
        JsonObject t = st.tenantOfVehicle(v);
        JsonObject sim = st.sims.get(str(v, "DevicePhoneNo"));
        JsonObject pkg = v.getAsJsonObject("package");
        boolean engine = f.moving || f.status == 1;
        JsonObject owner = null;
        for (JsonObject u : st.users.values()) {
            if (t != null && longOf(u, "TenantId") == longOf(t, "TenantId")) {
                owner = u;
                break;
            }
        }
        // the SIM's blocking as the app's codes: 00 normal, 01 one-way blocked (reason 3), 10 two-way blocked
        String simStatus = sim == null ? "" : !"2".equals(str(sim, "Status")) ? "00" : "3".equals(str(sim, "Reason")) ? "01" : "10";
        return o("RegisterNo", str(v, "RegistrationNo"), "DRegisterNo", str(v, "RegistrationNo"),
                "DeviceCode", str(v, "DeviceImei"), "DeviceMode", str(v, "DeviceType"), "Firmware", "V2.3.1",
                "GroupName", str(t, "TenantName"), "GroupPhone", str(t, "TenantPhone"),
                "Username", owner == null ? "" : str(owner, "Username"), "UserId", owner == null ? 0 : longOf(owner, "UserID"),
                "UserPhone", str(v, "PhoneNo"), "DriverName", str(v, "DriverName"), "CurrentDriver", str(v, "DriverName"),
                "UseType", str(v, "TransportTypeName"), "TransportationType", str(v, "TransportType"),
                "TransportTypeName", str(v, "TransportTypeName"), "VehicleState", str(v, "VehicleState"),
                "IsActive", "1", "TranState", f.status, "Reason", sim == null ? "" : str(sim, "ReasonStr"),
                "ActiveDate", pkg == null ? "" : fmt(st.daysFromStart(-dblOf(pkg, "startDaysAgo")), "dd/MM/yyyy"),
                "ExpirationDate", pkg == null ? "" : fmt(st.daysFromStart(dblOf(pkg, "endInDays")), "dd/MM/yyyy"),
                "StartStateDate", fmt(f.since, "dd/MM/yyyy HH:mm:ss"),
                "GpsState", f.status == 4 ? "Mất GPS" : "Có GPS", "GpsSpeed", String.valueOf(Math.round(f.kmh)),
                "CarMotorState", engine ? "Bật" : "Tắt", "AirState", engine ? "Bật" : "Tắt", "Door", f.moving ? "Đóng" : "Mở",
                "Alarm", "0", "HasSosWarning", 0, "Distance", String.valueOf(round(st.km(v, Store.midnight(now), now), 2)),
                "DistanceMotor", String.valueOf(round(st.km(v, Store.midnight(now), now), 2)),
                "MaxSpeed", str(v, "MaxSpeed"), "DMaxSpeed", str(v, "MaxSpeed"), "SpeedMode", "GPS",
                "DriverTime", String.valueOf((now - Store.midnight(now)) / 60), "DriverTimeCotinuos", String.valueOf(f.moving ? (now - f.since) / 60 : 0),
                "MaxContiDrivingTime", "240", "MaxDailyDrivingTime", "600",
                "HasSensorFuel", str(v, "HasSensorFuel"), "FuelSensorType", intOf(v, "HasSensorFuel") == 1 ? "1" : "",
                "MaxFuelCapacity", str(v, "MaxFuelCapacity"), "MaxFuel", str(v, "MaxFuelCapacity"), "MinFuel", "0",
                "FuelPercent", intOf(v, "HasSensorFuel") == 1 ? String.valueOf(Math.round(100 * st.fuelAt(v, now) / Math.max(1, dblOf(v, "MaxFuelCapacity")))) : "",
                "NormFuel", str(v, "FuelPer100"), "FuelNormActivity", str(v, "FuelPer100"), "FuelViewType", "1",
                "MaxFuelVoltage", "5", "MinFuelVoltage", "0", "OppositeFuel", "0",
                "HasSensorAir", "1", "PositiveAir", "1", "PositiveDoor", "1", "OppositeDoor", "0", "PositiveIgnition", "1",
                "HasSpeedDoMeter", "0", "SpeedDoMeter", "0", "PulseKm", "0", "PulsesPerKm", "0",
                "IPServer", "127.0.0.1", "PortServer", "6001", "RunningCycle", "10", "StopCycle", "60",
                "HasCamera", str(v, "HasCamera"), "NumberCamera", str(v, "NumberCamera"),
                "OnCaptureCycle", intOf(v, "HasCamera") == 1 ? "900" : "0", "OffCaptureCycle", intOf(v, "HasCamera") == 1 ? "3600" : "0",
                "CameraDefinition", intOf(v, "HasCamera") == 1 ? "720p" : "", "CameraState", intOf(v, "HasCamera") == 1 ? "Hoạt động" : "",
                "SDCardCapacity", intOf(v, "DeviceMDVR") == 1 ? "128 GB" : "", "SDCardState", intOf(v, "DeviceMDVR") == 1 ? "Bình thường" : "",
                "Baudrate", "9600", "AdminPass", "******",
                "Sim", str(v, "DevicePhoneNo"), "SimService", sim == null ? "" : str(sim, "ProductCode"),
                "SimAccountMoney", sim == null ? "" : Store.money(longOf(sim, "Balance")),
                "SimAccountData", sim == null ? "" : intOf(sim, "GprsFreeMB") + " MB",
                "SimSMSFree", sim == null ? "" : String.valueOf(intOf(sim, "SmsFree")), "SimActStatus", simStatus);
    }

    private Object transportInfoList(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        int type = intOf(r.json, "Type");
        String key = str(r.json, "RegisterNo");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : st.vehicles.values()) if (matchesSearch(v, type, key, false)) all.add(vehicleInfor(v));
        return o("errorCode", OK, "ListCar", o("ListCar", page(all, intOf(r.json, "Page"), PAGE)));
    }

    private Object transportDetails(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        int type = intOf(r.json, "Type");
        String key = str(r.json, "RegisterNo");
        for (JsonObject v : st.vehicles.values()) {
            if (matchesSearch(v, type, key, true)) return o("errorCode", OK, "TransportDetails", vehicleInfor(v));
        }
        return o("errorCode", OK, "TransportDetails", null);
    }

    /** SIM connection result codes: 0 done, 18 vehicle/device not found, 19 SIM format, 20 SIM used by another device, 21 SIM already on this device. */
    private Object connectSim(Req r, Store.Session s, boolean byPlate) {
        if (!Store.isAdmin(s.user)) return forbidden();
        String sim = str(r.json, "Sim").trim();
        JsonObject v = byPlate ? st.vehicleByPlate(str(r.json, "RegisterNo")) : st.vehicleByImei(str(r.json, "DeviceCode").trim());
        if (v == null) {
            return o("errorCode", OK, "ResultCode", 18, "Message", byPlate ? "Không tìm thấy phương tiện" : "Không tìm thấy thiết bị");
        }
        if (!sim.matches("0[0-9]{9,10}")) return o("errorCode", OK, "ResultCode", 19, "Message", "Số SIM không đúng định dạng");
        if (str(v, "DevicePhoneNo").equals(sim)) return o("errorCode", OK, "ResultCode", 21, "Message", "SIM đã được đấu nối với thiết bị này");
        JsonObject other = st.vehicleBySim(sim);
        if (other != null) return o("errorCode", OK, "ResultCode", 20, "Message", "SIM đang được dùng cho xe " + str(other, "RegistrationNo"));
        v.addProperty("DevicePhoneNo", sim);
        if (!st.sims.containsKey(sim)) {
            JsonObject ns = o("Sim", sim, "Status", "0", "Balance", 0, "SmsFree", 0, "GprsFreeMB", 0, "ProductCode", "M2M50",
                    "Reason", "", "ReasonStr", "", "blockedMinutesAgo", 0);
            st.arr("sims").add(ns);
            st.sims.put(sim, ns);
        }
        return o("errorCode", OK, "ResultCode", 0, "Message", "Đấu nối SIM " + sim + " cho xe " + str(v, "RegistrationNo") + " thành công");
    }

    // ---------------------------------------------------------------- admin: selling a device

    private Object groupsByName(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        JsonArray out = new JsonArray();
        for (JsonObject t : st.tenantsByGroup.values()) {
            if (!Store.matches(str(t, "TenantName"), str(r.json, "GroupName"))) continue;
            int pkg = 0;
            for (JsonObject v : st.vehicles.values()) {
                if (longOf(v, "GroupID") == longOf(t, "GroupID") && v.has("package")) pkg = intOf(v.getAsJsonObject("package"), "PackageId");
            }
            out.add(o("GroupID", longOf(t, "GroupID"), "GroupName", str(t, "TenantName"), "PackageId", pkg, "Phone", str(t, "TenantPhone")));
        }
        return o("errorCode", OK, "ListGroup", out);
    }

    private JsonObject stockDevice(String code) {
        for (JsonElement e : st.arr("devices")) {
            if (str(e.getAsJsonObject(), "DeviceCode").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private Res checkMdvr(Req r) {
        Store.Session s = st.session(str(r.json, "token"));
        if (s == null) return Res.json(o("errorCode", String.valueOf(EXPIRED)));
        String code = str(r.json, "DeviceCode").trim();
        JsonObject d = stockDevice(code);
        if (d != null) {
            return Res.json(o("errorCode", "200", "DEVICE_CODE", code, "DEVICE_ID", str(d, "DeviceId"),
                    "DEVICE_TYPE_ID", str(d, "DeviceTypeId"), "IS_MDVR", d.get("IsMDVR").getAsBoolean() ? "true" : "false"));
        }
        JsonObject v = st.vehicleByImei(code);
        if (v != null) {
            return Res.json(o("errorCode", "200", "DEVICE_CODE", code, "DEVICE_ID", str(v, "VehicleID"), "DEVICE_TYPE_ID", "",
                    "IS_MDVR", intOf(v, "DeviceMDVR") == 1 ? "true" : "false"));
        }
        return Res.json(o("errorCode", "404", "DEVICE_CODE", code, "IS_MDVR", "false"));
    }

    /**
     * Result codes: 0 created, -1 missing data, 2 plate exists, 3 device not in stock, 4 device already fitted,
     * 5 SIM in use, 6 unknown staff code, 7 unknown package, 8 unknown customer group, 9 username taken,
     * 10 unknown transport type, 11 unknown province/district, 12 camera asked for a non-MDVR device.
     */
    private Object createTransport(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        JsonObject q = r.json;
        String plate = str(q, "RegisterNo").trim().toUpperCase(Locale.ROOT);
        String device = str(q, "DeviceCode").trim();
        String sim = str(q, "Sim").trim();
        boolean newCustomer = intOf(q, "IsFull") == 1;
        if (plate.isEmpty() || device.isEmpty() || sim.isEmpty()) return res(-1, "Thiếu thông tin bắt buộc");
        if (st.vehicleByPlate(plate) != null) return res(2, "Biển số đã tồn tại");
        if (st.vehicleByImei(device) != null) return res(4, "Thiết bị đã được lắp cho xe khác");
        JsonObject d = stockDevice(device);
        if (d == null) return res(3, "Thiết bị không có trong kho");
        if (st.vehicleBySim(sim) != null) return res(5, "SIM đang được sử dụng");
        // the seller code is optional (the form shows it only for a new customer); a given one must exist
        if (!str(q, "AMCode").trim().isEmpty() && staff(str(q, "AMCode")) == null) return res(6, "Mã nhân viên không tồn tại");
        JsonObject pkg = null;
        for (JsonElement e : st.arr("sellPackages")) if (intOf(e.getAsJsonObject(), "PackageId") == intOf(q, "PackageId")) pkg = e.getAsJsonObject();
        if (pkg == null) return res(7, "Gói cước không tồn tại");
        JsonObject type = null;
        for (JsonElement e : st.arr("transportTypes")) if (intOf(e.getAsJsonObject(), "CategoryId") == intOf(q, "TransportationType")) type = e.getAsJsonObject();
        if (type == null) return res(10, "Loại phương tiện không hợp lệ");
        if (intOf(q, "IsCamera") == 1 && !d.get("IsMDVR").getAsBoolean()) return res(12, "Thiết bị không hỗ trợ camera");
        JsonObject tenant;
        if (newCustomer) {
            String user = str(q, "UserName").trim();
            if (user.isEmpty() || str(q, "TenantName").trim().isEmpty()) return res(-1, "Thiếu thông tin khách hàng");
            if (st.users.containsKey(user.toLowerCase(Locale.ROOT))) return res(9, "Tên đăng nhập đã tồn tại");
            boolean province = false, district = false;
            for (JsonElement e : st.arr("provinces")) {
                JsonObject p = e.getAsJsonObject();
                province |= intOf(p, "CategoryId") == intOf(q, "ProvinceId") && "PROVINCE".equals(str(p, "Code"));
                district |= intOf(p, "CategoryId") == intOf(q, "DistrictId") && "DISTRICT".equals(str(p, "Code"));
            }
            if (!province || !district) return res(11, "Tỉnh/huyện không hợp lệ");
            long tid = 1000 + st.tenantsById.size() + 1, gid = 2000 + st.tenantsByGroup.size() + 1;
            while (st.tenantsById.containsKey(tid)) tid++;
            while (st.tenantsByGroup.containsKey(gid)) gid++;
            tenant = o("TenantId", tid, "GroupID", gid, "CustId", "C" + gid, "TenantName", str(q, "TenantName").trim(),
                    "TenantPhone", str(q, "TenantPhone").trim(), "IsNewTenant", 1);
            st.arr("tenants").add(tenant);
            st.tenantsById.put(tid, tenant);
            st.tenantsByGroup.put(gid, tenant);
            long uid = 600 + st.users.size();
            JsonObject u = o("UserID", uid, "Username", user, "Password", str(q, "Password"), "Fullname", str(q, "TenantName").trim(),
                    "Email", str(q, "Email"), "UserPhoneNumber", str(q, "TenantPhone"), "TenantId", tid, "Type", 2,
                    "IsAdmin", 0, "IsManagement", 1, "IsSupper", 0, "NOT_CHANGE_PASSWORD", "0", "IsFirstLogin", true,
                    "MaxReportNumber", "10", "Address", "",
                    "permissions", o("29", "1", "30", "1", "143", "1", "144", "1", "146", "1", "219", "1", "220", "1"));
            st.arr("users").add(u);
            st.users.put(user.toLowerCase(Locale.ROOT), u);
        } else {
            tenant = st.tenantsByGroup.get(longOf(q, "GroupId"));
            if (tenant == null) return res(8, "Khách hàng không tồn tại");
        }
        int id = 40001;
        while (st.vehicles.containsKey(id)) id++;
        boolean camera = intOf(q, "IsCamera") == 1;
        JsonObject v = o("VehicleID", id, "RegistrationNo", plate, "createdSec", st.nowSec(), "GroupID", longOf(tenant, "GroupID"),
                "UseType", str(type, "CategoryId").equals("2") ? "102" : str(type, "CategoryId").equals("3") ? "103" : "100",
                "TransportType", intOf(type, "CategoryId"), "TransportTypeName", str(type, "Name"),
                "DeviceImei", device, "DeviceType", camera ? "MDVR-4CH" : "GPS-BA02", "DevicePhoneNo", sim,
                "PhoneNo", str(q, "TenantPhone"), "DriverName", str(q, "DriverName"), "DriverLicense", str(q, "DriverLicense"),
                "IdentityCardNo", "", "HasCamera", camera ? 1 : 0, "DeviceMDVR", d.get("IsMDVR").getAsBoolean() ? 1 : 0,
                "ProductCodeCamera", camera ? 1 : 0, "deviceOnline", true, "CAMERA_INFO_TCDB", str(q, "CAMERA_INFO_TCDB"),
                "NumberCamera", camera ? 4 : 0, "HasSensorFuel", intOf(q, "IsFuel"), "MaxFuelCapacity", intOf(q, "IsFuel") == 1 ? 100 : 0,
                "FuelPer100", 12, "MaxSpeed", 80, "VehicleState", "Đang hoạt động",
                "state", o("mode", "parked", "route", "center", "speedKmh", 30, "sinceMinutes", -(st.nowSec() - st.startSec) / 60.0),
                "package", o("PackageId", intOf(pkg, "PackageId"), "PackageName", str(pkg, "Name"),
                        "startDaysAgo", -(st.nowSec() - st.startSec) / 86400.0,
                        "endInDays", (st.nowSec() - st.startSec) / 86400.0 + 30.0 * Math.max(1, intOf(q, "PackageDuration") > 0 ? intOf(q, "PackageDuration") : intOf(pkg, "Duration"))));
        st.arr("vehicles").add(v);
        st.vehicles.put(id, v);
        st.arr("devices").remove(d);
        if (!st.sims.containsKey(sim)) {
            JsonObject ns = o("Sim", sim, "Status", "0", "Balance", 0, "SmsFree", 0, "GprsFreeMB", 0, "ProductCode", "M2M50",
                    "Reason", "", "ReasonStr", "", "blockedMinutesAgo", 0);
            st.arr("sims").add(ns);
            st.sims.put(sim, ns);
        }
        return res(0, "Tạo phương tiện " + plate + " thành công");
    }

    private static JsonObject res(int code, String msg) {
        return o("errorCode", OK, "ResultCode", code, "Message", msg);
    }

    // ---------------------------------------------------------------- admin: fuel calibration

    private JsonObject calibration(String imei) {
        for (JsonElement e : st.arr("calibrations")) {
            if (str(e.getAsJsonObject(), "Imei").equals(imei)) return e.getAsJsonObject();
        }
        return null;
    }

    private Object calibInfo(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        String imei = str(r.json, "DeviceCode").trim();
        JsonObject c = calibration(imei);
        if (c == null) {
            // a known device with a fuel sensor and no table yet: its empty table to fill in
            if (!Boolean.TRUE.equals(fuelSensor(imei))) return o("errorCode", OK, "ListCalib", null);
            JsonObject v = st.vehicleByImei(imei);
            c = o("Imei", imei, "MaxFuelCapacity", v == null ? 0 : intOf(v, "MaxFuelCapacity"), "TransportFuelCalibId", 0,
                    "TransportId", v == null ? 0 : intOf(v, "VehicleID"), "Type", 1, "levels", new JsonArray(), "values", new JsonArray());
        }
        JsonObject l = o("Imei", str(c, "Imei"), "MaxFuelCapacity", intOf(c, "MaxFuelCapacity"),
                "TransportFuelCalibId", intOf(c, "TransportFuelCalibId"), "TransportId", intOf(c, "TransportId"), "Type", intOf(c, "Type"));
        JsonArray lv = c.getAsJsonArray("levels"), va = c.getAsJsonArray("values");
        for (int i = 0; i < 20; i++) {
            l.addProperty("FuelLevel" + (i + 1), i < lv.size() ? lv.get(i).getAsString() : "");
            l.addProperty("FuelCalib" + (i + 1), i < va.size() ? va.get(i).getAsString() : "");
        }
        return o("errorCode", OK, "ListCalib", l);
    }

    /** Whether the device on a vehicle or in stock has a fuel sensor; null for an unknown IMEI. */
    private Boolean fuelSensor(String imei) {
        JsonObject v = st.vehicleByImei(imei);
        JsonObject stock = stockDevice(imei);
        if (v == null && stock == null) return null;
        return v != null ? intOf(v, "HasSensorFuel") == 1 : stock.get("HasFuel").getAsBoolean();
    }

    /** Calibration result codes: 0 saved, 1 values not numeric or not increasing, 2 device not found, 20 device has no fuel sensor. */
    private Object createCalib(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        String imei = str(r.json, "Imei").trim();
        JsonObject v = st.vehicleByImei(imei);
        Boolean fuel = fuelSensor(imei);
        if (fuel == null) return res(2, "Không tìm thấy thiết bị");
        if (!fuel) return res(20, "Thiết bị không có cảm biến nhiên liệu");
        JsonArray levels = new JsonArray(), values = new JsonArray();
        double prevL = -1, prevV = -1, cap;
        try {
            cap = Double.parseDouble(str(r.json, "MaxFuelCapacity").trim());
            for (int i = 1; i <= 20; i++) {
                double l = Double.parseDouble(str(r.json, "FuelLevel" + i).trim());
                double val = Double.parseDouble(str(r.json, "FuelCalib" + i).trim());
                if (l < prevL || val < prevV || l > cap) return res(1, "Bảng hiệu chuẩn không hợp lệ ở mức " + i);
                prevL = l;
                prevV = val;
                // kept as entered (the app shows them back as they were typed)
                levels.add(str(r.json, "FuelLevel" + i).trim());
                values.add(str(r.json, "FuelCalib" + i).trim());
            }
        } catch (NumberFormatException e) {
            return res(1, "Giá trị hiệu chuẩn phải là số");
        }
        JsonObject c = calibration(imei);
        if (c == null) {
            c = o("Imei", imei, "TransportFuelCalibId", 70 + st.arr("calibrations").size() + 1,
                    "TransportId", v == null ? 0 : intOf(v, "VehicleID"), "Type", 1);
            st.arr("calibrations").add(c);
        }
        c.addProperty("MaxFuelCapacity", (int) Math.round(cap));
        c.add("levels", levels);
        c.add("values", values);
        if (v != null) v.addProperty("MaxFuelCapacity", (int) Math.round(cap));
        return res(0, "Lưu bảng hiệu chuẩn thành công");
    }

    // ---------------------------------------------------------------- admin: customer accounts

    private Object usersByName(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            if (Store.isAdmin(u) || longOf(u, "TenantId") == 0) continue;
            if (!Store.matches(str(u, "Username"), str(r.json, "Username"))) continue;
            all.add(o("UserName", str(u, "Username"), "UserPhone", str(u, "UserPhoneNumber"), "Email", str(u, "Email"),
                    "GroupName", str(st.tenantOf(u), "TenantName")));
        }
        return o("errorCode", OK, "ListUsers", o("Count", all.size(), "LstUsers", page(all, intOf(r.json, "Page"), PAGE)));
    }

    private Object updateUser(Req r, Store.Session s) {
        if (!Store.isAdmin(s.user)) return forbidden();
        JsonObject u = st.users.get(str(r.json, "Username").trim().toLowerCase(Locale.ROOT));
        if (u == null || Store.isAdmin(u)) return res(1, "Tài khoản không tồn tại");
        String phone = str(r.json, "Phone").trim(), email = str(r.json, "Email").trim(), pass = str(r.json, "Password");
        if (phone.isEmpty() && email.isEmpty() && pass.isEmpty()) return res(2, "Không có thông tin cần cập nhật");
        if (!phone.isEmpty() && !phone.matches("[0-9]{10,11}")) return res(3, "Số điện thoại không hợp lệ");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return res(4, "Email không hợp lệ");
        if (!pass.isEmpty() && !strongPassword(pass)) return res(5, "Mật khẩu không đủ mạnh");
        if (!phone.isEmpty()) u.addProperty("UserPhoneNumber", phone);
        if (!email.isEmpty()) u.addProperty("Email", email);
        if (!pass.isEmpty()) u.addProperty("Password", pass);
        return res(0, "Cập nhật thông tin tài khoản " + str(u, "Username") + " thành công");
    }

    // ---------------------------------------------------------------- admin: training and support

    private Object videos(Req r, Store.Session s) {
        List<JsonObject> all = new ArrayList<>();
        if (intOf(r.json, "Type") == 0) {
            for (JsonElement e : st.arr("videos")) {
                JsonObject v = e.getAsJsonObject();
                all.add(o("VideoId", intOf(v, "VideoId"), "VideoName", str(v, "VideoName"), "Description", str(v, "Description"),
                        "Link", str(v, "Link"), "Order", str(v, "Order"),
                        "Thumbnail", r.base + "/media/thumb/video" + intOf(v, "VideoId") + ".png",
                        "UploadDate", fmt(Store.midnight(st.startSec - (long) (dblOf(v, "daysAgo") * 86400)), "dd/MM/yyyy") + " " + str(v, "time")));
            }
        }
        all.sort(Comparator.comparing(x -> -dblOf(x, "VideoId")));
        return o("errorCode", OK, "ListVideos", o("Count", all.size(), "lstVideo", page(all, intOf(r.json, "Page"), PAGE)));
    }

    private Object articles(Req r, Store.Session s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.arr("articles")) {
            JsonObject a = e.getAsJsonObject();
            all.add(o("TipId", intOf(a, "TipId"), "TipName", str(a, "TipName"), "Summary", str(a, "Summary"),
                    "Content", str(a, "Content"), "Order", str(a, "Order"),
                    "URL_IMAGE", r.base + "/media/thumb/tip" + intOf(a, "TipId") + ".png",
                    "CREATE_DATE", fmt(Store.midnight(st.startSec - (long) (dblOf(a, "daysAgo") * 86400)), "dd/MM/yyyy") + " " + str(a, "time")));
        }
        all.sort(Comparator.comparing(x -> -dblOf(x, "TipId")));
        return o("errorCode", OK, "ListTip", o("Count", all.size(), "lstTip", page(all, intOf(r.json, "Page"), PAGE)));
    }

    // ---------------------------------------------------------------- captcha

    /** GET Captcha.ashx?k=token: a new code for that session on every fetch, drawn as a PNG; one check uses it up. */
    Res captcha(Req r) throws Exception {
        Store.Session s = st.session(r.query.get("k"));
        if (s == null) return Res.text(404, "text/plain; charset=utf-8", "Unknown session");
        s.captcha = st.newCode(5);
        return Res.bytes("image/png", Media.captchaPng(s.captcha));
    }
}
