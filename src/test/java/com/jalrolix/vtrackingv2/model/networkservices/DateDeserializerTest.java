/*
 * Checks that the Retrofit instance behind the main API turns a backend date string in a JSON
 * response into a Date field, and that a date it cannot read leaves the field null rather than
 * making the conversion throw.
 */
package com.jalrolix.vtrackingv2.model.networkservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** A backend date read through the main API's Retrofit/Gson set-up, as a response would be. */
@RunWith(RobolectricTestRunner.class)
public class DateDeserializerTest {

    static class Stamped {
        Date time;
        Date badTime;
    }

    @Test
    public void backendDateParsesAndBadDateGivesNull() throws Exception {
        BaseRequest.primaryEndPointVTracking();
        Stamped stamped = BaseRequest.vTrackingRetrofit
                .<Stamped>responseBodyConverter(Stamped.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"),
                        "{\"time\": \"2021-11-05T08:30:15.250\", \"badTime\": \"05/11/2021\"}"));
        // GregorianCalendar leaves milliseconds at 0 and uses the default time zone, so this
        // passes only if the ".250" is dropped and the string is read as local time.
        assertEquals(new GregorianCalendar(2021, Calendar.NOVEMBER, 5, 8, 30, 15).getTime(), stamped.time);
        // "05/11/2021" is not in the backend format, yet convert above did not throw.
        assertNull(stamped.badTime);
    }
}
