// Stand-in backend for the app's servers (which can't be had here): the survey service, answering the
// survey SDK's SOAP operations (POST <SurveyUrl>) from the survey definition in backend.json; answers and
// "don't remind" requests are kept in memory.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.StubBackend.Req;
import stubs.backend.StubBackend.Res;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Store.str;

final class SurveyApi {

    static final String PATH = "/SurveyService";
    static final String NS = "http://service.survey.bccs.acme.example/";

    /** One survey started for a subscriber. */
    static final class Survey {
        String id, formId, isdn;
        List<Map<String, String>> answers = new ArrayList<>();
        boolean done;
    }

    private final Store st;
    private final Map<String, Survey> surveys = new HashMap<>();
    private final Map<String, Long> blacklist = new HashMap<>();
    private final Map<String, Boolean> answered = new HashMap<>();
    private int nextSurvey = 2517001;

    SurveyApi(Store store) {
        this.st = store;
    }

    void reset() {
        surveys.clear();
        blacklist.clear();
        answered.clear();
        st.root.remove("surveyAnswers");
    }

    private JsonObject def() {
        return st.root.getAsJsonObject("survey");
    }

    static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + name + "(?:\\s[^>]*)?>(.*?)</(?:[\\w-]+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    static List<String> tags(String xml, String name) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        while (m.find()) out.add(m.group(1));
        return out;
    }

    static String unescape(String s) {
        if (s == null) return "";
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static Res envelope(String op, String inner) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><ns2:" + op + "Response xmlns:ns2=\"" + NS + "\"><return>" + inner + "</return></ns2:" + op
                + "Response></soap:Body></soap:Envelope>";
        return Res.text(200, "text/xml; charset=utf-8", xml);
    }

    private static Res fault(int status, String msg) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(msg)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        return Res.text(status, "text/xml; charset=utf-8", xml);
    }

    private static String field(String name, Object value) {
        return "<" + name + ">" + esc(String.valueOf(value)) + "</" + name + ">";
    }

    /** A subscriber (the username) takes part when that user is flagged for the survey. */
    private boolean inCampaign(String isdn) {
        JsonObject u = st.users.get(isdn.trim().toLowerCase(Locale.ROOT));
        return u != null && u.has("survey") && u.get("survey").getAsBoolean();
    }

    private boolean blacklisted(String isdn) {
        Long until = blacklist.get(isdn.toLowerCase(Locale.ROOT));
        return until != null && until > st.nowSec();
    }

    Res handle(Req r) {
        if (!"POST".equals(r.method)) return fault(405, "POST a SOAP envelope");
        String xml = r.text();
        Matcher op = Pattern.compile("<(?:[\\w-]+:)?Body[^>]*>\\s*<(?:[\\w-]+:)?([\\w]+)", Pattern.DOTALL).matcher(xml);
        if (!op.find()) return fault(400, "No SOAP body");
        String user = tag(xml, "Username"), pass = tag(xml, "Password");
        // Credentials are checked only as plain-text equality with wsUser and wsPassword from the
        // survey definition. The first Username and Password elements found anywhere in the
        // envelope are used. There is no handling of the nonces, timestamps or digest passwords
        // that the WS-Security UsernameToken profile defines, so a digest token fails here.
        if (user == null || pass == null || !user.equals(str(def(), "wsUser")) || !pass.equals(str(def(), "wsPassword"))) {
            return fault(500, "Authentication failed: invalid WS-Security UsernameToken");
        }
        String body = xml.substring(op.start(1));
        String isdn = unescape(tag(body, "isdn") == null ? "" : tag(body, "isdn"));
        switch (op.group(1)) {
            case "checkIsdnSurveyCampaign":
                if (!inCampaign(isdn)) return envelope("checkIsdnSurveyCampaign", field("errorCode", "01") + field("errorDetail", "Thuê bao không thuộc chiến dịch khảo sát"));
                if (blacklisted(isdn)) return envelope("checkIsdnSurveyCampaign", field("errorCode", "02") + field("errorDetail", "Thuê bao đã chọn không nhắc lại"));
                if (answered.containsKey(isdn.toLowerCase(Locale.ROOT))) return envelope("checkIsdnSurveyCampaign", field("errorCode", "03") + field("errorDetail", "Thuê bao đã tham gia khảo sát"));
                return envelope("checkIsdnSurveyCampaign", field("errorCode", "00") + field("errorDetail", "OK"));
            case "createSurveyForCampaign":
            case "createSurveyForOther": {
                boolean campaign = op.group(1).equals("createSurveyForCampaign");
                if (campaign ? !inCampaign(isdn) || blacklisted(isdn) : st.users.get(isdn.toLowerCase(Locale.ROOT)) == null) {
                    return envelope(op.group(1), field("description", "Không tạo được khảo sát cho thuê bao") + field("errorCode", "01"));
                }
                Survey s = new Survey();
                s.id = String.valueOf(nextSurvey++);
                s.formId = str(def(), "surveyFormId");
                s.isdn = isdn;
                surveys.put(s.id, s);
                return envelope(op.group(1), field("description", "Thành công") + field("errorCode", "00")
                        + field("surveyFormId", s.formId) + field("surveyId", s.id));
            }
            case "getSurveyFormForOther": {
                Survey s = surveys.get(unescape(tag(body, "surveyId")));
                if (s == null || !s.formId.equals(unescape(tag(body, "surveyFormId"))) || !s.isdn.equalsIgnoreCase(isdn)) {
                    return envelope("getSurveyFormForOther", field("description", "Không tìm thấy khảo sát") + field("errorCode", "01"));
                }
                return envelope("getSurveyFormForOther", form(s));
            }
            case "updateSurveyCustomerAnswerForOther": {
                Survey s = surveys.get(unescape(tag(body, "surveyId")));
                if (s == null || !s.isdn.equalsIgnoreCase(isdn) || s.done) {
                    return envelope("updateSurveyCustomerAnswerForOther", field("description", "Khảo sát không hợp lệ hoặc đã gửi") + field("errorCode", "01"));
                }
                for (String a : tags(body, "sectionAnswerDTOs")) {
                    Map<String, String> m = new HashMap<>();
                    for (String k : new String[]{"answer", "answerId", "question", "questionId", "type"}) m.put(k, unescape(tag(a, k)));
                    s.answers.add(m);
                }
                s.done = true;
                answered.put(isdn.toLowerCase(Locale.ROOT), true);
                JsonArray log = st.root.has("surveyAnswers") ? st.root.getAsJsonArray("surveyAnswers") : new JsonArray();
                st.root.add("surveyAnswers", log);
                JsonArray ans = new JsonArray();
                for (Map<String, String> m : s.answers) {
                    JsonObject j = new JsonObject();
                    for (Map.Entry<String, String> e : m.entrySet()) j.addProperty(e.getKey(), e.getValue());
                    ans.add(j);
                }
                log.add(StubBackend.o("surveyId", s.id, "isdn", s.isdn, "answers", ans));
                return envelope("updateSurveyCustomerAnswerForOther", field("description", "Cảm ơn Quý khách đã tham gia khảo sát") + field("errorCode", "00"));
            }
            case "addIsdnToSurveyIsdnBlacklistCampaign": {
                long until = Store.parse(unescape(tag(body, "expireDate")));
                if (isdn.isEmpty() || until < 0) {
                    return envelope("addIsdnToSurveyIsdnBlacklistCampaign", field("description", "Dữ liệu không hợp lệ") + field("errorCode", "01"));
                }
                // A "don't remind" entry lasts until the last second of the day that holds
                // expireDate (that day's midnight plus 86399). An unparseable date (negative from
                // Store.parse) or an empty isdn is answered with errorCode 01 instead.
                blacklist.put(isdn.toLowerCase(Locale.ROOT), Store.midnight(until) + 86399);
                return envelope("addIsdnToSurveyIsdnBlacklistCampaign", field("description", "Thành công") + field("errorCode", "00"));
            }
            default:
                return fault(500, "Unknown operation " + op.group(1));
        }
    }

    /** The form as sibling elements: lists written as repeated elements (each has at least two entries). */
    private String form(Survey s) {
        JsonObject d = def();
        StringBuilder sb = new StringBuilder();
        sb.append(field("description", "Thành công")).append(field("errorCode", "00")).append(field("isdn", s.isdn));
        for (JsonElement e : d.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            JsonObject q = sec.getAsJsonObject("question");
            sb.append("<sectionDTOs>").append(field("description", str(sec, "description"))).append(field("id", str(sec, "id")));
            sb.append("<questionDTOs>");
            JsonArray answers = sec.getAsJsonArray("answers");
            if (answers != null) {
                for (JsonElement ae : answers) {
                    JsonObject a = ae.getAsJsonObject();
                    sb.append("<answerDTOs>").append(field("content", str(a, "content")));
                    if (a.has("description")) sb.append(field("description", str(a, "description")));
                    sb.append(field("id", str(a, "id")));
                    if (a.has("sectionNextId")) sb.append(field("sectionNextId", str(a, "sectionNextId")));
                    sb.append("</answerDTOs>");
                }
            }
            sb.append(field("content", str(q, "content"))).append(field("id", str(q, "id")))
                    .append(field("require", str(q, "require"))).append(field("type", str(q, "type"))).append("</questionDTOs>");
            if (sec.has("sectionNextId")) sb.append(field("sectionNextId", str(sec, "sectionNextId")));
            sb.append(field("title", str(sec, "title"))).append("</sectionDTOs>");
        }
        sb.append(field("surveyFormId", s.formId)).append(field("surveyFormName", str(d, "surveyFormName")))
                .append(field("surveyId", s.id)).append(field("surveyName", str(d, "surveyName")));
        return sb.toString();
    }
}
