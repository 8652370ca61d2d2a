/* Stand-in for XmlToJson (fr.arnaudguyon.xmltojsonlib, not served by any registry here): converts an XML string
   to JSON with org.json. Elements become keys, repeated sibling elements become a JSON array, the text of an
   element without children or attributes becomes its (string) value, attributes become keys of the element's
   object and text beside children or attributes goes under "content". The input may be a fragment with
   several top-level elements (the callers pass what they cut out between <return> and </return>): each
   top-level element becomes a key of the result. */
package fr.arnaudguyon.xmltojsonlib;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XmlToJson {
    private static final String CONTENT = "content";
    private static final String WRAPPER = "xmltojson-fragment";

    private final JSONObject mJson;

    private XmlToJson(JSONObject json) {
        mJson = json;
    }

    @Override
    public String toString() {
        return mJson == null ? null : mJson.toString();
    }

    public static class Builder {
        private final String mXml;

        public Builder(String xml) {
            mXml = xml;
        }

        /** Parses the XML. On malformed input the result's toString() is null, as nothing could be read. */
        public XmlToJson build() {
            try {
                return new XmlToJson(parse(mXml));
            } catch (XmlPullParserException | IOException | JSONException e) {
                return new XmlToJson(null);
            }
        }

        private static JSONObject parse(String xml) throws XmlPullParserException, IOException, JSONException {
            String body = xml.trim();
            // An XML declaration can only come first, so it is dropped before the fragment is wrapped.
            if (body.startsWith("<?xml")) {
                int end = body.indexOf("?>");
                body = end == -1 ? "" : body.substring(end + 2);
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader("<" + WRAPPER + ">" + body + "</" + WRAPPER + ">"));
            int event = parser.getEventType();
            while (event != XmlPullParser.START_TAG) {
                event = parser.next();
            }
            JSONObject result = new JSONObject();
            Object root = readElement(parser);
            if (root instanceof JSONObject) {
                result = (JSONObject) root;
            } else if (root instanceof String && ((String) root).length() > 0) {
                result.put(CONTENT, root);
            }
            return result;
        }

        /**
         * Reads the element the parser stands on (START_TAG) up to its END_TAG. Returns a String for an element
         * with only text (or nothing), a JSONObject otherwise.
         */
        private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
            JSONObject object = new JSONObject();
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            StringBuilder text = new StringBuilder();
            boolean hasChildren = false;
            int event = parser.next();
            while (event != XmlPullParser.END_TAG) {
                if (event == XmlPullParser.START_TAG) {
                    hasChildren = true;
                    String name = parser.getName();
                    Object child = readElement(parser);
                    addChild(object, name, child);
                } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                        || event == XmlPullParser.ENTITY_REF) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_DOCUMENT) {
                    throw new XmlPullParserException("unexpected end of document");
                }
                event = parser.next();
            }
            String content = text.toString().trim();
            if (!hasChildren && object.length() == 0) {
                return content;
            }
            if (content.length() > 0) {
                object.put(CONTENT, content);
            }
            return object;
        }

        private static void addChild(JSONObject parent, String name, Object child) throws JSONException {
            Object existing = parent.opt(name);
            if (existing == null) {
                parent.put(name, child);
            } else if (existing instanceof JSONArray) {
                ((JSONArray) existing).put(child);
            } else {
                JSONArray array = new JSONArray();
                array.put(existing);
                array.put(child);
                parent.put(name, array);
            }
        }
    }
}
