package app.util2;

import static app.util2.MiscUtilKtKt.*;
import static org.junit.Assert.*;

import java.io.*;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import audio.*;
import http.HttpResponse;
import identity.IdentityStore;
import okhttp3.*;
import parsing.ByteParser;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilKtTest {
    private static final StreamInfo INFO = new StreamInfo(44100, 2, 16, 4096);

    /**
     * Each int is narrowed to its low 8 bits and checked as one frame against the fixed stream
     * info.
     */
    private static boolean frame(int marker, SampleCounter counter, int... header) {
        byte[] bytes = new byte[header.length];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) header[i];
        return isValidFrame(new ByteParser(bytes), INFO, marker, counter);
    }

    @Test
    public void flacFrameHeaderIsChecked() {
        SampleCounter counter = new SampleCounter();
        // An accepted header stores its sample count in counter: 12288 here, 256 for the later
        // header.
        assertTrue(frame(0xFFF8, counter, 0xFF, 0xF8, 0xC9, 0x18, 0x03, 0xCB));
        assertEquals(12288, counter.value);
        // Changing only the final byte makes the same header fail.
        assertFalse(frame(0xFFF8, counter, 0xFF, 0xF8, 0xC9, 0x18, 0x03, 0xCC));
        // The marker must match the header's first two bytes: 0xFFF9 rejects FF F8 but accepts FF
        // F9.
        assertFalse(frame(0xFFF9, counter, 0xFF, 0xF8, 0xC9, 0x18, 0x03, 0xCB));
        assertTrue(frame(0xFFF9, counter, 0xFF, 0xF9, 0xC9, 0x18, 0xC4, 0x80, 0x12));
        assertEquals(256, counter.value);
        assertTrue(frame(0xFFF8, counter, 0xFF, 0xF8, 0x6E, 0x18, 0x00, 0xFF, 0x11, 0x3A, 0x9C));
        assertFalse(frame(0xFFF8, counter, 0xFF, 0xF8, 0xC9, 0x18, 0x80, 0x00));
    }

    @Test
    public void readsCountedInts() throws IOException {
        // The data is a big-endian count followed by that many ints: count 2, then 256 and -1. A
        // count of -1 gives an empty array. Cutting the stream to 10 bytes ends it mid-value,
        // which throws EOFException.
        byte[] data = {0, 0, 0, 2, 0, 0, 1, 0, -1, -1, -1, -1};
        assertArrayEquals(new int[] {256, -1}, readIntArray(new ByteArrayInputStream(data)).values);
        assertEquals(0, readIntArray(new ByteArrayInputStream(new byte[] {-1, -1, -1, -1})).values.length);
        assertThrows(EOFException.class, () -> readIntArray(new ByteArrayInputStream(data, 0, 10)));
    }

    @Test
    public void strippedBodyKeepsTypeAndLength() {
        Response response = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("abc", MediaType.get("text/plain"))).build();
        // The stripped body still reports the original type and length, 3 for "abc".
        HttpResponse stripped = stripBody(new HttpResponse(response));
        assertEquals(3, stripped.body.contentLength());
        assertEquals("text/plain; charset=utf-8", stripped.body.contentType().toString());
    }

    @Test
    public void asciiCaseHelpers() {
        String lower = "abc-1";
        // Input that is already lower case comes back as the same instance.
        assertSame(lower, toLowerCaseAscii(lower));
        // Only ASCII letters change case, so Ä and ä keep theirs.
        assertEquals("abcÄ", toLowerCaseAscii("aBCÄ"));
        assertEquals("ABCä", toUpperCaseAscii("aBcä"));
        assertTrue(equalsIgnoreCaseAscii("Content-Type", "content-TYPE"));
        // "@" and "`" differ only in the case bit, but they are not letters, so they do not match.
        assertFalse(equalsIgnoreCaseAscii("@", "`"));
        assertFalse(equalsIgnoreCaseAscii("ab", "abc"));
    }

    @Test
    public void pinIdentityAndRtpSpec() throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts"), null);
        X509Certificate cert = (X509Certificate) store.getCertificate(store.aliases().nextElement());
        // The result must agree with OkHttp's CertificatePinner for any certificate. The first one
        // in the JDK's cacerts is used.
        assertEquals(CertificatePinner.pin(cert), sha256Pin(cert));
        // Clearing the cache forces a real read, and the second call must return the same id.
        IdentityStore.cached = null;
        String id = readIdentity(RuntimeEnvironment.getApplication());
        assertEquals(IdentityStore.cached.id(), id);
        assertEquals(id, readIdentity(RuntimeEnvironment.getApplication()));
        assertEquals("rtp://0.0.0.0:5004", buildRtpDataSpec(5004).uri.toString());
    }

    @Test
    public void permissionMustBeRegisteredWithHighEnoughMaxSdk() {
        HashMap<String, Integer> declared = new HashMap<>();
        declared.put("a", null);
        declared.put("b", 28);
        // A null maxSdk means no upper limit, so any level passes. An undeclared permission throws
        // IllegalStateException. A limit below the requested level throws
        // IllegalArgumentException.
        enforcePermission(declared, "a", 33);
        enforcePermission(declared, "b", 28);
        assertThrows(IllegalStateException.class, () -> enforcePermission(declared, "c", 1));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> enforcePermission(declared, "b", 29)).getMessage().endsWith("maxSdkVersion is 29"));
    }
}
