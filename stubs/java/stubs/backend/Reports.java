// Stand-in backend for the app's servers (which can't be had here): the report endpoints, each answering a
// PDF (Apache PDFBox) made from the vehicle's data in the requested range, as raw bytes like the real server.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import stubs.backend.StubBackend.Req;
import stubs.backend.StubBackend.Res;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Store.dblOf;
import static stubs.backend.Store.fmt;
import static stubs.backend.Store.intOf;
import static stubs.backend.Store.str;

final class Reports {

    /** Endpoint name to {title, permission key (0 = always), kind}. */
    static final Map<String, Object[]> ENDPOINTS = new LinkedHashMap<>();

    static {
        ENDPOINTS.put("ReportLocationTransportQC31Pdf", new Object[]{"BÁO CÁO HÀNH TRÌNH - VỊ TRÍ THEO THỜI GIAN", 0, "location"});
        ENDPOINTS.put("ReportVehicleSpeedQC31Pdf", new Object[]{"BÁO CÁO TỐC ĐỘ CỦA XE", 0, "speed"});
        ENDPOINTS.put("ReportStopParkQC31Pdf", new Object[]{"BÁO CÁO DỪNG ĐỖ", 0, "stop"});
        ENDPOINTS.put("ReportOverSpeedRoleGTVTPdf", new Object[]{"BÁO CÁO QUÁ TỐC ĐỘ", 143, "overspeed"});
        ENDPOINTS.put("ReportDriverTimeContinousRolePdf", new Object[]{"BÁO CÁO THỜI GIAN LÁI XE LIÊN TỤC", 144, "continuous"});
        ENDPOINTS.put("ReportGeneralTransportPdf", new Object[]{"BÁO CÁO TỔNG HỢP THEO XE", 146, "general"});
        ENDPOINTS.put("ReportTransportHistoryFuel", new Object[]{"BÁO CÁO LỊCH SỬ NHIÊN LIỆU", 42, "fuelHistory"});
        ENDPOINTS.put("ReportFuelWarning", new Object[]{"BÁO CÁO CẢNH BÁO NHIÊN LIỆU", 122, "fuelWarning"});
        ENDPOINTS.put("ReportDistanceFuel", new Object[]{"BÁO CÁO QUÃNG ĐƯỜNG - TIÊU HAO NHIÊN LIỆU", 123, "distanceFuel"});
    }

    static final long MAX_SPAN = 48L * 3600;
    static final String T = "dd/MM/yyyy HH:mm:ss";

    private final Store st;

    Reports(Store store) {
        this.st = store;
    }

    private static Res plain(int status, String msg) {
        return Res.text(status, "text/plain; charset=utf-8", msg);
    }

    Res report(String name, Req r, Store.Session s) throws IOException {
        Object[] def = ENDPOINTS.get(name);
        String title = (String) def[0];
        int perm = (Integer) def[1];
        String kind = (String) def[2];
        if (perm != 0 && !st.permitted(s.user, perm) && !Store.isAdmin(s.user)) {
            return plain(403, "Tài khoản không có quyền xem báo cáo này");
        }
        String idText = r.json.has("VehicleID") ? str(r.json, "VehicleID") : "";
        JsonArray ids = r.json.getAsJsonArray("LstVehicleID");
        if (ids != null && ids.size() > 0) idText = ids.get(0).getAsString();
        JsonObject v = st.vehicleInScope(s.user, (int) Store.parseLongSafe(idText, -1));
        if (v == null) return plain(404, "Không tìm thấy phương tiện");
        String fromText = str(r.json, "FromDate").trim(), toText = str(r.json, "ToDate").trim();
        long from = Store.parse(fromText), to = Store.parse(toText);
        if (from < 0 || to < 0) return plain(400, "Thời gian không hợp lệ");
        if (toText.length() <= 10) to = Store.midnight(to) + 86399;
        if (from > to) return plain(400, "Thời gian bắt đầu lớn hơn thời gian kết thúc");
        if (to - from > MAX_SPAN + (toText.length() <= 10 ? 86400 : 0)) return plain(400, "Khoảng thời gian vượt quá giới hạn");
        if (from > st.nowSec()) return plain(400, "Thời gian bắt đầu ở tương lai");
        to = Math.min(to, st.nowSec());
        if (r.json.has("IsDownload") && r.json.get("IsDownload").getAsBoolean()) {
            String day = fmt(st.nowSec(), "yyyyMMdd");
            if (!day.equals(s.downloadDay)) {
                s.downloadDay = day;
                s.downloads = 0;
            }
            int max = (int) Store.parseLongSafe(str(s.user, "MaxReportNumber"), 0);
            if (max > 0 && s.downloads >= max) return plain(429, "Đã vượt quá số lần tải báo cáo trong ngày (" + max + ")");
            s.downloads++;
        }
        Table t = build(kind, v, Math.max(from, Math.min(to, st.firstData(v))), to);
        byte[] pdf = render(title, v, from, to, t);
        Res res = Res.bytes("application/pdf", pdf);
        res.headers.put("Content-Disposition", "attachment; filename=\"" + name + "_" + str(v, "RegistrationNo") + ".pdf\"");
        return res;
    }

    /** A report body: column titles and widths, rows, summary lines. */
    static final class Table {
        String[] cols;
        float[] widths;
        List<String[]> rows = new ArrayList<>();
        List<String> summary = new ArrayList<>();

        Table(String[] cols, float[] widths) {
            this.cols = cols;
            this.widths = widths;
        }

        void row(Object... cells) {
            String[] c = new String[cells.length];
            for (int i = 0; i < c.length; i++) c[i] = String.valueOf(cells[i]);
            rows.add(c);
        }
    }

    static String statusText(int s) {
        switch (s) {
            case 0: return "Đang chạy";
            case 1: return "Dừng";
            case 2: return "Đỗ";
            case 3: return "Mất GPRS";
            case 4: return "Mất GPS";
            default: return "Quá tốc độ";
        }
    }

    static String hm(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    static String num(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** One driving or stop period found by sampling every 30 s. */
    static final class Period {
        boolean moving;
        long start, end;
        double maxKmh;
        double lat, lng;
    }

    private List<Period> periods(JsonObject v, long from, long to) {
        List<Period> out = new ArrayList<>();
        long end = Math.min(to, st.lastData(v, st.nowSec()));
        Period cur = null;
        for (long t = from; t <= end; t += 30) {
            Store.Fix f = st.at(v, t);
            if (cur == null || cur.moving != f.moving) {
                if (cur != null) cur.end = t;
                cur = new Period();
                cur.moving = f.moving;
                cur.start = t;
                cur.lat = f.lat;
                cur.lng = f.lng;
                out.add(cur);
            }
            cur.maxKmh = Math.max(cur.maxKmh, f.kmh);
            cur.end = t;
        }
        return out;
    }

    private Table build(String kind, JsonObject v, long from, long to) {
        Table t;
        long end = Math.min(to, st.lastData(v, st.nowSec()));
        double limit = dblOf(v, "MaxSpeed");
        boolean fuel = intOf(v, "HasSensorFuel") == 1;
        switch (kind) {
            case "location": {
                t = new Table(new String[]{"STT", "Thời điểm", "Vĩ độ", "Kinh độ", "Vận tốc (km/h)", "Trạng thái", "Địa chỉ"},
                        new float[]{4, 15, 9, 9, 9, 10, 44});
                int i = 1;
                for (long x = from; x <= end; x += 300) {
                    Store.Fix f = st.at(v, x);
                    t.row(i++, fmt(x, T), String.format(Locale.ROOT, "%.6f", f.lat), String.format(Locale.ROOT, "%.6f", f.lng),
                            Math.round(f.kmh), statusText(f.status), st.addressAt(f.lat, f.lng));
                }
                t.summary.add("Tổng quãng đường: " + num(st.km(v, from, end)) + " km");
                break;
            }
            case "speed": {
                t = new Table(new String[]{"STT", "Thời điểm", "Vận tốc (km/h)", "Tốc độ giới hạn", "Địa chỉ"}, new float[]{5, 17, 12, 12, 54});
                int i = 1;
                double max = 0, sum = 0;
                int n = 0;
                for (long x = from; x <= end; x += 300) {
                    Store.Fix f = st.at(v, x);
                    if (!f.moving) continue;
                    t.row(i++, fmt(x, T), Math.round(f.kmh), Math.round(limit), st.addressAt(f.lat, f.lng));
                    max = Math.max(max, f.kmh);
                    sum += f.kmh;
                    n++;
                }
                t.summary.add("Vận tốc lớn nhất: " + Math.round(max) + " km/h; vận tốc trung bình khi chạy: " + (n == 0 ? 0 : Math.round(sum / n)) + " km/h");
                break;
            }
            case "stop": {
                t = new Table(new String[]{"STT", "Bắt đầu", "Kết thúc", "Thời gian", "Loại", "Địa chỉ"}, new float[]{5, 16, 16, 10, 8, 45});
                int i = 1;
                long total = 0;
                for (Period p : periods(v, from, to)) {
                    if (p.moving) continue;
                    long dur = p.end - p.start;
                    total += dur;
                    t.row(i++, fmt(p.start, T), fmt(p.end, T), hm(dur), dur >= 300 ? "Đỗ" : "Dừng", st.addressAt(p.lat, p.lng));
                }
                t.summary.add("Số lần dừng đỗ: " + (i - 1) + "; tổng thời gian dừng đỗ: " + hm(total));
                break;
            }
            case "overspeed": {
                t = new Table(new String[]{"STT", "Bắt đầu", "Kết thúc", "Tốc độ lớn nhất", "Giới hạn", "Địa chỉ"}, new float[]{5, 16, 16, 12, 9, 42});
                int i = 1;
                long start = -1;
                double max = 0;
                Store.Fix first = null;
                for (long x = from; x <= end + 30; x += 30) {
                    Store.Fix f = x <= end ? st.at(v, x) : null;
                    boolean over = f != null && limit > 0 && f.kmh > limit;
                    if (over && start < 0) {
                        start = x;
                        max = 0;
                        first = f;
                    }
                    if (over) max = Math.max(max, f.kmh);
                    if (!over && start >= 0) {
                        t.row(i++, fmt(start, T), fmt(x - 30, T), Math.round(max) + " km/h", Math.round(limit) + " km/h",
                                st.addressAt(first.lat, first.lng));
                        start = -1;
                    }
                }
                t.summary.add("Số lần quá tốc độ: " + (i - 1));
                break;
            }
            case "continuous": {
                t = new Table(new String[]{"STT", "Bắt đầu", "Kết thúc", "Thời gian lái", "Quãng đường (km)", "Đánh giá"}, new float[]{5, 18, 18, 14, 15, 30});
                int i = 1;
                for (Period p : periods(v, from, to)) {
                    if (!p.moving) continue;
                    long dur = p.end - p.start;
                    t.row(i++, fmt(p.start, T), fmt(p.end, T), hm(dur), num(st.km(v, p.start, p.end)),
                            dur > 4 * 3600 ? "Vi phạm (quá 4 giờ)" : "Hợp lệ");
                }
                t.summary.add("Số lượt lái xe: " + (i - 1) + "; giới hạn lái liên tục: 4 giờ");
                break;
            }
            case "general": {
                t = new Table(new String[]{"Ngày", "Quãng đường (km)", "Thời gian chạy", "Số lần dừng", "Thời gian dừng", "Vận tốc lớn nhất", "Quá tốc độ"},
                        new float[]{14, 15, 14, 12, 14, 15, 12});
                for (long day = Store.midnight(from); day <= end; day += 86400) {
                    long a = Math.max(from, day), b = Math.min(end, day + 86399);
                    if (b < a) continue;
                    long run = 0, stop = 0;
                    int stops = 0, overs = 0;
                    double max = 0;
                    for (Period p : periods(v, a, b)) {
                        if (p.moving) {
                            run += p.end - p.start;
                            max = Math.max(max, p.maxKmh);
                            if (limit > 0 && p.maxKmh > limit) overs++;
                        } else {
                            stop += p.end - p.start;
                            stops++;
                        }
                    }
                    t.row(fmt(day, "dd/MM/yyyy"), num(st.km(v, a, b)), hm(run), stops, hm(stop), Math.round(max) + " km/h", overs);
                }
                t.summary.add("Tổng quãng đường: " + num(st.km(v, from, end)) + " km");
                break;
            }
            case "fuelHistory": {
                t = new Table(new String[]{"STT", "Thời điểm", "Nhiên liệu (lít)", "Quãng đường từ đầu kỳ (km)", "Địa chỉ"}, new float[]{5, 17, 13, 17, 48});
                if (!fuel) {
                    t.summary.add("Xe không lắp cảm biến nhiên liệu: không có dữ liệu nhiên liệu.");
                    break;
                }
                int i = 1;
                for (long x = from; x <= end; x += 900) {
                    Store.Fix f = st.at(v, x);
                    t.row(i++, fmt(x, T), num(st.fuelAt(v, x)), num(st.km(v, from, x)), st.addressAt(f.lat, f.lng));
                }
                t.summary.add("Dung tích bình: " + str(v, "MaxFuelCapacity") + " lít");
                break;
            }
            case "fuelWarning": {
                t = new Table(new String[]{"STT", "Thời điểm", "Loại cảnh báo", "Trước (lít)", "Sau (lít)", "Địa chỉ"}, new float[]{5, 17, 18, 11, 11, 38});
                if (!fuel) {
                    t.summary.add("Xe không lắp cảm biến nhiên liệu: không có cảnh báo nhiên liệu.");
                    break;
                }
                int i = 1;
                double cap = dblOf(v, "MaxFuelCapacity");
                double prev = st.fuelAt(v, from);
                boolean low = false;
                for (long x = from + 300; x <= end; x += 300) {
                    double cur = st.fuelAt(v, x);
                    Store.Fix f = st.at(v, x);
                    if (cur - prev > 5) t.row(i++, fmt(x, T), "Đổ nhiên liệu", num(prev), num(cur), st.addressAt(f.lat, f.lng));
                    if (prev - cur > 10) t.row(i++, fmt(x, T), "Hụt nhiên liệu bất thường", num(prev), num(cur), st.addressAt(f.lat, f.lng));
                    boolean nowLow = cur < cap * 0.15;
                    if (nowLow && !low) t.row(i++, fmt(x, T), "Nhiên liệu thấp (< 15%)", num(prev), num(cur), st.addressAt(f.lat, f.lng));
                    low = nowLow;
                    prev = cur;
                }
                t.summary.add("Số cảnh báo: " + (i - 1));
                break;
            }
            default: {
                t = new Table(new String[]{"Ngày", "Quãng đường (km)", "Định mức (lít/100km)", "Tiêu hao theo định mức (lít)", "Tiêu hao đo được (lít)"},
                        new float[]{16, 18, 20, 24, 22});
                double per = dblOf(v, "FuelPer100");
                double totalKm = 0;
                for (long day = Store.midnight(from); day <= end; day += 86400) {
                    long a = Math.max(from, day), b = Math.min(end, day + 86399);
                    if (b < a) continue;
                    double km = st.km(v, a, b);
                    totalKm += km;
                    t.row(fmt(day, "dd/MM/yyyy"), num(km), num(per), num(km * per / 100), fuel ? num(Math.max(0, st.fuelAt(v, a) - st.fuelAt(v, b))) : "Không có cảm biến");
                }
                t.summary.add("Tổng quãng đường: " + num(totalKm) + " km; tiêu hao theo định mức: " + num(totalKm * per / 100) + " lít");
                break;
            }
        }
        if (t.rows.isEmpty()) t.summary.add(0, "Không có dữ liệu trong khoảng thời gian đã chọn.");
        return t;
    }

    // ---------------------------------------------------------------- PDF

    private static final String[] FONT_FILES = {
            "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf", "/usr/share/fonts/dejavu/DejaVuSans.ttf",
            "/usr/share/fonts/TTF/DejaVuSans.ttf", "C:/Windows/Fonts/arial.ttf"};

    private byte[] render(String title, JsonObject v, long from, long to, Table t) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PDFont font = null;
            for (String f : FONT_FILES) {
                if (new File(f).isFile()) {
                    font = PDType0Font.load(doc, new File(f));
                    break;
                }
            }
            boolean ascii = font == null;
            if (ascii) font = PDType1Font.HELVETICA;
            Pdf pdf = new Pdf(doc, font, ascii);
            JsonObject tenant = st.tenantOfVehicle(v);
            pdf.newPage();
            pdf.text(title, 14, pdf.margin, true);
            pdf.text("Đơn vị: " + str(tenant, "TenantName"), 10, pdf.margin, false);
            pdf.text("Biển số: " + str(v, "RegistrationNo") + "    Lái xe: " + str(v, "DriverName") + "    Thiết bị: " + str(v, "DeviceImei"), 10, pdf.margin, false);
            pdf.text("Từ " + fmt(from, T) + " đến " + fmt(to, T), 10, pdf.margin, false);
            pdf.text("Thời điểm lập báo cáo: " + fmt(st.nowSec(), T), 9, pdf.margin, false);
            pdf.y -= 6;
            pdf.table(t);
            pdf.y -= 8;
            for (String line : t.summary) pdf.text(line, 10, pdf.margin, true);
            pdf.close();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            doc.save(bo);
            return bo.toByteArray();
        }
    }

    /** A small page writer: text lines and a table with a header row, breaking pages as needed. */
    private static final class Pdf {
        final PDDocument doc;
        final PDFont font;
        final boolean ascii;
        final float margin = 36;
        final PDRectangle size = new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth());
        PDPageContentStream cs;
        float y;

        Pdf(PDDocument doc, PDFont font, boolean ascii) {
            this.doc = doc;
            this.font = font;
            this.ascii = ascii;
        }

        void newPage() throws IOException {
            close();
            PDPage p = new PDPage(size);
            doc.addPage(p);
            cs = new PDPageContentStream(doc, p);
            y = size.getHeight() - margin;
        }

        void close() throws IOException {
            if (cs != null) cs.close();
            cs = null;
        }

        String clean(String s) {
            if (!ascii) return s.replace('\t', ' ').replace('\n', ' ');
            return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                    .replace('đ', 'd').replace('Đ', 'D').replaceAll("[^\\x20-\\x7E]", "?");
        }

        float width(String s, float sz) throws IOException {
            return font.getStringWidth(s) / 1000f * sz;
        }

        String fit(String s, float sz, float w) throws IOException {
            String c = clean(s);
            if (width(c, sz) <= w) return c;
            while (c.length() > 1 && width(c + "…", sz) > w) c = c.substring(0, c.length() - 1);
            return ascii ? c : c + "…";
        }

        void text(String s, float sz, float x, boolean bold) throws IOException {
            if (y < margin + sz) newPage();
            y -= sz + 4;
            cs.beginText();
            cs.setFont(font, sz);
            cs.newLineAtOffset(x, y);
            cs.showText(fit(s, sz, size.getWidth() - 2 * margin));
            cs.endText();
            if (bold) {
                cs.beginText();
                cs.setFont(font, sz);
                cs.newLineAtOffset(x + 0.3f, y);
                cs.showText(fit(s, sz, size.getWidth() - 2 * margin));
                cs.endText();
            }
        }

        void table(Table t) throws IOException {
            float total = 0;
            for (float w : t.widths) total += w;
            float avail = size.getWidth() - 2 * margin;
            float[] w = new float[t.widths.length];
            for (int i = 0; i < w.length; i++) w[i] = t.widths[i] / total * avail;
            header(t, w);
            for (String[] row : t.rows) {
                if (y - 16 < margin) {
                    newPage();
                    header(t, w);
                }
                line(row, w, 8, false);
            }
        }

        private void header(Table t, float[] w) throws IOException {
            cs.setNonStrokingColor(0.85f, 0.88f, 0.93f);
            cs.addRect(margin, y - 16, size.getWidth() - 2 * margin, 16);
            cs.fill();
            cs.setNonStrokingColor(0f, 0f, 0f);
            line(t.cols, w, 8, true);
        }

        private void line(String[] cells, float[] w, float sz, boolean head) throws IOException {
            float x = margin;
            float top = y;
            y -= 16;
            for (int i = 0; i < w.length && i < cells.length; i++) {
                cs.beginText();
                cs.setFont(font, sz);
                cs.newLineAtOffset(x + 3, y + 5);
                cs.showText(fit(cells[i], sz, w[i] - 6));
                cs.endText();
                x += w[i];
            }
            cs.setLineWidth(head ? 0.8f : 0.3f);
            cs.moveTo(margin, y);
            cs.lineTo(size.getWidth() - margin, y);
            cs.stroke();
            if (head) {
                cs.moveTo(margin, top);
                cs.lineTo(size.getWidth() - margin, top);
                cs.stroke();
            }
        }
    }
}
