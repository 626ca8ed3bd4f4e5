package com.app.kjrzhukkak30;

import static org.junit.Assert.*;

import android.util.Pair;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import annotationloading.BinaryAnnotationLoader;
import annotationmodel.AnnotationInfo;
import binaryclass.*;
import composite.*;
import constants.*;
import deserialized.*;
import descriptors.*;
import httpcalls.*;
import loaddata.MediaLoadInfo;
import mediasource.*;
import metadata.MetadataVersionInfo;
import nameres.NameTable;
import names.ClassIdentifier;
import names.Identifier;
import okhttp3.*;
import okio.*;
import params.ValueParameterImpl;
import protos.*;
import storage.*;

public class PermissionRequesterJvmTest {
    /**
     * Collects call outcomes. onResponse closes each response so its connection is released. The
     * shutdown test reads failures right after promoteCalls, so that failure arrives on the
     * calling thread.
     */
    static class Recorder implements CallCallback {
        final AtomicInteger answered = new AtomicInteger();
        final List<IOException> failures = new ArrayList<>();

        @Override
        public void onFailure(DispatchedCall call, IOException e) {
            failures.add(e);
        }

        @Override
        public void onResponse(DispatchedCall call, Response response) {
            response.close();
            answered.incrementAndGet();
        }
    }

    private static QueuedCall call(DispatchingClient client, String url, CallCallback callback) {
        return new QueuedCall(new DispatchedCall(client, new Request.Builder().url(url).build()), callback);
    }

    @Test
    public void dispatcherKeepsHostAndTotalLimits() throws Exception {
        CompletableFuture<Void> release = new CompletableFuture<>();
        // Loopback on a free port. A backlog of 100 leaves room for all 66 connections this test
        // opens.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 100);
        // A cached pool gives each blocked handler its own thread. Handlers sharing one thread
        // would hold only one request at a time.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // Every handler blocks here, so calls stay counted as running until release completes.
            release.join();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        // NO_PROXY and a resolver that maps every host to loopback let the made-up .test hosts
        // reach the local server, while the dispatcher still sees distinct hosts.
        DispatchingClient client = new DispatchingClient(new OkHttpClient.Builder().proxy(java.net.Proxy.NO_PROXY).dns(host -> List.of(InetAddress.getLoopbackAddress())).build());
        PermissionRequester dispatcher = client.dispatcher;
        Recorder callback = new Recorder();
        ArrayDeque<?> ready = (ArrayDeque<?>) dispatcher.secondary;
        ArrayDeque<?> running = (ArrayDeque<?>) dispatcher.tertiary;
        // The sixth call to host a waits; later calls to other hosts start until 64 run.
        for (int i = 0; i < 66; i++) {
            // Hosts after a are "h" + i / 5, so none gets more than five calls: h1 takes i 6 to 9,
            // h12 takes 60 to 64, and h13 takes only 65.
            dispatcher.promoteCalls(call(client, "http://" + (i < 6 ? "a" : "h" + i / 5) + ".test:" + port + "/", callback), null);
            // At i = 64, five calls to a and 59 others run, 64 in all, so the call at i = 65 is
            // the second one waiting.
            assertEquals(i < 5 ? 0 : i < 65 ? 1 : 2, ready.size());
        }
        assertEquals(64, running.size());
        release.complete(null);
        // After release, the two waiting calls must be promoted as running ones finish. The loop
        // polls every 10 ms and fails after 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; callback.answered.get() < 66 || !running.isEmpty(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        assertTrue(ready.isEmpty());
        server.stop(0);
    }

    @Test
    public void dispatcherFailsCallsAfterShutdown() {
        DispatchingClient client = new DispatchingClient(new OkHttpClient());
        PermissionRequester dispatcher = client.dispatcher;
        // With the executor shut down, submitting a call is rejected.
        dispatcher.getExecutorService().shutdown();
        Recorder callback = new Recorder();
        QueuedCall queued = call(client, "http://localhost/", callback);
        // The rejection reaches the callback as an IOException, and the call is not left in the
        // ready queue.
        dispatcher.promoteCalls(queued, null);
        assertEquals("executor rejected", callback.failures.get(0).getMessage());
        assertTrue(((ArrayDeque<?>) dispatcher.secondary).isEmpty());
        // finish on a call that never counted as running throws.
        assertThrows(IllegalStateException.class, () -> dispatcher.finish(queued));
    }

    @Test
    public void socketWrapperExchangesBytes() throws Exception {
        try (ServerSocket echo = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = echo.accept()) {
                    // The echo peer reads exactly two bytes and writes them back.
                    s.getOutputStream().write(s.getInputStream().readNBytes(2));
                } catch (IOException ignored) {
                }
            }).start();
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), echo.getLocalPort())) {
                PermissionRequester wrapper = new PermissionRequester(socket);
                // The buffered sink holds "hi" until flush.
                Okio.buffer(wrapper.getSink()).writeUtf8("hi").flush();
                assertEquals("hi", Okio.buffer(wrapper.getSource()).readUtf8(2));
                assertEquals(socket.toString(), wrapper.toString());
            }
        }
    }

    @Test
    public void childEventsForwardedWithOffsetWindowAndPeriod() {
        CompositeSource source = new CompositeSource();
        List<Object[]> events = new ArrayList<>();
        // The proxy records the arguments of every listener call.
        source.eventDispatcher.listeners.add((SourceEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SourceEventListener.class}, (proxy, method, args) -> {
                    events.add(args);
                    return null;
                }));
        ChildSourceHolder holder = new ChildSourceHolder("child");
        holder.firstWindowIndex = 3;
        holder.activePeriodIds.add(new PeriodId("p", 7));
        PermissionRequester forwarder = new PermissionRequester(source, holder);
        MediaLoadInfo data = new MediaLoadInfo();
        // Window 2 plus firstWindowIndex 3 gives 5, and the period id is wrapped with the child id
        // as Pair("child", "p").
        forwarder.onLoadStarted(2, new PeriodId("p", 7), new LoadInfo(), data);
        // Period q is not among the holder's active periods, so this event is dropped and only two
        // events arrive.
        forwarder.onDownstreamFormatChanged(2, new PeriodId("q", 8), data);
        // A null period stays null while the window still shifts: 1 + 3 = 4.
        forwarder.onUpstreamDiscarded(1, null, data);
        assertEquals(2, events.size());
        assertEquals(5, events.get(0)[0]);
        assertEquals(new PeriodId(Pair.create("child", "p"), 7), events.get(0)[1]);
        assertEquals(4, events.get(1)[0]);
        assertNull(events.get(1)[1]);
    }

    static final ClassIdentifier ANN = new ClassIdentifier("a", "Ann");
    static final ClassIdentifier OTHER = new ClassIdentifier("b", "Other");
    static final Identifier VALUES = new Identifier("values");
    static final Identifier VALUE = new Identifier("value");

    /**
     * Only ANN is known, with one parameter VALUES typed int[]. Other classes fall to notFound.
     */
    private static BinaryAnnotationLoader loader() {
        PermissionRequester notFound = new PermissionRequester(new LockedStorage(), new ModuleInfo());
        return new BinaryAnnotationLoader(Map.of(ANN, new ClassInfo(ANN, List.of(new ValueParameterImpl(VALUES, "int[]")))), notFound);
    }

    @Test
    public void parameterAnnotationWithArrayLoaded() {
        MemberAnnotationCollector collector = new MemberAnnotationCollector(loader());
        PermissionRequester member = new PermissionRequester(collector, new MemberSignature("f(I)V"));
        // Parameter index 2 files the result under "f(I)V@2".
        AnnotationLoadingVisitor annotation = member.visitParameterAnnotation(2, ANN, SourceElements.none);
        ArrayArgumentVisitor array = annotation.visitArray(VALUES);
        array.visit(1);
        array.visitEnum(OTHER, VALUE);
        ClassLiteral literal = new ClassLiteral(OTHER, 0);
        array.visitClassLiteral(literal);
        ArgumentVisitor nested = array.visitAnnotation(OTHER);
        nested.visit(VALUE, "x");
        nested.visitEnd();
        array.visitEnd();
        annotation.visitEnd();
        AnnotationInfo info = (AnnotationInfo) collector.memberAnnotations.get(new MemberSignature("f(I)V@2")).get(0);
        TypedArrayConstant values = (TypedArrayConstant) info.arguments.get(VALUES);
        // The element type comes from the declared parameter type.
        assertEquals("int[]", values.typeSupplier.invoke());
        // Elements keep visit order, so the nested annotation sits at index 3.
        assertEquals(List.of(1, new EnumConstant(OTHER, VALUE), new ClassConstant(new NormalClassReference(literal))), values.value.subList(0, 3));
        AnnotationInfo inner = ((AnnotationConstant) values.value.get(3)).value;
        assertEquals(OTHER, inner.annotationClass.classId);
        assertEquals(Map.of(VALUE, "x"), inner.arguments);
    }

    @Test
    public void annotationLoadingRules() {
        BinaryAnnotationLoader loader = loader();
        PermissionRequester member = new PermissionRequester(new MemberAnnotationCollector(loader), new MemberSignature("f()V"));
        // kotlin.Metadata is not loaded, so no visitor is returned.
        assertNull(member.visitParameterAnnotation(0, new ClassIdentifier("kotlin", "Metadata"), SourceElements.none));
        List<Object> result = new ArrayList<>();
        AnnotationLoadingVisitor annotation = loader.loadAnnotation(ANN, SourceElements.none, result);
        // Arrays named with an undeclared name or with null are dropped, leaving no arguments.
        for (Identifier name : new Identifier[]{new Identifier("undeclared"), null}) {
            ArrayArgumentVisitor dropped = annotation.visitArray(name);
            dropped.visit(1);
            dropped.visitEnd();
        }
        annotation.visitEnd();
        assertTrue(((AnnotationInfo) result.get(0)).arguments.isEmpty());
        // An implicit repeatable container hands its annotations straight to the result.
        result.clear();
        AnnotationLoadingVisitor container = loader.loadAnnotation(new ClassIdentifier("a", "Ann.Container"), SourceElements.none, result);
        ArrayArgumentVisitor repeated = container.visitArray(VALUE);
        repeated.visitAnnotation(ANN).visitEnd();
        repeated.visitAnnotation(ANN).visitEnd();
        repeated.visitEnd();
        container.visitEnd();
        // Two ANN entries arrive, not one container entry.
        assertEquals(2, result.size());
        assertEquals(ANN, ((AnnotationInfo) result.get(1)).annotationClass.classId);
    }

    @Test
    public void classDataFoundById() {
        // ClassProto's first argument indexes this table: 0 is a/b/C, 1 is a/b/D.
        NameTable names = new NameTable(List.of("a/b/C", "a/b/D"));
        ClassProto c = new ClassProto(0, List.of(), List.of(), List.of());
        ClassProto d = new ClassProto(1, List.of(), List.of(), List.of());
        List<Object> asked = new ArrayList<>();
        PermissionRequester classes = new PermissionRequester(new PackageProto(List.of(c, d)), names, new MetadataVersionInfo(), id -> asked.add(id));
        ClassIdentifier id = new ClassIdentifier("a/b", "D");
        assertSame(d, classes.findClassData(id).classProto);
        // An unknown id gives null, and the callback saw only the id that was found.
        assertNull(classes.findClassData(new ClassIdentifier("a/b", "E")));
        assertEquals(List.of(id), asked);
    }

    @Test
    public void enumEntriesByNameAndDescriptorChain() {
        // Entry protos name themselves by index: 1 is A, 2 is B.
        NameTable names = new NameTable(List.of("a/E", "A", "B"));
        EnumEntryProto b = new EnumEntryProto(2);
        DeserializedClass enumClass = new DeserializedClass(new ClassProto(0, List.of(new EnumEntryProto(1), b), List.of(), List.of()),
                new DeserializedClass.Context(names, new DeserializedClass.Components(new LockedStorage())));
        PermissionRequester entries = new PermissionRequester(enumClass);
        // Entries are looked up by name, and an unknown name gives null.
        assertSame(b, ((MemoFunction) entries.secondary).invoke(new Identifier("B")));
        assertNull(((MemoFunction) entries.secondary).invoke(new Identifier("C")));

        PermissionRequester segment = new PermissionRequester("a", null, "2", null, 13);
        // build(true) drops the "[2]" index part.
        assertEquals("/a[2]", segment.build(false));
        assertEquals("/a", segment.build(true));
        DeserializedDescriptor outer = new DeserializedDescriptor();
        DeserializedDescriptor inner = new DeserializedDescriptor();
        // containsDescriptor checks the whole chain of parents, not only the own descriptor.
        PermissionRequester child = new PermissionRequester(new PermissionRequester(null, outer, null, null, 13), inner, null, null, 13);
        assertTrue(child.containsDescriptor(outer));
        assertTrue(child.containsDescriptor(inner));
        assertFalse(child.containsDescriptor(new DeserializedDescriptor()));
    }
}
