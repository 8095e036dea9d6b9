package sdkstub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.MRZInfo;

/**
 * Stand-in for the identity SDK's own server (io.talbevo.sdk NetworkManager), an HTTPS server on
 * 127.0.0.1. The SDK's base URL setting names the server's host and port; the test JVM reaches it
 * through a proxy (ProxySelector) that tunnels requests for that host to this server, so nothing
 * binds a fixed port and test runs side by side do not collide. It keeps
 * sessions (session id to access token) and what each session read and reported:
 * <ul>
 *   <li>POST api/v2/read/passport and api/v2/read/{irq,dza,gha,sen,tur}/id: an ICAO chip's files (dg1, dg2, sod, ...) as
 *       multipart parts; checks the session and the token, checks that the SOD's hashes match DG1 and
 *       DG2 (else 400 READ_DOCUMENT_VALIDATION_FAILED), and keeps the MRZ read from DG1 under the
 *       session.</li>
 *   <li>POST api/v2/read/nld/dl: a driving licence chip's files (com, dg1, dg5, dg6, dg12, dg13, dg14 if read, sod);
 *       checks the session and that the SOD's hashes match every data group sent (else 400
 *       READ_DOCUMENT_VALIDATION_FAILED), and keeps the names of the groups read under the session.</li>
 *   <li>PUT api/v2/bc/rdc and api/v2/bc/dowjones (?enableMonitoring=): records the session's consent to
 *       a background screening on that service, with or without monitoring.</li>
 *   <li>POST api/v2/id/lookup/ind/id/otp ({documentNumber}) and api/v2/id/lookup/ind/id ({documentNumber,
 *       requestId, otp}): the Indian ID registry lookup. The first checks the number in the registry
 *       (else 400 ID_NOT_FOUND), sends a new one-time code to the holder (kept here, see
 *       {@link #lastOtp}) and answers the request id; the second checks the code of that request (else 400
 *       INVALID_INPUT) and answers the registry's record, which it keeps as the session's lookup.</li>
 *   <li>POST api/v2/event/analytics and api/v2/event/error: keeps the traces and error reports.</li>
 * </ul>
 */
public final class SdkServer {
  public static final String HOST = "id.vendor.example";

  private final HttpsServer server;
  private final ServerSocket proxy;
  private final ProxySelector previousProxySelector = ProxySelector.getDefault();
  private final Gson gson = new Gson();
  private final Map<String, String> sessions = new ConcurrentHashMap<>();
  private final Map<String, MRZInfo> chipReads = new ConcurrentHashMap<>();
  private final Map<String, List<String>> licenceReads = new ConcurrentHashMap<>();
  private final Map<String, String> backgroundChecks = new ConcurrentHashMap<>();
  private final Map<String, Map<String, String>> idRegistry = new ConcurrentHashMap<>();
  private final Map<String, String[]> lookupRequests = new ConcurrentHashMap<>();
  private final Map<String, String> lastOtps = new ConcurrentHashMap<>();
  private final Map<String, Map<String, String>> lookups = new ConcurrentHashMap<>();
  public final List<Map<String, Object>> traces = new CopyOnWriteArrayList<>();
  public final List<Map<String, Object>> errors = new CopyOnWriteArrayList<>();

  public SdkServer() throws Exception {
    KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    X509Certificate cert = selfSigned("CN=" + HOST, keyPair);
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    keyStore.load(null, null);
    keyStore.setKeyEntry("server", keyPair.getPrivate(), new char[0], new X509Certificate[] {cert});
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
    kmf.init(keyStore, new char[0]);
    SSLContext serverContext = SSLContext.getInstance("TLS", "SunJSSE");
    serverContext.init(kmf.getKeyManagers(), null, null);

    KeyStore trust = KeyStore.getInstance("PKCS12");
    trust.load(null, null);
    trust.setCertificateEntry("sdk-server", cert);
    TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
    tmf.init(trust);
    SSLContext clientContext = SSLContext.getInstance("TLS", "SunJSSE");
    clientContext.init(null, tmf.getTrustManagers(), null);
    // The device trusts the server's certificate; here the test JVM is the device.
    HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());

    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
    server.createContext("/", this::handle);
    server.start();

    proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    Thread acceptor = new Thread(this::acceptTunnels, "sdk-server-proxy");
    acceptor.setDaemon(true);
    acceptor.start();
    Proxy viaTunnel = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", proxy.getLocalPort()));
    ProxySelector.setDefault(new ProxySelector() {
      @Override
      public List<Proxy> select(URI uri) {
        return Collections.singletonList(HOST.equalsIgnoreCase(uri.getHost()) ? viaTunnel : Proxy.NO_PROXY);
      }

      @Override
      public void connectFailed(URI uri, SocketAddress address, IOException e) {
      }
    });
  }

  public void stop() {
    ProxySelector.setDefault(previousProxySelector);
    try {
      proxy.close();
    } catch (IOException ignored) {
    }
    server.stop(0);
  }

  /** Answers each CONNECT for the SDK's host by piping the connection to the HTTPS server. */
  private void acceptTunnels() {
    while (!proxy.isClosed()) {
      try {
        Socket client = proxy.accept();
        new Thread(() -> tunnel(client), "sdk-server-tunnel").start();
      } catch (IOException e) {
        return;
      }
    }
  }

  private void tunnel(Socket client) {
    try (Socket c = client; Socket upstream = new Socket("127.0.0.1", server.getAddress().getPort())) {
      InputStream in = c.getInputStream();
      StringBuilder head = new StringBuilder();
      while (!head.toString().endsWith("\r\n\r\n")) {
        int b = in.read();
        if (b < 0) return;
        head.append((char) b);
      }
      if (!head.toString().startsWith("CONNECT " + HOST + ":")) {
        c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        return;
      }
      c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
      c.getOutputStream().flush();
      Thread back = new Thread(() -> pipe(upstream, c), "sdk-server-tunnel-back");
      back.start();
      pipe(c, upstream);
      back.join();
    } catch (Exception ignored) {
      // the client or the server closed the connection
    }
  }

  private static void pipe(Socket from, Socket to) {
    try {
      from.getInputStream().transferTo(to.getOutputStream());
      to.shutdownOutput();
    } catch (IOException ignored) {
      // closed
    }
  }

  /** Opens a session, as the SDK's customer backend does before it hands token and id to the app. */
  public void openSession(String sessionId, String token) {
    sessions.put(sessionId, token);
  }

  /** The MRZ the session's last chip upload carried, or null. */
  public MRZInfo chipRead(String sessionId) {
    return chipReads.get(sessionId);
  }

  /** The data groups (dg1, dg5, ...) of the session's last driving licence upload, or null. */
  public List<String> licenceRead(String sessionId) {
    return licenceReads.get(sessionId);
  }

  /** The background check the session consented to, as "service monitoring=flag", or null. */
  public String backgroundCheck(String sessionId) {
    return backgroundChecks.get(sessionId);
  }

  /** Enters an ID number in the registry with the holder's record (name, date of birth, ...). */
  public void registerId(String documentNumber, Map<String, String> record) {
    idRegistry.put(documentNumber, new LinkedHashMap<>(record));
  }

  /** The one-time code last sent to the holder of the ID number, or null. */
  public String lastOtp(String documentNumber) {
    return lastOtps.get(documentNumber);
  }

  /** The registry record the session's lookup returned, or null. */
  public Map<String, String> lookup(String sessionId) {
    return lookups.get(sessionId);
  }

  public static X509Certificate selfSigned(String dn, KeyPair keyPair) throws Exception {
    X509V1CertificateGenerator gen = new X509V1CertificateGenerator();
    gen.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
    gen.setIssuerDN(new X500Principal(dn));
    gen.setSubjectDN(new X500Principal(dn));
    gen.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
    gen.setNotAfter(new Date(System.currentTimeMillis() + 86_400_000L));
    gen.setPublicKey(keyPair.getPublic());
    gen.setSignatureAlgorithm("SHA256WithRSAEncryption");
    return gen.generate(keyPair.getPrivate());
  }

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
      byte[] body = ex.getRequestBody().readAllBytes();
      switch (path) {
        case "api/v2/event/analytics":
          traces.add(json(body));
          reply(ex, 204, null);
          return;
        case "api/v2/event/error":
          errors.add(json(body));
          reply(ex, 204, null);
          return;
        case "api/v2/read/passport":
        case "api/v2/read/irq/id":
        case "api/v2/read/dza/id":
        case "api/v2/read/gha/id":
        case "api/v2/read/sen/id":
        case "api/v2/read/tur/id": {
          String sessionId = session(ex);
          if (sessionId != null) readChip(ex, sessionId, body);
          return;
        }
        case "api/v2/bc/rdc":
        case "api/v2/bc/dowjones": {
          String sessionId = session(ex);
          if (sessionId != null) backgroundCheck(ex, sessionId, path.substring(path.lastIndexOf('/') + 1));
          return;
        }
        case "api/v2/id/lookup/ind/id/otp":
        case "api/v2/id/lookup/ind/id": {
          String sessionId = session(ex);
          if (sessionId != null) lookup(ex, sessionId, path.endsWith("/otp"), json(body));
          return;
        }
        case "api/v2/read/nld/dl": {
          String sessionId = session(ex);
          if (sessionId != null) readLicence(ex, sessionId, body);
          return;
        }
        default:
          error(ex, 404, "NOT_FOUND", path);
      }
    } catch (Throwable e) {
      e.printStackTrace();
      error(ex, 500, "INTERNAL_ERROR", String.valueOf(e));
    }
  }

  /**
   * The session of the request: the one its UQ-Session-ID names (whose token it must carry), or
   * without that header the one its token belongs to. Answers 400 or 401 and returns null if none.
   */
  private String session(HttpExchange ex) throws IOException {
    String token = ex.getRequestHeaders().getFirst("Authorization");
    String sessionId = ex.getRequestHeaders().getFirst("UQ-Session-ID");
    if (sessionId == null) {
      for (Map.Entry<String, String> e : sessions.entrySet()) {
        if (e.getValue().equals(token)) return e.getKey();
      }
      error(ex, 401, "UNAUTHORIZED", "unknown token");
      return null;
    }
    if (!sessions.containsKey(sessionId)) {
      error(ex, 400, "SESSION_EXPIRED_OR_NOT_FOUND", "unknown session");
      return null;
    }
    if (!sessions.get(sessionId).equals(token)) {
      error(ex, 401, "UNAUTHORIZED", "token does not match the session");
      return null;
    }
    return sessionId;
  }

  private void backgroundCheck(HttpExchange ex, String sessionId, String service) throws IOException {
    if (!"PUT".equals(ex.getRequestMethod())) {
      error(ex, 405, "METHOD_NOT_ALLOWED", ex.getRequestMethod());
      return;
    }
    String query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
    boolean monitoring = query.contains("enableMonitoring=true");
    backgroundChecks.put(sessionId, service + " monitoring=" + monitoring);
    reply(ex, 204, null);
  }

  private void lookup(HttpExchange ex, String sessionId, boolean sendOtp, Map<String, Object> form) throws IOException {
    String number = String.valueOf(form.get("documentNumber"));
    if (!idRegistry.containsKey(number)) {
      error(ex, 400, "ID_NOT_FOUND", number);
      return;
    }
    Map<String, String> answer = new LinkedHashMap<>();
    answer.put("documentNumber", number);
    if (sendOtp) {
      String requestId = java.util.UUID.randomUUID().toString();
      String otp = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
      lookupRequests.put(requestId, new String[] {sessionId, number, otp});
      lastOtps.put(number, otp);
      answer.put("requestId", requestId);
      reply(ex, 200, gson.toJson(answer));
      return;
    }
    String[] request = lookupRequests.get(String.valueOf(form.get("requestId")));
    if (request == null || !request[0].equals(sessionId) || !request[1].equals(number) || !request[2].equals(form.get("otp"))) {
      error(ex, 400, "INVALID_INPUT", "wrong or expired code");
      return;
    }
    lookupRequests.remove(String.valueOf(form.get("requestId")));
    answer.putAll(idRegistry.get(number));
    lookups.put(sessionId, answer);
    reply(ex, 200, gson.toJson(answer));
  }

  private void readLicence(HttpExchange ex, String sessionId, byte[] body) throws Exception {
    Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
    if (parts.get("dg1") == null || parts.get("sod") == null || parts.get("sod").length == 0) {
      error(ex, 400, "INVALID_INPUT", "dg1 and sod are required");
      return;
    }
    SODFile sodFile = new SODFile(new ByteArrayInputStream(parts.get("sod")));
    MessageDigest digest = MessageDigest.getInstance(sodFile.getDigestAlgorithm());
    List<String> groups = new java.util.ArrayList<>();
    for (Map.Entry<String, byte[]> part : parts.entrySet()) {
      if (!part.getKey().startsWith("dg")) continue;
      byte[] hash = sodFile.getDataGroupHashes().get(Integer.parseInt(part.getKey().substring(2)));
      if (!Arrays.equals(hash, digest.digest(part.getValue()))) {
        error(ex, 400, "READ_DOCUMENT_VALIDATION_FAILED", part.getKey() + " does not match the SOD");
        return;
      }
      groups.add(part.getKey());
    }
    licenceReads.put(sessionId, groups);
    reply(ex, 204, null);
  }

  private void readChip(HttpExchange ex, String sessionId, byte[] body) throws Exception {
    Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
    byte[] dg1 = parts.get("dg1");
    byte[] dg2 = parts.get("dg2");
    byte[] sod = parts.get("sod");
    if (dg1 == null || dg2 == null || sod == null || sod.length == 0) {
      error(ex, 400, "INVALID_INPUT", "dg1, dg2 and sod are required");
      return;
    }
    SODFile sodFile = new SODFile(new ByteArrayInputStream(sod));
    MessageDigest digest = MessageDigest.getInstance(sodFile.getDigestAlgorithm());
    Map<Integer, byte[]> hashes = sodFile.getDataGroupHashes();
    if (!Arrays.equals(hashes.get(1), digest.digest(dg1)) || !Arrays.equals(hashes.get(2), digest.digest(dg2))) {
      error(ex, 400, "READ_DOCUMENT_VALIDATION_FAILED", "data group hashes do not match the SOD");
      return;
    }
    chipReads.put(sessionId, new DG1File(new ByteArrayInputStream(dg1)).getMRZInfo());
    reply(ex, 204, null);
  }

  private Map<String, Object> json(byte[] body) {
    @SuppressWarnings("unchecked")
    Map<String, Object> map = gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
    return map == null ? new HashMap<>() : map;
  }

  /** Splits a multipart/form-data body into its parts' contents by form name. */
  static Map<String, byte[]> multipart(String contentType, byte[] body) {
    String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
    byte[] delimiter = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    Map<String, byte[]> parts = new LinkedHashMap<>();
    String all = new String(body, StandardCharsets.ISO_8859_1);
    int pos = all.indexOf(boundary);
    while (pos >= 0) {
      int headerStart = pos + boundary.length();
      if (all.startsWith("--", headerStart)) break;
      int headerEnd = all.indexOf("\r\n\r\n", headerStart);
      String headers = all.substring(headerStart, headerEnd);
      int next = all.indexOf(new String(delimiter, StandardCharsets.ISO_8859_1), headerEnd + 4);
      int nameAt = headers.indexOf("name=\"");
      String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
      parts.put(name, Arrays.copyOfRange(body, headerEnd + 4, next));
      pos = next + 2;
    }
    return parts;
  }

  private void error(HttpExchange ex, int code, String tag, String message) throws IOException {
    Map<String, String> err = new LinkedHashMap<>();
    err.put("error", tag);
    err.put("message", message);
    reply(ex, code, gson.toJson(err));
  }

  private static void reply(HttpExchange ex, int code, String json) throws IOException {
    byte[] out = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(code, code == 204 ? -1 : out.length);
    if (code != 204) {
      try (OutputStream os = ex.getResponseBody()) {
        os.write(out);
      }
    }
    ex.close();
  }
}
