package com.jalrolix.vtrackingv2.model.networkservices;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the backend's dates, sent as "yyyy-MM-dd'T'HH:mm:ss" ({@link DateTimeUtil#DATE_FORMAT}) in
 * the device's time zone. Anything after the seconds (fractions, zone) is ignored; text that does
 * not parse gives null.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (element == null || element.isJsonNull()) return null;
        String date = element.getAsString();
        SimpleDateFormat formatter = new SimpleDateFormat(DateTimeUtil.DATE_FORMAT);
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            Log.e("DateDeserializer", "cannot parse date: " + date, e);
            return null;
        }
    }
}
