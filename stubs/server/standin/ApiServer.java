// Stand-in for the app's server (every https://<host>/api/v1/... URL the app names): an okhttp
// MockWebServer run as an HTTPS tunnel proxy on 127.0.0.1, routing by method and path to the
// handlers the areas install, with its state in memory; uploaded files are served back under
// …/upload/<name>.
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class ApiServer {
    /** Every https host the app names (grep -rhoE 'https?://[^/"]+' src | sort -u). */
    static final String[] HOSTS = {
            "api.chat-service.example", "api.jobs.example", "api.jobsite.example",
            "api.wallet-service.example", "api.weixin.qq.com", "app.example",
            "www.albumhost.example", "www.api-host.example", "www.app-host.example",
            "www.app-server.example", "www.app.example", "www.appserver.example",
            "www.backend-host.example", "www.company.example", "www.demandsite.example",
            "www.hire-portal.example", "www.hiring.example", "www.jobs-portal.example",
            "www.jobs.example", "www.jobsite.example", "www.recruit-portal.example",
            "www.recruit.example", "www.service.example", "www.share-site.example",
            "www.shop.example",
    };

    /** What a route answers. Req.account is the caller's account (null without a valid token). */
    public interface Handler {
        JsonObject handle(Req r);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final MockWebServer web = new MockWebServer();
    private final HeldCertificate certificate;
    private volatile State state = State.seeded();

    public ApiServer() {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        HeldCertificate.Builder cert = new HeldCertificate.Builder().commonName("stand-in");
        for (String host : HOSTS) {
            cert.addSubjectAlternativeName(host);
        }
        certificate = cert.build();
        Areas.installAll(this);
    }

    /** Starts listening on 127.0.0.1 (a free port). */
    public ApiServer start() throws IOException {
        web.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest rr) {
                return answer(rr);
            }

            @Override
            public MockResponse peek() {
                // Each connection starts with CONNECT; after it the socket switches to TLS.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    /** A public route: "POST", "/api/v1/com/login". */
    public void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** A route for logged-in callers: without a valid Bearer token it answers code -1. */
    public void authed(String method, String path, Handler h) {
        on(method, path, r -> r.account == null ? Reply.notLoggedIn() : h.handle(r));
    }

    public State state() {
        return state;
    }

    /** Forgets everything the app did and any route a test replaced: back to the seed data. */
    public void reset() {
        state = State.seeded();
        Areas.installAll(this);
    }

    public Proxy proxy() {
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", web.getPort()));
    }

    /** Trusts the stand-in's certificate (and nothing else). */
    public HandshakeCertificates clientCertificates() {
        return new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
    }

    /** An okhttp client that reaches the app's URLs through the stand-in. */
    public OkHttpClient client() {
        HandshakeCertificates trust = clientCertificates();
        return new OkHttpClient.Builder()
                .proxy(proxy())
                .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    private MockResponse answer(RecordedRequest rr) {
        if ("CONNECT".equals(rr.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        Req r = new Req(rr, state);
        int upload = r.path.indexOf("/upload/");
        if ("GET".equals(r.method) && upload >= 0) {
            byte[] file = state.uploads.get(r.path.substring(upload + "/upload/".length()));
            return file == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(file));
        }
        Handler h = routes.get(r.method + " " + r.path);
        int status = 200;
        JsonObject body;
        if (h == null) {
            System.err.println("stand-in: no route for " + r.method + " " + r.host + r.path);
            status = 404;
            body = Reply.fail("接口不存在");
        } else {
            try {
                synchronized (this) {
                    body = h.handle(r);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = Reply.fail("服务器错误");
            }
        }
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }
}
