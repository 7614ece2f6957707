/*
 * Stand-in for the channel's live HLS stream (the URL LiveFragment plays, BuildConfig.LIVE_STREAM_URL),
 * which cannot be reached here. /live/playlist.m3u8 is a master playlist of three renditions,
 * 480x270, 640x360 and 1024x576 (the heights of the app's quality names); each has a live media
 * playlist (a window of five 2-second segments moving with the clock), and each segment is made on
 * request: an MPEG-TS holding one H.264 (baseline) picture of plain grey at the rendition's size.
 * Start from the project root (default port 8081):
 *   java stubs/live/StubLive.java [port]
 * or StubLive.start(port) from a test (port 0: a free one), with -Dlive.stream.url=streamUrl() for the app.
 */
package stubs.live;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StubLive {
    private static final int[][] RENDITIONS = {{480, 270, 400000}, {640, 360, 800000}, {1024, 576, 1400000}};
    private static final int SEGMENT_SECONDS = 2;
    private static final int WINDOW = 5;
    private static final int VIDEO_PID = 0x100;
    private static final int PMT_PID = 0x1000;

    private final HttpServer server;

    private StubLive(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/live/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-live");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static StubLive start(int port) throws IOException {
        StubLive stub = new StubLive(port);
        stub.server.start();
        return stub;
    }

    public String streamUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/live/playlist.m3u8";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Live stream: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8081).streamUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/live/".length());
        byte[] body = null;
        String type = "application/vnd.apple.mpegurl";
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        int[] rendition = null;
        for (int[] r : RENDITIONS) {
            if (path.startsWith(r[1] + ".") || path.startsWith(r[1] + "/")) rendition = r;
        }
        if (path.equals("playlist.m3u8")) {
            for (int[] r : RENDITIONS) {
                playlist.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(r[2]).append(",RESOLUTION=").append(r[0])
                        .append('x').append(r[1]).append(",CODECS=\"avc1.42c01f\"\n").append(r[1]).append(".m3u8\n");
            }
            body = playlist.toString().getBytes(StandardCharsets.UTF_8);
        } else if (rendition != null && path.endsWith(".m3u8")) {
            long last = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS;
            playlist.append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS)
                    .append("\n#EXT-X-MEDIA-SEQUENCE:").append(last - WINDOW).append('\n');
            for (long sequence = last - WINDOW; sequence < last; sequence++) {
                playlist.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n")
                        .append(rendition[1]).append('/').append(sequence).append(".ts\n");
            }
            body = playlist.toString().getBytes(StandardCharsets.UTF_8);
        } else if (rendition != null && path.endsWith(".ts")) {
            long sequence = Long.parseLong(path.substring(path.indexOf('/') + 1, path.length() - 3));
            body = segment(rendition[0], rendition[1], sequence * SEGMENT_SECONDS * 90000L);
            type = "video/mp2t";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** PAT, PMT and one PES of access unit delimiter, SPS, PPS and an IDR slice, at the given PTS (90 kHz). */
    static byte[] segment(int width, int height, long pts) {
        int mbWidth = width / 16;
        int mbHeight = (height + 15) / 16;
        Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 31).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(mbWidth - 1).ue(mbHeight - 1).u(1, 1).u(1, 1);
        int crop = (mbHeight * 16 - height) / 2;
        if (crop > 0) sps.u(1, 1).ue(0).ue(0).ue(0).ue(crop);
        else sps.u(1, 0);
        sps.u(1, 0);
        Bits pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0);
        // I slice of an IDR picture; every macroblock is I_16x16 with DC prediction and no
        // residual, which decodes to mid grey.
        Bits slice = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0);
        for (int i = 0; i < mbWidth * mbHeight; i++) slice.ue(3).ue(0).se(0).u(1, 1);
        ByteArrayOutputStream es = new ByteArrayOutputStream();
        nal(es, 0x09, new Bits().u(3, 0));
        nal(es, 0x67, sps);
        nal(es, 0x68, pps);
        nal(es, 0x65, slice);
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        pes.write(new byte[] {0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) ((pts >> 14) | 1),
                (byte) (pts >> 7), (byte) ((pts << 1) | 1)}, 0, 14);
        pes.write(es.toByteArray(), 0, es.size());

        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        section(ts, 0, new byte[] {0, 0, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1,
                (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID});
        section(ts, PMT_PID, new byte[] {0, 2, (byte) 0xB0, 18, 0, 1, (byte) 0xC1, 0, 0,
                (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0,
                0x1B, (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0});
        byte[] payload = pes.toByteArray();
        for (int offset = 0, counter = 0; offset < payload.length; offset += 184, counter++) {
            int length = Math.min(184, payload.length - offset);
            ts.write(0x47);
            ts.write((offset == 0 ? 0x40 : 0) | VIDEO_PID >> 8);
            ts.write(VIDEO_PID);
            if (length == 184) {
                ts.write(0x10 | counter & 0x0F);
            } else {
                // The last packet is filled up by an adaptation field of stuffing.
                ts.write(0x30 | counter & 0x0F);
                ts.write(183 - length);
                if (length < 183) ts.write(0);
                for (int i = 0; i < 182 - length; i++) ts.write(0xFF);
            }
            ts.write(payload, offset, length);
        }
        return ts.toByteArray();
    }

    /** A PSI packet: pointer field, the section (table id first), its CRC-32/MPEG-2, 0xFF filling. */
    private static void section(ByteArrayOutputStream ts, int pid, byte[] pointerAndSection) {
        int crc = 0xFFFFFFFF;
        for (int i = 1; i < pointerAndSection.length; i++) {
            crc ^= (pointerAndSection[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        byte[] packet = new byte[188];
        java.util.Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | pid >> 8);
        packet[2] = (byte) pid;
        packet[3] = 0x10;
        System.arraycopy(pointerAndSection, 0, packet, 4, pointerAndSection.length);
        for (int i = 0; i < 4; i++) packet[4 + pointerAndSection.length + i] = (byte) (crc >>> (24 - 8 * i));
        ts.write(packet, 0, 188);
    }

    /** A NAL unit with a 4-byte start code: header byte, then the RBSP with emulation prevention. */
    private static void nal(ByteArrayOutputStream out, int header, Bits rbsp) {
        out.write(new byte[] {0, 0, 0, 1, (byte) header}, 0, 5);
        int zeros = 0;
        for (byte b : rbsp.u(1, 1).align()) {
            if (zeros == 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
    }

    /** Bit writer for the H.264 syntax elements u(n), ue(v) and se(v). */
    private static final class Bits {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int n, long value) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | (int) (value >> i & 1);
                if (++count == 8) {
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        byte[] align() {
            while (count != 0) u(1, 0);
            return bytes.toByteArray();
        }
    }
}
