// Stand-ins for the servers the program reaches, run with "java stubs/servers/StubServers.java" from the repo root:
// - the keyword service at adwords.google.com:443: an HTTPS server that lists, as <li>phrase</li>, the
//   phrases of stubs/phrases.txt that hold a word of the query's "keywords" parameter;
// - the ad server at ads-server.example:80: answers each banner request with the next IMAGE;;;TARGET
//   line of stubs/banners.txt, in turn.
// The TLS key is made by the JDK's keytool at each start and its certificate put into ./cacerts, the
// program's trust store; stubs/hosts points both names here.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServers {
    public static void main(String[] args) throws Exception {
        List<String> phrases = Files.readAllLines(Paths.get("stubs/phrases.txt"));
        List<String> banners = Files.readAllLines(Paths.get("stubs/banners.txt"));
        InetAddress local = InetAddress.getLoopbackAddress();

        HttpsServer keywords = HttpsServer.create(new InetSocketAddress(local, 443), 0);
        keywords.setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
        keywords.createContext("/select/KeywordSandbox", exchange -> {
            List<String> words = Arrays.asList(parameter(exchange, "keywords").toLowerCase().split("\\s+"));
            StringBuilder page = new StringBuilder("<html><body><ul>\n");
            for (String phrase : phrases) {
                for (String word : phrase.toLowerCase().split("\\s+")) {
                    if (words.contains(word)) {
                        page.append("<li>").append(phrase).append("</li>\n");
                        break;
                    }
                }
            }
            reply(exchange, page.append("</ul></body></html>\n").toString());
        });

        AtomicInteger next = new AtomicInteger();
        HttpServer ads = HttpServer.create(new InetSocketAddress(local, 80), 0);
        ads.createContext("/advertizing/banner/url.php",
                exchange -> reply(exchange, banners.get(next.getAndIncrement() % banners.size()) + "\n"));

        keywords.start();
        ads.start();
        System.out.println("stub servers ready");
    }

    private static String parameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static SSLContext selfSignedContext() throws Exception {
        File store = new File(Files.createTempDirectory("stub-tls").toFile(), "key.p12");
        store.deleteOnExit();
        store.getParentFile().deleteOnExit();
        char[] password = "changeit".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=adwords.google.com", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", new String(password)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        trust(keyStore.getCertificate("stub"));
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Puts the certificate into "cacerts", the trust store (empty password) that the program reads. */
    private static void trust(Certificate certificate) throws Exception {
        File cacerts = new File("cacerts");
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = cacerts.exists() ? new FileInputStream(cacerts) : null) {
            trusted.load(in, new char[0]);
        }
        trusted.setCertificateEntry("stub keyword service", certificate);
        try (FileOutputStream out = new FileOutputStream(cacerts)) {
            trusted.store(out, new char[0]);
        }
    }
}
