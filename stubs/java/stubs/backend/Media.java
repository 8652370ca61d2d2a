// Stand-in backend for the app's servers (which can't be had here): generated media — the captcha PNG,
// the camera snapshots, thumbnails and survey images, and the small recorded-video files — drawn with java.awt (headless).
package stubs.backend;

import com.google.gson.JsonObject;
import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Res;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import static stubs.backend.Store.fmt;
import static stubs.backend.Store.str;

final class Media {

    private Media() {
    }

    static Handler handler(Store st, String name) {
        String[] p = name.split("/");
        if (p.length == 4 && p[0].equals("picture")) {
            return r -> {
                JsonObject v = st.vehicles.get((int) Store.parseLongSafe(p[1], -1));
                long t = Store.parseLongSafe(p[2], -1);
                int ch = (int) Store.parseLongSafe(p[3].replace(".png", ""), 1);
                if (v == null || t < 0 || Store.intOf(v, "HasCamera") != 1) return Res.text(404, "text/plain", "No such picture");
                Store.Fix f = st.at(v, t);
                return Res.bytes("image/png", snapshot(str(v, "RegistrationNo"), fmt(t, "dd/MM/yyyy HH:mm:ss"), ch,
                        st.addressAt(f.lat, f.lng), f.kmh));
            };
        }
        if (p.length == 2 && (p[0].equals("thumb") || p[0].equals("survey"))) {
            return r -> Res.bytes("image/png", tile(p[1].replace(".png", "")));
        }
        if (p.length == 5 && p[0].equals("video")) {
            return r -> Res.bytes("video/mp4", mp4("Playback " + p[1] + " CH" + (Store.parseLongSafe(p[2], 0) + 1) + " " + p[3] + " " + p[4], 48 * 1024));
        }
        return null;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    /** The captcha: the code's digits on a light background with a few crossing lines. */
    static byte[] captchaPng(String code) throws IOException {
        BufferedImage img = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2, 0xF5, 0xFA));
        g.fillRect(0, 0, 150, 50);
        Random rnd = new Random(code.hashCode());
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(150 + rnd.nextInt(80), 150 + rnd.nextInt(80), 150 + rnd.nextInt(80)));
            g.drawLine(rnd.nextInt(150), rnd.nextInt(50), rnd.nextInt(150), rnd.nextInt(50));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(20 + rnd.nextInt(60), 40 + rnd.nextInt(60), 90 + rnd.nextInt(80)));
            g.drawString(String.valueOf(code.charAt(i)), 12 + i * 26, 36 + rnd.nextInt(6) - 3);
        }
        g.dispose();
        return png(img);
    }

    /** A camera snapshot: sky, road and a vehicle shape, stamped with plate, time, channel and place. */
    static byte[] snapshot(String plate, String time, int channel, String address, double kmh) throws IOException {
        BufferedImage img = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color[] sky = {new Color(0x7F, 0xB3, 0xE0), new Color(0x9C, 0xC7, 0xA4), new Color(0xE0, 0xC0, 0x8F), new Color(0xB0, 0xA8, 0xD8)};
        g.setColor(sky[(channel - 1) % sky.length]);
        g.fillRect(0, 0, 640, 200);
        g.setColor(new Color(0x55, 0x5B, 0x66));
        g.fillRect(0, 200, 640, 160);
        g.setColor(Color.WHITE);
        for (int x = 20; x < 640; x += 90) g.fillRect(x, 275, 50, 8);
        g.setColor(new Color(0xD9, 0x3B, 0x2B));
        g.fillRoundRect(230, 150, 180, 80, 18, 18);
        g.setColor(new Color(0x22, 0x22, 0x22));
        g.fillOval(250, 215, 36, 36);
        g.fillOval(354, 215, 36, 36);
        g.setColor(new Color(0, 0, 0, 150));
        g.fillRect(0, 0, 640, 54);
        g.fillRect(0, 326, 640, 34);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
        g.drawString(plate + "   CH" + channel + "   " + Math.round(kmh) + " km/h", 12, 24);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 16));
        g.drawString(time, 12, 46);
        g.drawString(address, 12, 349);
        g.dispose();
        return png(img);
    }

    /** A plain coloured tile with its name, for thumbnails and survey images. */
    static byte[] tile(String label) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int h = Math.abs(label.hashCode());
        g.setColor(Color.getHSBColor((h % 360) / 360f, 0.45f, 0.75f));
        g.fillRect(0, 0, 320, 180);
        g.setColor(new Color(255, 255, 255, 200));
        g.fillOval(130, 50, 60, 60);
        g.setColor(new Color(0x20, 0x20, 0x30));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
        g.drawString(label, 16, 160);
        g.dispose();
        return png(img);
    }

    /** A small MP4 container (ftyp, free, mdat boxes) carrying a description; enough for a download to land as a file. */
    static byte[] mp4(String description, int size) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] brands = "isom\u0000\u0000\u0002\u0000isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1);
        box(bo, "ftyp", brands);
        box(bo, "free", description.getBytes(StandardCharsets.UTF_8));
        byte[] data = new byte[Math.max(0, size - bo.size() - 8)];
        Random rnd = new Random(description.hashCode());
        rnd.nextBytes(data);
        box(bo, "mdat", data);
        return bo.toByteArray();
    }

    private static void box(ByteArrayOutputStream bo, String type, byte[] payload) {
        int len = payload.length + 8;
        bo.write(len >>> 24);
        bo.write(len >>> 16);
        bo.write(len >>> 8);
        bo.write(len);
        bo.write(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
        bo.write(payload, 0, payload.length);
    }
}
