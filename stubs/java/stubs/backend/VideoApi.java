// Stand-in backend for the app's servers (which can't be had here): the video side — LiveVideo.aspx and
// ReplayVideo.aspx (ASP.NET "d" envelopes), the CMSV6-style StandardApiAction_* form actions, the FTP upload
// tasks with their downloads, and a plain HTML live player page.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Req;
import stubs.backend.StubBackend.Res;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static stubs.backend.StubBackend.o;
import static stubs.backend.Store.intOf;
import static stubs.backend.Store.str;

final class VideoApi {

    static final int SEGMENT = 600, UPLOAD_SECONDS = 15;

    /** One FTP upload task asked for by UploadFTP. */
    static final class Task {
        int seq;
        String devIdno;
        int chn;
        long begin, end, created;
        boolean cancelled;
        int size;
    }

    private final Store st;
    private final Map<Integer, Task> tasks = new HashMap<>();
    private int nextSeq = 5001;

    VideoApi(Store store) {
        this.st = store;
    }

    Handler aspx(String name) {
        switch (name) {
            case "GetInforConfigMDVR": return this::config;
            case "UploadFTP": return this::upload;
            case "UpdateStatusUploadFTP": return this::progress;
            case "DeleteUploadFTP": return this::delete;
            default: return null;
        }
    }

    Handler action(String name) {
        switch (name) {
            case "StandardApiAction_login.action": return this::login;
            case "StandardApiAction_getDeviceOlStatus.action": return this::online;
            case "StandardApiAction_getVideoFileInfo.action": return this::files;
            default: return null;
        }
    }

    private Store.Session jsession(String js) {
        return js == null ? null : st.sessionsByJsession.get(js);
    }

    private String ensureJsession(Store.Session s) {
        if (s.jsession == null) {
            s.jsession = st.newToken();
            st.sessionsByJsession.put(s.jsession, s);
        }
        return s.jsession;
    }

    /** The device of a camera vehicle the session may see, or null. */
    private JsonObject device(Store.Session s, String imei) {
        JsonObject v = st.vehicleByImei(imei == null ? "" : imei.trim());
        if (v == null || st.vehicleInScope(s.user, intOf(v, "VehicleID")) == null) return null;
        return v;
    }

    private boolean isOnline(JsonObject v) {
        return intOf(v, "DeviceMDVR") == 1 && v.has("deviceOnline") && v.get("deviceOnline").getAsBoolean()
                && !"lostGprs".equals(st.mode(v));
    }

    // ---------------------------------------------------------------- LiveVideo.aspx

    private Res config(Req r) {
        Store.Session s = st.session(str(r.json, "token"));
        if (s == null) return Res.json(o("d", o("__type", "MDVRConfig", "ErrorCode", MainApi.EXPIRED, "Data", null)));
        JsonObject data = o("location", "1", "channel", "4", "type", "1", "server", "127.0.0.1",
                "httpServer", r.base, "lanIP", "127.0.0.1", "port", r.base.substring(r.base.lastIndexOf(':') + 1),
                "jsession", ensureJsession(s), "LOC", "1", "RECTYPE", "-1", "FILEATTR", "2", "ARM1", "0", "ARM2", "0",
                "RES", "0", "STREAM", "-1", "STORE", "0", "CHN", "-1");
        return Res.json(o("d", o("__type", "MDVRConfig", "ErrorCode", MainApi.OK, "Data", data)));
    }

    // ---------------------------------------------------------------- StandardApiAction_*

    private Res login(Req r) {
        JsonObject u = st.users.get(r.form.getOrDefault("account", "").trim().toLowerCase(java.util.Locale.ROOT));
        if (u == null || !str(u, "Password").equals(r.form.get("password"))) {
            return Res.json(o("result", 1, "message", "Tài khoản hoặc mật khẩu không đúng"));
        }
        String token = st.newToken();
        Store.Session s = new Store.Session(token, u);
        st.sessions.put(token, s);
        return Res.json(o("result", 0, "jsession", ensureJsession(s)));
    }

    private Res online(Req r) {
        Store.Session s = jsession(r.form.get("jsession"));
        if (s == null) return Res.json(o("result", 5, "message", "Phiên làm việc không tồn tại"));
        JsonObject v = device(s, r.form.get("devIdno"));
        if (v == null) return Res.json(o("result", 4, "message", "Thiết bị không tồn tại"));
        JsonArray onlines = new JsonArray();
        onlines.add(o("vid", str(v, "RegistrationNo"), "did", str(v, "DeviceImei"), "abbr", str(v, "RegistrationNo"),
                "online", isOnline(v) ? 1 : 0));
        return Res.json(o("result", 0, "onlines", onlines));
    }

    /** Recordings: 10-minute files per channel while the engine ran, within BEG..END (seconds of the day). */
    private Res files(Req r) {
        Store.Session s = jsession(r.form.get("jsession"));
        if (s == null) return Res.json(o("result", 5, "message", "Phiên làm việc không tồn tại"));
        JsonObject v = device(s, r.form.get("DevIDNO"));
        if (v == null || intOf(v, "DeviceMDVR") != 1) return Res.json(o("result", 4, "message", "Thiết bị không tồn tại"));
        if (intOf(v, "ProductCodeCamera") != 1) return Res.json(o("result", 8, "message", "Xe chưa đăng ký gói camera"));
        int year = (int) Store.parseLongSafe(r.form.getOrDefault("YEAR", ""), -1);
        if (year >= 0 && year < 100) year += 2000;
        int mon = (int) Store.parseLongSafe(r.form.getOrDefault("MON", ""), -1);
        int day = (int) Store.parseLongSafe(r.form.getOrDefault("DAY", ""), -1);
        long beg = Store.parseLongSafe(r.form.getOrDefault("BEG", "0"), 0);
        long end = Store.parseLongSafe(r.form.getOrDefault("END", "86399"), 86399);
        int chn = (int) Store.parseLongSafe(r.form.getOrDefault("CHN", "-1"), -1);
        if (year < 0 || mon < 1 || day < 1 || beg > end) return Res.json(o("result", 2, "message", "Tham số không hợp lệ"));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, mon - 1, day, 0, 0, 0);
        long midnight = c.getTimeInMillis() / 1000L;
        long last = st.lastData(v, st.nowSec());
        int channels = Math.max(1, intOf(v, "NumberCamera"));
        JsonArray files = new JsonArray();
        String date = Store.fmt(midnight, "yyyyMMdd");
        // No stored recordings exist here; the list is made up from the simulated track. There is
        // one file per 10-minute slot, clipped to BEG..END, to the vehicle's first and last data,
        // and to the channel asked for. A slot is kept only if the fix at its midpoint is moving
        // or has status 1. For example, BEG 700 and END 1500 give slots 600-1199, clipped to
        // 700-1199, and 1200-1500.
        for (long a = beg / SEGMENT * SEGMENT; a <= end; a += SEGMENT) {
            long fa = Math.max(a, beg), fb = Math.min(a + SEGMENT - 1, end);
            if (midnight + fb > last) fb = last - midnight;
            if (midnight + fa < st.firstData(v)) fa = st.firstData(v) - midnight;
            if (fb <= fa) continue;
            Store.Fix f = st.at(v, midnight + (fa + fb) / 2);
            if (!(f.moving || f.status == 1)) continue;
            for (int ch = 0; ch < channels; ch++) {
                if (chn >= 0 && ch != chn) continue;
                files.add(o("chn", ch, "year", year, "mon", mon, "day", day, "beg", fa, "end", fb,
                        "arm1", 0, "arm2", 0, "res", 1, "store", 0, "type", 0, "loc", 1, "len", (fb - fa) * 2048,
                        "devIdno", str(v, "DeviceImei"), "vehiIdno", str(v, "RegistrationNo"),
                        "file", "/record/" + date + "/CH" + (ch + 1) + "_" + fa + "_" + fb + ".mp4",
                        "PlaybackUrl", r.base + "/media/video/" + str(v, "DeviceImei") + "/" + ch + "/" + date + "/" + fa + "-" + fb + ".mp4"));
            }
        }
        JsonObject out = o("result", 0);
        if (files.size() > 0) out.add("files", files);
        return Res.json(out);
    }

    // ---------------------------------------------------------------- ReplayVideo.aspx

    private Res upload(Req r) {
        JsonObject q = r.json;
        JsonObject v = st.vehicleByImei(str(q, "DevIDNO").trim());
        if (v == null || intOf(v, "DeviceMDVR") != 1 || intOf(v, "ProductCodeCamera") != 1 || !isOnline(v)) {
            return Res.json(o("d", o("__type", "FTPUpload", "result", 4, "sequence", null)));
        }
        int year = (int) Store.parseLongSafe(str(q, "BEGYEAR"), -1);
        if (year >= 0 && year < 100) year += 2000;
        int mon = (int) Store.parseLongSafe(str(q, "BEGMON"), -1), day = (int) Store.parseLongSafe(str(q, "BEGDAY"), -1);
        long beg = Store.parseLongSafe(str(q, "BEGSEC"), -1), end = Store.parseLongSafe(str(q, "ENDSEC"), -1);
        if (year < 0 || mon < 1 || day < 1 || beg < 0 || end <= beg) {
            return Res.json(o("d", o("__type", "FTPUpload", "result", 2, "sequence", null)));
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, mon - 1, day, 0, 0, 0);
        Task t = new Task();
        t.seq = nextSeq++;
        t.devIdno = str(v, "DeviceImei");
        t.chn = (int) Store.parseLongSafe(str(q, "CHN"), 0);
        t.begin = c.getTimeInMillis() / 1000L + beg;
        t.end = c.getTimeInMillis() / 1000L + end;
        t.created = System.currentTimeMillis();
        // The file size is invented from the requested span: 256 bytes per second, kept between 16
        // KiB and 512 KiB. For example, a 600 s span gives 153600 bytes, and a 10 s span is raised
        // to 16384.
        t.size = (int) Math.min(512 * 1024, Math.max(16 * 1024, (end - beg) * 256));
        tasks.put(t.seq, t);
        return Res.json(o("d", o("__type", "FTPUpload", "result", 0, "sequence", t.seq)));
    }

    private JsonObject info(Task t, String base) {
        // Upload progress comes from the clock alone, not from any device. It rises linearly from
        // task creation and reaches 100 after UPLOAD_SECONDS (15 s), at which point it shows
        // status 4 and a downloadUrl. For example, 6 s after creation it gives 40 with status 2. A
        // cancelled task shows status 3 and progress 0.
        long elapsed = (System.currentTimeMillis() - t.created) / 1000L;
        int progress = (int) Math.min(100, elapsed * 100 / UPLOAD_SECONDS);
        int status = t.cancelled ? 3 : progress >= 100 ? 4 : progress > 0 ? 2 : 1;
        String file = "video" + t.devIdno + "_CH" + (t.chn + 1) + "_" + Store.fmt(t.begin, "yyyyMMddHHmmss") + ".mp4";
        return o("id", t.seq, "sequence", t.seq, "devIDNO", t.devIdno, "chnMask", 1 << Math.max(0, t.chn),
                "fileBegTime", t.begin, "fileEndTime", t.end, "fileName", file, "fileSize", t.size, "networkMask", 7,
                "estimateFileSize", t.size, "resourceType", 2, "streamType", 0, "storeType", 0,
                "downloadUrl", status == 4 ? base + "/media/ftp/" + t.seq + "/" + file : null,
                "filePath", "/ftp/" + file, "taskSTime", t.created / 1000L, "taskStatus", status,
                "uploadProgress", t.cancelled ? 0 : progress, "uploadSpeed", t.size / UPLOAD_SECONDS);
    }

    private Res progress(Req r) {
        JsonObject param = r.json.getAsJsonObject("param");
        JsonArray infos = new JsonArray();
        if (param != null && param.getAsJsonArray("lstSeq") != null) {
            for (JsonElement e : param.getAsJsonArray("lstSeq")) {
                Task t = tasks.get((int) Store.parseLongSafe(str(e.getAsJsonObject(), "seq"), -1));
                if (t != null && t.devIdno.equals(str(param, "devIdno"))) infos.add(info(t, r.base));
            }
        }
        return Res.json(o("d", o("__type", "FTPUploadStatus", "FTPUploadFile", o("result", 0, "pagination", null, "infos", infos),
                "uploadedAll", null)));
    }

    private Res delete(Req r) {
        JsonObject param = r.json.getAsJsonObject("param");
        Task t = param == null ? null : tasks.get((int) Store.parseLongSafe(str(param, "seq"), -1));
        if (t == null || !t.devIdno.equals(str(param, "devIdno"))) {
            return Res.json(o("d", o("__type", "FTPUpload", "result", 2, "sequence", null)));
        }
        t.cancelled = true;
        return Res.json(o("d", o("__type", "FTPUpload", "result", 0, "sequence", t.seq)));
    }

    /** GET /media/ftp/seq/file: the uploaded file, once its task has finished. */
    Res download(Req r) {
        String[] p = r.path.split("/");
        Task t = p.length >= 4 ? tasks.get((int) Store.parseLongSafe(p[3], -1)) : null;
        if (t == null || t.cancelled || (System.currentTimeMillis() - t.created) / 1000L < UPLOAD_SECONDS) {
            return Res.text(404, "text/plain; charset=utf-8", "File not ready");
        }
        // The file is built on request by Media.mp4 from a caption (device, channel and times) and
        // t.size. It is not fetched from the device, so the same task always yields the same
        // content.
        return Res.bytes("video/mp4", Media.mp4("Recording " + t.devIdno + " CH" + (t.chn + 1) + " "
                + Store.fmt(t.begin, "dd/MM/yyyy HH:mm:ss") + " - " + Store.fmt(t.end, "HH:mm:ss"), t.size));
    }

    // ---------------------------------------------------------------- live player

    Res player(Req r) {
        Store.Session s = jsession(r.query.get("jsession"));
        JsonObject v = s == null ? null : device(s, r.query.get("devIdno"));
        String body;
        if (s == null) {
            body = "<p class='err'>Phiên làm việc không hợp lệ.</p>";
        } else if (v == null) {
            body = "<p class='err'>Không tìm thấy thiết bị.</p>";
        } else if (!isOnline(v) || intOf(v, "ProductCodeCamera") != 1) {
            body = "<p class='err'>Thiết bị không trực tuyến hoặc chưa có gói camera.</p>";
        } else {
            int n = Math.max(1, intOf(v, "NumberCamera"));
            // The live page draws placeholder frames instead of playing any video stream. It
            // creates one canvas per camera (NumberCamera, at least 1), each with a coloured sky,
            // a road whose stripes shift every second, and a caption with plate, channel and local
            // time. All canvases are redrawn every second.
            StringBuilder sb = new StringBuilder("<h3>" + str(v, "RegistrationNo") + " - trực tiếp</h3><div class='grid'>");
            for (int i = 1; i <= n; i++) sb.append("<canvas id='c").append(i).append("' width='320' height='180'></canvas>");
            sb.append("</div><script>var n=").append(n).append(",plate='").append(str(v, "RegistrationNo")).append("';")
                    .append("function draw(){var d=new Date();for(var i=1;i<=n;i++){var g=document.getElementById('c'+i).getContext('2d');")
                    .append("g.fillStyle=['#7fb3e0','#9cc7a4','#e0c08f','#b0a8d8'][(i-1)%4];g.fillRect(0,0,320,110);")
                    .append("g.fillStyle='#555b66';g.fillRect(0,110,320,70);g.fillStyle='#fff';")
                    .append("for(var x=(d.getSeconds()*8)%60-60;x<320;x+=60)g.fillRect(x,150,30,5);")
                    .append("g.fillStyle='rgba(0,0,0,.6)';g.fillRect(0,0,320,24);g.fillStyle='#fff';g.font='14px sans-serif';")
                    .append("g.fillText(plate+'  CH'+i+'  '+d.toLocaleTimeString(),6,17);}}setInterval(draw,1000);draw();</script>");
            body = sb.toString();
        }
        String html = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>Live video</title><style>body{margin:0;background:#111;color:#eee;font-family:sans-serif}"
                + ".grid{display:flex;flex-wrap:wrap}canvas{width:50%;height:auto}.err{padding:16px;color:#f88}</style></head><body>"
                + body + "</body></html>";
        return Res.text(200, "text/html; charset=utf-8", html);
    }
}
