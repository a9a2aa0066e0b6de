package testsupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import me.greenlight.partner.GreenlightSDKEnvironment;
import me.greenlight.partner.data.api.GreenlightApiUrlMapper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import stubs.familyserver.FamilyServer;
import stubs.marketingserver.MarketingServer;

/**
 * The family SDK's production hosts (partner, tech-io, legacy) and the marketing SDK's host,
 * answered in this JVM by the family server and marketing server stand-ins: the JVM's proxy
 * selector sends requests for those hosts to a local proxy, which opens their TLS with a
 * certificate that a trust store set for the run trusts, and hands each request on to the
 * stand-in of its host. Every other address (the bank's stand-in) is reached as before.
 * Nothing in the app's code changes; {@link #close()} puts the JVM's settings back.
 */
public final class FamilyHosts implements AutoCloseable {
    private static final String[] TRUST_STORE_PROPERTIES =
            {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    /** The marketing SDK's server (PulsateRequestManager's base URL). */
    private static final String MARKETING_HOST = "backend.example";

    public final FamilyServer server;
    public final MarketingServer marketing;
    private final MockWebServer proxy = new MockWebServer();
    private final OkHttpClient direct = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();
    private final Map<String, String> previousProperties = new HashMap<>();
    private final ProxySelector previousSelector = ProxySelector.getDefault();
    private final File trustStore;

    private FamilyHosts(Predicate<String> acceptsToken) throws IOException, GeneralSecurityException {
        server = FamilyServer.start(0, acceptsToken);
        marketing = MarketingServer.start(0);
        Set<String> hosts = Set.of(URI.create(GreenlightApiUrlMapper.PRODUCTION_TECH_IO_URL).getHost(),
                URI.create(GreenlightApiUrlMapper.PRODUCTION_LEGACY_URL).getHost(),
                // The partner host, an internal Kotlin property (its getter as Java sees it).
                URI.create(GreenlightSDKEnvironment.Production.INSTANCE.getHost$main()).getHost(), MARKETING_HOST);
        HeldCertificate.Builder certificateBuilder = new HeldCertificate.Builder();
        hosts.forEach(certificateBuilder::addSubjectAlternativeName);
        HeldCertificate certificate = certificateBuilder.build();
        proxy.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        proxy.setProtocols(List.of(okhttp3.Protocol.HTTP_1_1));
        proxy.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The client asks for a tunnel to the SDK's host first.
                if (request.getMethod().equals("CONNECT")) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                return forward(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        trustStore = File.createTempFile("family-hosts", ".p12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("family-hosts", certificate.certificate());
        try (OutputStream out = new FileOutputStream(trustStore)) {
            store.store(out, "family".toCharArray());
        }
        String[] values = {trustStore.getPath(), "family", "PKCS12"};
        for (int i = 0; i < TRUST_STORE_PROPERTIES.length; i++) {
            previousProperties.put(TRUST_STORE_PROPERTIES[i], System.getProperty(TRUST_STORE_PROPERTIES[i]));
            System.setProperty(TRUST_STORE_PROPERTIES[i], values[i]);
        }
        proxy.start(0);
        Proxy toProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.getHostName(), proxy.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (hosts.contains(uri.getHost())) {
                    return List.of(toProxy);
                }
                return previousSelector != null ? previousSelector.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** The SDK's hosts answered by a new family server that takes the tokens that pass the check. */
    public static FamilyHosts start(Predicate<String> acceptsToken) throws Exception {
        return new FamilyHosts(acceptsToken);
    }

    /** Hands the request the proxy received on to the stand-in of its host, and its answer back. */
    private MockResponse forward(RecordedRequest request) {
        String target = MARKETING_HOST.equals(request.getHeader("Host")) ? marketing.url() : server.url();
        Request.Builder builder = new Request.Builder().url(target + request.getPath().replaceFirst("^/", ""));
        for (String name : request.getHeaders().names()) {
            if (!name.equalsIgnoreCase("Host") && !name.equalsIgnoreCase("Content-Length")) {
                builder.header(name, request.getHeader(name));
            }
        }
        String type = request.getHeader("Content-Type");
        RequestBody body = request.getBodySize() > 0 || request.getMethod().equals("POST")
                ? RequestBody.create(request.getBody().readByteArray(), type == null ? null : MediaType.parse(type)) : null;
        builder.method(request.getMethod(), body);
        try (Response response = direct.newCall(builder.build()).execute()) {
            MockResponse answer = new MockResponse().setResponseCode(response.code()).setBody(response.body().string());
            String answerType = response.header("Content-Type");
            return answerType == null ? answer : answer.setHeader("Content-Type", answerType);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(502).setBody(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void close() throws IOException {
        ProxySelector.setDefault(previousSelector);
        previousProperties.forEach((name, value) -> {
            if (value == null) {
                System.clearProperty(name);
            } else {
                System.setProperty(name, value);
            }
        });
        trustStore.delete();
        proxy.shutdown();
        server.stop();
        marketing.stop();
    }
}
