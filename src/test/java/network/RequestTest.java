package network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ProgressRequestBody;
import app.shape.net.*;
import bytestream.DataSink;

import com.app.kjrzhukkak30.utils.ResponseCallback;
import com.app.music.notification.TypedHolder;
import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.MediaOwner;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private String base;

    @Before
    public void setUp() throws Exception {
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-Key")
                    + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + new String(exchange.getRequestBody().readAllBytes()));
            byte[] body = ("ok" + exchange.getRequestURI().getPath()).getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        base = "http://localhost:" + http.getAddress().getPort();
    }

    @After
    public void tearDown() {
        http.stop(0);
        System.clearProperty("kjrzhukkak30.server");
    }

    private static Result send(http.HttpRequest request) {
        Result result = new Result();
        request.build().enqueue(result);
        Await.until(() -> result.done);
        assertTrue(result.onMain);
        return result;
    }

    @Test
    public void getSendsHeadersAndEncodedParams() {
        HttpRequest get = new HttpRequest();
        get.url = base + "/p?a=1";
        get.addHeader("X-Key", "k");
        get.addParam("q", "a b&c");
        assertEquals("ok/p", send(get).value);
        assertEquals("GET /p?a=1&q=a%20b%26c k null ", seen.get(0));
    }

    @Test
    public void postSendsParamsAsForm() {
        PostRequest post = RequestFactory.createRequest();
        post.url = base + "/f";
        post.addParam("a", "1");
        post.addParam("b", "x y");
        assertEquals("ok/f", send(post).value);
        assertEquals("POST /f null application/x-www-form-urlencoded a=1&b=x+y", seen.get(0));
    }

    @Test
    public void errorStatusAndRefusedConnectionFail() throws Exception {
        HttpRequest missing = new HttpRequest();
        missing.url = base + "/missing";
        assertEquals("HTTP 404", send(missing).error.getMessage());
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        HttpRequest refused = new HttpRequest();
        refused.url = "http://localhost:" + closed + "/";
        assertNotNull(send(refused).error);
    }

    @Test
    public void serverSettingKeepsPathAndQuery() {
        System.setProperty("kjrzhukkak30.server", base);
        HttpRequest get = new HttpRequest();
        get.url = "https://api.example.com//x/y?z=1";
        assertEquals("ok/x/y", send(get).value);
        assertTrue(seen.get(0).startsWith("GET /x/y?z=1 "));
    }

    @Test
    public void progressBodyWritesDelegateAndReportsToMediaOwner() {
        byte[] content = new byte[20001];
        ProgressRequestBody body = new ProgressRequestBody();
        MediaType type = new MediaType(okhttp3.MediaType.get("application/octet-stream"));
        body.delegate = new ByteArrayBody(type, 20000, content);
        body.listener = new TypedHolder();
        body.listener.owner = new MediaOwner();
        okio.Buffer sink = new okio.Buffer();
        body.writeTo(DataSink.of(sink));
        assertEquals(20000, sink.size());
        assertEquals(20000, body.contentLength());
        assertSame(type, body.contentType());
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        body.listener.owner = "not an owner";
        body.writeTo(DataSink.of(sink));
        assertThrows(ClassCastException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    private static class Result extends ResponseCallback {
        volatile boolean done;
        boolean onMain;
        Object value;
        Exception error;

        Result() {
            super(0);
        }

        @Override
        public void onSuccess(Object response) {
            value = response;
            finish();
        }

        @Override
        public void onFailure(Exception e) {
            error = e;
            finish();
        }

        private void finish() {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }
}
