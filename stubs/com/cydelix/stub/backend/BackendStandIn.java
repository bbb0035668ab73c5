/*
 * Stand-in for the app's backend, which can't be had: a small working HTTP server on localhost
 * (okhttp's MockWebServer with a Dispatcher) that answers the endpoints of the app's Retrofit
 * interfaces, its legal pages ("about" host), its image and sound hosts and the survey API, and
 * nothing else. Its replies are computed from each request and from its own state (accounts,
 * sessions, the active course and alphabet per learn language, learned items, lesson completions,
 * tracking events); the content comes from the plain data
 * files in data/ next to this file. Nothing here buys: a purchase that the app sends for
 * verification (one a test has made the billing stand-in hold) is verified when it names one of
 * the SKUs, with its order id and token, and unlocks that SKU's learn language for the account.
 *
 * Start it from a test:
 *   BackendStandIn backend = BackendStandIn.start();
 *   System.setProperty("cydelix.backend", backend.origin());   // or use apiBaseUrl()
 *   ...
 *   backend.close();
 */
package com.cydelix.stub.backend;

import static com.cydelix.stub.backend.BackendData.map;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendStandIn implements Closeable {

    /** Where the data files are found when no folder is given: the source folder, from the project root. */
    public static final String DEFAULT_DATA_DIR = "stubs/com/cydelix/stub/backend/data";
    /** The first path segment of the API, as in the app's own API address. */
    private static final String API_PATH = "gamma";
    /** The first path segment on the image and sound hosts. */
    private static final String MEDIA_VERSION = "v1.0.0";
    /** MockWebServer's logger, which logs every request at INFO; held here so that its level stays set. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final BackendData data;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Per account and learn language ("uuid/ALPHA3"). */
    private final Map<String, Map<String, Object>> activeCourses = new LinkedHashMap<>();
    private final Map<String, Object> alphabets = new LinkedHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> learnedItems = new LinkedHashMap<>();
    /** The include ids of the finished lessons. */
    private final Map<String, List<Object>> completions = new LinkedHashMap<>();
    private final List<Object> events = new ArrayList<>();
    /** The app status the client config reports, once set; until then the data file's. */
    private String clientStatus;
    /** While set, the API answers the calls of the paths that match it with 503, as during an outage. */
    private String unavailable;

    private BackendStandIn(BackendData data) {
        this.data = data;
    }

    /** Loads the data files from {@link #DEFAULT_DATA_DIR} (or the folder in the system property "backend.data") and starts. */
    public static BackendStandIn start() throws IOException {
        return start(new File(System.getProperty("backend.data", DEFAULT_DATA_DIR)));
    }

    /** Loads the data files from the given folder and listens on a free port of localhost. */
    public static BackendStandIn start(File dataDir) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        final BackendStandIn backend = new BackendStandIn(new BackendData(dataDir));
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.answer(request);
            }
        });
        backend.server.start();
        return backend;
    }

    /** The server's origin, e.g. http://localhost:40123: the value of the app's backend setting (cydelix.backend). */
    public String origin() {
        String root = server.url("/").toString();
        return root.substring(0, root.length() - 1);
    }

    /** Base URL of the app's API (Retrofit base URL, ends with "/"). */
    public String apiBaseUrl() {
        return server.url("/" + API_PATH + "/").toString();
    }

    /** The tracking events received so far, as posted. */
    public synchronized List<Object> events() {
        return new ArrayList<>(events);
    }

    /**
     * From now on the client config reports this app status ("ok", "should_update", "must_update",
     * "deprecated"), as the backend does once a release is to be updated or withdrawn.
     */
    public synchronized void setClientStatus(String status) {
        clientStatus = status;
    }

    /**
     * Starts an outage of the API's paths that match this pattern (as {@link #match}), or of the
     * hosts' paths that match it (e.g. the legal pages, {@code <locale>/<page>/embed.html}), or ends it (null).
     */
    public synchronized void setUnavailable(String unavailable) {
        this.unavailable = unavailable;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            List<String> path = new ArrayList<>(url.pathSegments());
            if (!path.isEmpty() && path.get(path.size() - 1).isEmpty()) {
                path.remove(path.size() - 1);
            }
            MockResponse response;
            if (!path.isEmpty() && path.get(0).equals(API_PATH) && unavailable != null
                    && match(path.subList(1, path.size()), unavailable) != null) {
                response = error(503, "unavailable", "The service is unavailable");
            } else if (!path.isEmpty() && path.get(0).equals(API_PATH)) {
                response = api(request, url, path.subList(1, path.size()));
            } else if (unavailable != null && match(path, unavailable) != null) {
                // an outage of a host's paths (legal pages, media), matched without the API prefix
                response = error(503, "unavailable", "The service is unavailable");
            } else {
                response = host(request, url, path);
            }
            return response.addHeader("Date", httpDate(new Date()));
        } catch (IOException | RuntimeException e) {
            return error(400, "bad_request", String.valueOf(e.getMessage()));
        }
    }

    // ---------------------------------------------------------------------------------------
    // The about, media and survey hosts

    private MockResponse host(RecordedRequest request, HttpUrl url, List<String> path) throws IOException {
        if (!request.getMethod().equals("GET")) {
            return error(404, "not_found", "No such endpoint");
        }
        List<String> p;
        if ((p = match(path, "*/*/embed.html")) != null) {
            String page = data.legalPage(p.get(1));
            if (page == null || p.get(0).isEmpty()) {
                return error(404, "not_found", "No such legal page");
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(page.replace("{locale}", p.get(0)));
        }
        if ((p = match(path, "is_active/*")) != null) {
            // A survey is active only under its own id; otherwise the answer names no survey.
            return json(200, p.get(0).equals(data.survey.get("id")) ? data.survey : map());
        }
        if (path.size() > 3 && path.get(0).equals(MEDIA_VERSION) && path.get(1).equals("images") && data.imageIds.contains(path.get(2))) {
            return media("image/png", data.image);
        }
        if ((p = match(path, MEDIA_VERSION + "/sounds/*")) != null && data.soundIds.contains(baseName(p.get(0)))) {
            return media("audio/mpeg", data.sound);
        }
        if ((p = match(path, MEDIA_VERSION + "/images/*")) != null && p.get(0).endsWith(".json") && data.imageIds.contains(baseName(p.get(0)))) {
            // The licence of one image.
            String uuid = baseName(p.get(0));
            Map<String, Object> details = BackendData.copy(data.imageLicense);
            details.put("title", uuid);
            return json(200, map("image", map("uuid", uuid, "licenseDetails", details)));
        }
        return error(404, "not_found", "No such resource");
    }

    private static MockResponse media(String type, byte[] bytes) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    private static String baseName(String name) {
        int dot = name.indexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    // ---------------------------------------------------------------------------------------
    // The API

    private MockResponse api(RecordedRequest request, HttpUrl url, List<String> path) throws IOException {
        String method = request.getMethod();
        List<String> p;

        if ((p = match(path, "v1.0.0/*/client_config")) != null && method.equals("GET")) {
            return p.get(0).isEmpty() ? error(404, "not_found", "No locale") : json(200, clientStatus == null ? data.clientConfig : map("client_config", map("status", clientStatus)));
        }
        if (match(path, "v1.0.0/*/authentication/basic") != null && method.equals("GET")) {
            return loginBasic(request.getHeader("Authorization"));
        }
        if ((p = match(path, "v1.0.0/*/authentication/oauth")) != null && method.equals("POST")) {
            return loginOauth(request.getHeader("Authorization"), p.get(0), body(request));
        }
        if (match(path, "v1.0.0/*/session") != null && method.equals("POST")) {
            return postSession(request.getHeader("Authorization"));
        }
        if (match(path, "v1.0.0/mobile-skus/*") != null && method.equals("GET")) {
            return skus(url.queryParameter("learn_language_alpha3"));
        }
        if (match(path, "v1.0.0/*/speech_recognition_substitutions") != null && method.equals("GET")) {
            return substitutions(url.queryParameter("learn_language_alpha3"));
        }
        if (match(path, "v1/events") != null && method.equals("POST")) {
            return postEvents(body(request));
        }

        if ((p = match(path, "v1.0.0/*/user")) != null || (p = match(path, "v1.0.0/*/user/email_confirmation")) != null) {
            // The user of the session that signed the request.
            Session session = session(request.getHeader("Authorization"));
            Account account = session == null ? null : accounts.get(session.uuid);
            if (account == null && method.equals("PUT") && path.size() == 3) {
                // Without a session, the user that is sent signs up.
                return signUp(p.get(0), body(request));
            }
            if (account == null) {
                return error(401, "unauthorized", "No valid session");
            }
            if (path.size() == 4 && method.equals("POST")) {
                account.confirmationRequests++;
                return new MockResponse().setResponseCode(204);
            }
            if (method.equals("GET")) {
                return json(200, map("user", account.user));
            }
            if (method.equals("PUT")) {
                return updateUser(account, body(request));
            }
            if (method.equals("DELETE")) {
                return removeUser(account);
            }
        }

        // Everything else belongs to one account: {version}/{locale}/accounts/{uuid}/...
        if (path.size() < 4 || !path.get(2).equals("accounts")) {
            return error(404, "not_found", "No such endpoint");
        }
        Account account = accounts.get(path.get(3));
        if (account == null) {
            return error(404, "not_found", "No such account");
        }
        if (!sessionMatches(request.getHeader("Authorization"), account)) {
            return error(403, "forbidden", "The session is not valid for this account");
        }

        if (match(path, "v1.0.0/*/accounts/*/google_play_verifications") != null && method.equals("POST")) {
            return verifyPurchase(account, body(request));
        }
        if (match(path, "v1.2.0/*/accounts/*/learn_languages") != null && method.equals("GET")) {
            return learnLanguages();
        }
        if ((p = match(path, "v1.2.0/*/accounts/*/learn_languages/*")) != null && method.equals("GET")) {
            return graph(account, p.get(2), url);
        }
        if ((p = match(path, "v1.2.0/*/accounts/*/learn_languages/*/active_course")) != null) {
            if (method.equals("GET")) {
                return getActiveCourse(account, p.get(2));
            }
            if (method.equals("PUT")) {
                return putActiveCourse(account, p.get(2), body(request));
            }
        }
        if ((p = match(path, "v1.1.0/*/accounts/*/learn_languages/*/alphabet")) != null) {
            if (method.equals("GET")) {
                return getAlphabet(account, p.get(2));
            }
            if (method.equals("PUT")) {
                return putAlphabet(account, p.get(2), body(request));
            }
        }
        if ((p = match(path, "v1.2.0/*/accounts/*/learn_languages/*/lessons/*/item_errors")) != null && method.equals("GET")) {
            return getItemErrors(p.get(2), p.get(3));
        }
        if ((p = match(path, "v5/*/accounts/*/learn_languages/*/learned_items")) != null && method.equals("GET")) {
            return getLearnedItems(account, p.get(2), url);
        }
        if ((p = match(path, "v1.2.0/*/accounts/*/learn_languages/*/lessons/*")) != null && method.equals("GET")) {
            return fetchLesson(account, p.get(2), p.get(3));
        }
        if ((p = match(path, "v1.2.0/*/accounts/*/learn_languages/*/lessons/*/finishes")) != null && method.equals("POST")) {
            return completeLesson(account, p.get(2), p.get(3), body(request));
        }
        if ((p = match(path, "v1.2.0/*/accounts/*/learn_languages/*/statistics")) != null && method.equals("GET")) {
            return statistics(account, p.get(2));
        }
        if ((p = match(path, "v1.2.0/*/accounts/*/learn_languages/*/vocabulary")) != null) {
            if (method.equals("GET")) {
                return getVocabulary(account, p.get(2), url);
            }
            if (method.equals("PUT")) {
                return putVocabulary(account, p.get(2), body(request));
            }
        }
        return error(404, "not_found", "No such endpoint");
    }

    // --- accounts, logins and sessions

    private static final class Account {
        /** The user as the app's User JSON has it (without the password). */
        final Map<String, Object> user = new LinkedHashMap<>();
        String password;
        /** The provider and its id of the account's user ("Google:1234"), for an account of a provider login. */
        String providerId;
        /** How often the app asked for another confirmation e-mail. */
        int confirmationRequests;
        /** The learn languages that verified purchases unlock. */
        final Set<String> purchased = new HashSet<>();

        String uuid() {
            return (String) user.get("uuid");
        }

        String token() {
            return (String) user.get("authentication_token");
        }
    }

    private static final class Session {
        final String accessKeyId;
        final String secretAccessKey;
        final String sessionToken;
        final String uuid;

        Session(String accessKeyId, String secretAccessKey, String sessionToken, String uuid) {
            this.accessKeyId = accessKeyId;
            this.secretAccessKey = secretAccessKey;
            this.sessionToken = sessionToken;
            this.uuid = uuid;
        }
    }

    /**
     * Creates the account of a provider login from the user the app sends. It has no password
     * until the app sets one (PUT user); the provider vouches for the e-mail address.
     */
    private Account createAccount(Map<String, Object> user, String locale) {
        Account account = new Account();
        account.user.put("displayname", user.get("displayname"));
        account.user.put("firstname", user.get("firstname"));
        account.user.put("email", user.get("email") != null ? user.get("email") : "");
        account.user.put("locale", user.get("locale") != null ? user.get("locale") : locale);
        account.user.put("learn_language_alpha3", user.get("learn_language_alpha3"));
        account.user.put("country_alpha3", user.get("country_alpha3"));
        account.user.put("registration_date", timestamp(new Date()));
        account.user.put("uuid", UUID.randomUUID().toString());
        account.user.put("authentication_token", hexToken(24));
        account.user.put("email_validated", true);
        account.user.put("subscription", map("active", false));
        account.user.put("privacy_policy", Boolean.TRUE.equals(user.get("privacy_policy")));
        account.user.put("terms_and_conditions", Boolean.TRUE.equals(user.get("terms_and_conditions")));
        accounts.put(account.uuid(), account);
        return account;
    }

    private Account accountByEmail(Object email) {
        for (Account account : accounts.values()) {
            if (email instanceof String && ((String) email).equalsIgnoreCase((String) account.user.get("email"))) {
                return account;
            }
        }
        return null;
    }

    private Account accountByToken(String token) {
        for (Account account : accounts.values()) {
            if (account.token().equals(token)) {
                return account;
            }
        }
        return null;
    }

    private MockResponse authentication(Account account) {
        return json(200, map("authentication", map("authentication_token", account.token(), "uuid", account.uuid())));
    }

    /** Authorization: Basic base64(email:password). */
    private MockResponse loginBasic(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return error(401, "unauthorized", "Credentials missing");
        }
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.ISO_8859_1);
        int colon = credentials.indexOf(':');
        Account account = colon < 0 ? null : accountByEmail(credentials.substring(0, colon));
        if (account == null || account.password == null || !account.password.equals(credentials.substring(colon + 1))) {
            return error(401, "invalid_credentials", "E-mail or password is wrong");
        }
        return authentication(account);
    }

    /**
     * Authorization: "Provider Token=..., AppId=..." (AppId: the provider's id of its user); the
     * body carries the user. The account with the user's e-mail, or else the provider user's
     * account, is found, or created on the first login. The tokens can't be checked here: the
     * provider is trusted.
     */
    @SuppressWarnings("unchecked")
    private MockResponse loginOauth(String authorization, String locale, Object body) {
        String[] parts = authorization == null ? new String[0] : authorization.split(" Token=|, AppId=");
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty() || parts[2].isEmpty()) {
            return error(401, "unauthorized", "Provider token missing");
        }
        Map<String, Object> user = body instanceof Map ? (Map<String, Object>) ((Map<String, Object>) body).get("user") : null;
        if (user == null) {
            return error(422, "unprocessable_entity", "No user");
        }
        String providerId = parts[0] + ":" + parts[2];
        Account account = accountByEmail(user.get("email"));
        for (Account each : accounts.values()) {
            if (account == null && providerId.equals(each.providerId)) {
                account = each;
            }
        }
        if (account == null) {
            account = createAccount(user, locale);
            account.providerId = providerId;
        }
        return authentication(account);
    }

    /**
     * A sign-up: the user's first name, e-mail and password are checked, each field's problem
     * named; once all are right the account is made, its e-mail address not yet confirmed, and
     * the user is answered with the credentials it was sent with.
     */
    @SuppressWarnings("unchecked")
    private MockResponse signUp(String locale, Object body) {
        Object sent = body instanceof Map ? ((Map<String, Object>) body).get("user") : null;
        if (!(sent instanceof Map)) {
            return error(422, "unprocessable_entity", "No user");
        }
        Map<String, Object> user = (Map<String, Object>) sent;
        List<Object> messages = new ArrayList<>();
        String email = String.valueOf(user.get("email") == null ? "" : user.get("email"));
        String password = String.valueOf(user.get("password") == null ? "" : user.get("password"));
        if (String.valueOf(user.get("firstname") == null ? "" : user.get("firstname")).trim().isEmpty()) {
            messages.add(map("attribute", "firstname", "message", "can't be blank"));
        }
        if (email.isEmpty()) {
            messages.add(map("attribute", "email", "message", "can't be blank"));
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            messages.add(map("attribute", "email", "message", "is not an e-mail address"));
        } else if (accountByEmail(email) != null) {
            messages.add(map("attribute", "email", "message", "is already taken"));
        }
        if (password.isEmpty()) {
            messages.add(map("attribute", "password", "message", "can't be blank"));
        } else if (password.length() < 6) {
            messages.add(map("attribute", "password", "message", "is too short (at least 6 characters)"));
        }
        if (!messages.isEmpty()) {
            return json(422, map("error", map("code", "422", "title", "unprocessable_entity", "detail", "The user is not valid",
                    "messages", messages)));
        }
        Account account = createAccount(user, locale);
        account.user.put("email_validated", false);
        account.password = password;
        Map<String, Object> answer = new LinkedHashMap<>(account.user);
        answer.put("password", password);
        return json(200, map("user", answer));
    }

    /** The user opens the link of the confirmation e-mail that was sent to this address. */
    public synchronized void confirmEmail(String email) {
        accountByEmail(email).user.put("email_validated", true);
    }

    /** The include ids of the lessons of this learn language whose finish the account with this address has sent. */
    public synchronized List<Object> finishedLessons(String email, String learnLanguage) {
        List<Object> done = completions.get(key(accountByEmail(email), learnLanguage));
        return done == null ? new ArrayList<>() : new ArrayList<>(done);
    }

    /** A lesson text as a learned word: its marked gaps and choices, ((*right|wrong)), give their right word; **bold** words stay plain. */
    private static Object word(Object text) {
        return text instanceof String ? ((String) text).replaceAll("\\(\\(\\*?([^|)]*)[^)]*\\)\\)", "$1").replace("**", "") : text;
    }

    /** How many learned items of this learn language are due for review for the account with this address. */
    public synchronized int dueItemCount(String email, String learnLanguage) {
        return dueItems(accountByEmail(email), learnLanguage).size();
    }

    /** How often the app asked for another confirmation e-mail for this address. */
    public synchronized int confirmationRequests(String email) {
        return accountByEmail(email).confirmationRequests;
    }

    /** Authorization: Token {authentication token}; answers new temporary credentials. */
    private MockResponse postSession(String authorization) {
        Account account = authorization != null && authorization.startsWith("Token ")
                ? accountByToken(authorization.substring(6).trim()) : null;
        if (account == null) {
            return error(401, "unauthorized", "Unknown authentication token");
        }
        Session session = new Session("AKSA" + token(8).toUpperCase(Locale.US), token(20), token(32), account.uuid());
        sessions.put(session.accessKeyId, session);
        return json(200, map("session", map(
                "access_key_id", session.accessKeyId,
                "secret_access_key", session.secretAccessKey,
                "session_token", session.sessionToken,
                "uuid", session.uuid)));
    }

    /**
     * Signatures are not checked; but a request signed with a session's key ("Credential=KEY/...")
     * must use a key that this server gave out for the same account.
     */
    private boolean sessionMatches(String authorization, Account account) {
        Session session = session(authorization);
        return authorization == null || !authorization.contains("Credential=")
                || session != null && session.uuid.equals(account.uuid());
    }

    /** The session whose key signed the request, or null. */
    private Session session(String authorization) {
        int at = authorization == null ? -1 : authorization.indexOf("Credential=");
        return at < 0 ? null : sessions.get(authorization.substring(at + 11).split("[/,\\s]")[0]);
    }

    /** The fields of the user that the app may change; the rest (uuid, token, dates, subscription) stay. */
    private static final List<String> EDITABLE = Arrays.asList("displayname", "firstname", "email", "locale",
            "learn_language_alpha3", "country_alpha3", "privacy_policy", "terms_and_conditions");

    @SuppressWarnings("unchecked")
    private MockResponse updateUser(Account account, Object body) {
        Object user = body instanceof Map ? ((Map<String, Object>) body).get("user") : null;
        if (!(user instanceof Map)) {
            return error(422, "unprocessable_entity", "No user");
        }
        Map<String, Object> changes = (Map<String, Object>) user;
        Account other = accountByEmail(changes.get("email"));
        if (other != null && other != account) {
            return json(422, map("error", map("code", "422", "title", "unprocessable_entity", "detail", "E-mail taken",
                    "messages", Collections.singletonList(map("attribute", "email", "message", "is already taken")))));
        }
        for (String field : EDITABLE) {
            // An account keeps its e-mail address unless a new one is given.
            if (changes.get(field) != null && !(field.equals("email") && "".equals(changes.get(field)))) {
                account.user.put(field, changes.get(field));
            }
        }
        if (changes.get("password") instanceof String && !((String) changes.get("password")).isEmpty()) {
            account.password = (String) changes.get("password");
        }
        return json(200, map("user", account.user));
    }

    /** Deletes the account with its sessions and everything kept for it. */
    private MockResponse removeUser(Account account) {
        String prefix = account.uuid() + "/";
        accounts.remove(account.uuid());
        sessions.values().removeIf(session -> session.uuid.equals(account.uuid()));
        for (Map<String, ?> state : Arrays.<Map<String, ?>>asList(activeCourses, alphabets, learnedItems, completions)) {
            state.keySet().removeIf(key -> key.startsWith(prefix));
        }
        return new MockResponse().setResponseCode(204);
    }

    // --- purchases, SKUs, speech, tracking

    /**
     * Verifies a purchase of one of the SKUs that has an order id and a token: its learn language
     * is unlocked for the account, whose subscription becomes active. Anything else is refused.
     */
    @SuppressWarnings("unchecked")
    private MockResponse verifyPurchase(Account account, Object body) {
        Object sent = body instanceof Map ? ((Map<String, Object>) body).get("google_play_verification") : null;
        Map<String, Object> verification = sent instanceof Map ? (Map<String, Object>) sent : map();
        for (Object sku : data.skus) {
            Map<String, Object> offered = (Map<String, Object>) sku;
            if (offered.get("id").equals(verification.get("subscription_id"))
                    && verification.get("google_play_order_id") instanceof String
                    && verification.get("recurring_payment_google_play_reference") instanceof String) {
                String learnLanguage = (String) offered.get("learn_language_alpha3");
                account.purchased.add(learnLanguage);
                account.user.put("subscription", map("active", true));
                return json(201, map("purchase", map("id", verification.get("google_play_order_id"),
                        "valid_until", timestamp(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000 * ((Number) offered.get("period")).intValue())),
                        "learn_languages", Collections.singletonList(map("id", learnLanguage)))));
            }
        }
        return error(422, "invalid_purchase", "The purchase could not be verified");
    }

    @SuppressWarnings("unchecked")
    private MockResponse skus(String learnLanguage) {
        List<Object> skus = new ArrayList<>();
        for (Object sku : data.skus) {
            if (learnLanguage == null || learnLanguage.equals(((Map<String, Object>) sku).get("learn_language_alpha3"))) {
                skus.add(sku);
            }
        }
        return json(200, map("skus", skus));
    }

    private MockResponse substitutions(String learnLanguage) {
        Object substitutions = learnLanguage == null ? null : data.substitutions.get(learnLanguage);
        if (substitutions == null) {
            substitutions = map("character_substitution_costs", Collections.emptyList(), "lookup_table_entries", Collections.emptyList());
        }
        return json(200, map("speech_recognition_substitutions", substitutions));
    }

    @SuppressWarnings("unchecked")
    private MockResponse postEvents(Object body) {
        Object posted = body instanceof Map ? ((Map<String, Object>) body).get("events") : null;
        if (!(posted instanceof List)) {
            return error(422, "unprocessable_entity", "No events");
        }
        events.addAll((List<Object>) posted);
        return new MockResponse().setResponseCode(204);
    }

    // --- learn languages and the course graph

    private MockResponse learnLanguages() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> graph : data.graphs.values()) {
            list.add(map("id", graph.get("id"), "name", graph.get("name"),
                    "unlocked", graph.get("unlocked"),
                    "course_overviews", Collections.emptyList()));
        }
        return json(200, map("learn_languages", list));
    }

    /**
     * The learn language with its course overviews, courses and lessons, each lesson marked
     * completed or not for the account. With includes that do not name the course overviews, they are
     * left out. What the data locks stays locked, unless a verified purchase of the account
     * unlocks the learn language.
     */
    @SuppressWarnings("unchecked")
    private MockResponse graph(Account account, String learnLanguage, HttpUrl url) {
        Map<String, Object> graph = data.graphs.get(learnLanguage);
        if (graph == null) {
            return error(404, "not_found", "No such learn language");
        }
        graph = BackendData.copy(graph);
        boolean purchased = account.purchased.contains(learnLanguage);
        if (purchased) {
            graph.put("unlocked", true);
        }
        // A lesson is completed once the account has sent a finish for it.
        List<Object> finished = completions.get(key(account, learnLanguage));
        for (Map<String, Object> overview : list(graph, "course_overviews")) {
            if (purchased) {
                overview.put("unlocked", true);
            }
            for (Map<String, Object> course : list(overview, "courses")) {
                for (Map<String, Object> lesson : list(course, "lessons")) {
                    Object include = ((Map<?, ?>) lesson.get("include")).get("id");
                    lesson.put("completed", finished != null && finished.contains(include));
                    if (purchased) {
                        lesson.put("unlocked", true);
                    }
                }
            }
        }
        List<String> includes = new ArrayList<>();
        for (String name : url.queryParameterNames()) {
            if (name.startsWith("includes")) {
                includes.addAll(url.queryParameterValues(name));
            }
        }
        if (!includes.isEmpty() && includes.stream().noneMatch(include -> include.contains("course_overviews"))) {
            graph.put("course_overviews", Collections.emptyList());
        }
        return json(200, map("learn_language", graph))
                .setHeader("x-content-last-modified", rfc2822(data.graphModified.get(learnLanguage)));
    }

    /** The course overviews of a learn language, or an empty list. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> overviews(String learnLanguage) {
        Map<String, Object> graph = data.graphs.get(learnLanguage);
        return graph == null ? Collections.<Map<String, Object>>emptyList() : (List<Map<String, Object>>) graph.get("course_overviews");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> parent, String key) {
        Object list = parent.get(key);
        return list instanceof List ? (List<Map<String, Object>>) list : Collections.<Map<String, Object>>emptyList();
    }

    // --- active course

    private static String key(Account account, String learnLanguage) {
        return account.uuid() + "/" + learnLanguage;
    }

    /** The stored active course, or else the first course of the learn language's graph. */
    private MockResponse getActiveCourse(Account account, String learnLanguage) {
        Map<String, Object> active = activeCourses.get(key(account, learnLanguage));
        if (active == null) {
            for (Map<String, Object> overview : overviews(learnLanguage)) {
                List<Map<String, Object>> courses = list(overview, "courses");
                if (!courses.isEmpty()) {
                    active = map("id", courses.get(0).get("id"), "course_overview", map("id", overview.get("id")));
                    break;
                }
            }
        }
        if (active == null) {
            return error(404, "not_found", "No course for this learn language");
        }
        return json(200, map("active_course", active));
    }

    /** Stores the course; its overview is the one of the graph that holds the course. */
    @SuppressWarnings("unchecked")
    private MockResponse putActiveCourse(Account account, String learnLanguage, Object body) {
        Object active = body instanceof Map ? ((Map<String, Object>) body).get("active_course") : null;
        Object id = active instanceof Map ? ((Map<String, Object>) active).get("id") : null;
        for (Map<String, Object> overview : overviews(learnLanguage)) {
            for (Map<String, Object> course : list(overview, "courses")) {
                if (course.get("id").equals(id)) {
                    Map<String, Object> stored = map("id", id, "course_overview", map("id", overview.get("id")));
                    activeCourses.put(key(account, learnLanguage), stored);
                    return json(200, map("active_course", stored));
                }
            }
        }
        return error(422, "unprocessable_entity", "No such course in this learn language");
    }

    // --- alphabet

    private MockResponse getAlphabet(Account account, String learnLanguage) {
        Object alphabet = alphabets.get(key(account, learnLanguage));
        return json(200, map("alphabet", alphabet != null ? alphabet : map("characters", Collections.emptyList())));
    }

    @SuppressWarnings("unchecked")
    private MockResponse putAlphabet(Account account, String learnLanguage, Object body) {
        Object alphabet = body instanceof Map ? ((Map<String, Object>) body).get("alphabet") : null;
        if (!(alphabet instanceof Map)) {
            return error(422, "unprocessable_entity", "No alphabet");
        }
        alphabets.put(key(account, learnLanguage), alphabet);
        return json(200, map("alphabet", alphabet));
    }

    // --- lessons

    /** The lesson of the learn language's graph whose key ("id", or the "include" id) has the value. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> lessonRef(String learnLanguage, String key, String value) {
        for (Map<String, Object> overview : overviews(learnLanguage)) {
            for (Map<String, Object> course : list(overview, "courses")) {
                for (Map<String, Object> lesson : list(course, "lessons")) {
                    Object id = key.equals("include") ? ((Map<String, Object>) lesson.get("include")).get("id") : lesson.get(key);
                    if (value.equals(id)) {
                        return lesson;
                    }
                }
            }
        }
        return null;
    }

    /** The lesson's trainers; a locked lesson needs a verified purchase of its learn language. */
    private MockResponse fetchLesson(Account account, String learnLanguage, String lessonId) {
        Map<String, Object> ref = lessonRef(learnLanguage, "id", lessonId);
        Map<String, Object> lesson = data.lessons.get(lessonId);
        if (ref == null || lesson == null) {
            return error(404, "not_found", "No such lesson");
        }
        if (!Boolean.TRUE.equals(ref.get("unlocked")) && !account.purchased.contains(learnLanguage)) {
            return error(402, "payment_required", "This lesson needs a subscription");
        }
        return json(200, map("lesson", lesson));
    }

    /**
     * Records the finish of a lesson (by its include id); each item of the lesson becomes a learned
     * item, reviewed once more at the finish's time.
     */
    @SuppressWarnings("unchecked")
    private MockResponse completeLesson(Account account, String learnLanguage, String lessonIncludeId, Object body) {
        Map<String, Object> ref = lessonRef(learnLanguage, "include", lessonIncludeId);
        Object finish = body instanceof Map ? ((Map<String, Object>) body).get("finish") : null;
        if (ref == null) {
            return error(404, "not_found", "No such lesson");
        }
        if (!(finish instanceof Map)) {
            return error(422, "unprocessable_entity", "No finish");
        }
        String key = key(account, learnLanguage);
        List<Object> done = completions.computeIfAbsent(key, k -> new ArrayList<>());
        if (!done.contains(lessonIncludeId)) {
            done.add(lessonIncludeId);
        }
        Object createdAt = ((Map<String, Object>) finish).get("created_at");
        String reviewedAt = createdAt instanceof String ? (String) createdAt : timestamp(new Date());
        Map<String, Map<String, Object>> items = learnedItems.computeIfAbsent(key, k -> new LinkedHashMap<>());
        Set<Object> seen = new HashSet<>();
        for (Map<String, Object> trainer : list(data.lessons.get((String) ref.get("id")), "trainers")) {
            for (Map<String, Object> group : list(trainer, "item_groups")) {
                for (Map<String, Object> item : list(group, "items")) {
                    if (!seen.add(item.get("id"))) {
                        continue;
                    }
                    Map<String, Object> learned = items.get((String) item.get("id"));
                    if (learned == null) {
                        learned = map("id", item.get("id"), "image", item.get("image"),
                                "display_language_text", item.get("display_language_text"),
                                "learn_language_text", word(item.get("learn_language_text")),
                                "sound", item.get("sound"), "times_reviewed", 0L, "last_reviewed_at", reviewedAt);
                        items.put((String) item.get("id"), learned);
                    }
                    review(learned, reviewedAt);
                }
            }
        }
        return new MockResponse().setResponseCode(204);
    }

    // --- review of learned items

    private static void review(Map<String, Object> item, String at) {
        item.put("times_reviewed", (Long) item.get("times_reviewed") + 1);
        item.put("last_reviewed_at", at);
    }

    private static final Comparator<Map<String, Object>> BY_LAST_REVIEW = Comparator.comparing(item -> (String) item.get("last_reviewed_at"));

    /** Days until an item that was reviewed n times is due again: 1, 2, 4, 8 ... */
    private static boolean due(Map<String, Object> item, Date now) {
        long times = (Long) item.get("times_reviewed");
        long days = 1L << Math.min(10, Math.max(0, times - 1));
        Date reviewed = parseTimestamp((String) item.get("last_reviewed_at"));
        return reviewed == null || now.getTime() - reviewed.getTime() >= days * 24 * 60 * 60 * 1000;
    }

    /** The due learned items, the longest unreviewed first. */
    private List<Map<String, Object>> dueItems(Account account, String learnLanguage) {
        List<Map<String, Object>> due = new ArrayList<>();
        Map<String, Map<String, Object>> items = learnedItems.get(key(account, learnLanguage));
        Date now = new Date();
        if (items != null) {
            for (Map<String, Object> item : items.values()) {
                if (due(item, now)) {
                    due.add(item);
                }
            }
        }
        due.sort(BY_LAST_REVIEW);
        return due;
    }

    private static final int SESSION_SIZE = 10;

    private MockResponse statistics(Account account, String learnLanguage) {
        Map<String, Map<String, Object>> items = learnedItems.get(key(account, learnLanguage));
        int due = dueItems(account, learnLanguage).size();
        return json(200, map("statistics", map("next_session_count", Math.min(due, SESSION_SIZE),
                "due_vocabulary_count", due, "total_vocabulary_count", items == null ? 0 : items.size())));
    }

    /**
     * A review session of the due items, from "offset", at most "limit" of them, in one trainer of the
     * kind that the interaction type asks for.
     */
    private MockResponse getVocabulary(Account account, String learnLanguage, HttpUrl url) {
        String interaction = String.valueOf(url.queryParameter("interaction_type")).toLowerCase(Locale.US);
        String type = interaction.equals("flashcard") ? "flashcards" : interaction.equals("speak") ? "vocabulary_2"
                : interaction.equals("write") ? "card" : null;
        if (type == null) {
            return error(422, "unprocessable_entity", "Unknown interaction type");
        }
        List<Map<String, Object>> due = dueItems(account, learnLanguage);
        int offset = Math.min(due.size(), Math.max(0, parseInt(url.queryParameter("offset"), 0)));
        int limit = Math.max(1, parseInt(url.queryParameter("limit"), SESSION_SIZE));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : due.subList(offset, Math.min(due.size(), offset + limit))) {
            items.add(map("id", item.get("id"), "display_language_text", item.get("display_language_text"),
                    "learn_language_text", item.get("learn_language_text"), "image", item.get("image"),
                    "sound", item.get("sound"), "type", "word"));
        }
        int remaining = due.size() - offset - items.size();
        String next = remaining <= 0 ? null : url.newBuilder().setQueryParameter("offset", String.valueOf(offset + items.size()))
                .setQueryParameter("limit", String.valueOf(limit)).build().toString();
        Map<String, Object> trainer = map("type", type, "item_groups", Collections.singletonList(map("items", items)));
        if (interaction.equals("write")) {
            trainer.put("interaction", "write");
        }
        List<Object> trainers = items.isEmpty() ? Collections.emptyList() : Collections.<Object>singletonList(trainer);
        return json(200, map("vocabulary", map("remaining_item_count", remaining, "next_url", next, "trainers", trainers)));
    }

    /** The reviewed items count as reviewed once more, now. */
    @SuppressWarnings("unchecked")
    private MockResponse putVocabulary(Account account, String learnLanguage, Object body) {
        Object vocabulary = body instanceof Map ? ((Map<String, Object>) body).get("vocabulary") : null;
        Object reviewed = vocabulary instanceof Map ? ((Map<String, Object>) vocabulary).get("items") : null;
        Map<String, Map<String, Object>> items = learnedItems.get(key(account, learnLanguage));
        if (!(reviewed instanceof List)) {
            return error(422, "unprocessable_entity", "No items");
        }
        String now = timestamp(new Date());
        for (Object entry : (List<Object>) reviewed) {
            Map<String, Object> item = items == null || !(entry instanceof Map) ? null : items.get(((Map<String, Object>) entry).get("id"));
            if (item != null) {
                review(item, now);
            }
        }
        return new MockResponse().setResponseCode(204);
    }

    // --- item errors

    /**
     * The classified errors of a lesson (by its include id). No endpoint of the app sends the
     * learner's errors, so a known lesson has none.
     */
    private MockResponse getItemErrors(String learnLanguage, String lessonIncludeId) {
        if (lessonRef(learnLanguage, "include", lessonIncludeId) == null) {
            return error(404, "not_found", "No such lesson");
        }
        return json(200, map("classified_errors", Collections.emptyList()));
    }

    // --- learned items

    /**
     * The items of the completed lessons, sorted by last review (newest first), those reviewed
     * after "since" only when it is given, one page of "per_page" items; "_params" names the next
     * page while there is one.
     */
    private MockResponse getLearnedItems(Account account, String learnLanguage, HttpUrl url) {
        Map<String, Map<String, Object>> items = learnedItems.get(key(account, learnLanguage));
        List<Map<String, Object>> list = new ArrayList<>();
        String since = url.queryParameter("since");
        if (items != null) {
            for (Map<String, Object> item : items.values()) {
                if (since == null || ((String) item.get("last_reviewed_at")).compareTo(since) > 0) {
                    list.add(item);
                }
            }
        }
        list.sort(BY_LAST_REVIEW.reversed());
        int page = parseInt(url.queryParameter("page"), 0);
        int perPage = Math.max(1, parseInt(url.queryParameter("per_page"), 2000));
        int from = Math.min(list.size(), page * perPage);
        int to = Math.min(list.size(), from + perPage);
        Map<String, Object> params = new LinkedHashMap<>();
        if (to < list.size()) {
            Map<String, Object> next = new LinkedHashMap<>();
            for (String name : url.queryParameterNames()) {
                next.put(name, url.queryParameter(name));
            }
            next.put("page", String.valueOf(page + 1));
            next.put("per_page", String.valueOf(perPage));
            params.put("next", next);
        }
        return json(200, map("_params", params, "learned_items", new ArrayList<>(list.subList(from, to)),
                "_meta", map("total_items", list.size())));
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /**
     * Matches path segments against a pattern of segments joined by '/', where a segment "*" takes
     * any one segment (also an empty one); returns the segments that the stars took, or null.
     */
    private static List<String> match(List<String> path, String pattern) {
        List<String> parts = Arrays.asList(pattern.split("/", -1));
        if (parts.size() != path.size()) {
            return null;
        }
        List<String> taken = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            if (parts.get(i).equals("*")) {
                taken.add(path.get(i));
            } else if (!parts.get(i).equals(path.get(i))) {
                return null;
            }
        }
        return taken;
    }

    private static Object body(RecordedRequest request) throws IOException {
        return BackendData.parse(request.getBody().clone().readUtf8());
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(BackendData.write(body));
    }

    private static MockResponse error(int code, String title, String detail) {
        return json(code, map("error", map("code", String.valueOf(code), "title", title, "detail", detail,
                "messages", Collections.emptyList())));
    }

    /** Authentication tokens are hex, as the app's attempt logging reads their last digit. */
    private String hexToken(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        StringBuilder hex = new StringBuilder();
        for (byte b : buffer) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private String token(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(buffer);
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String format(String pattern, Date date) {
        return utc(pattern).format(date);
    }

    /** The app's timestamp form, e.g. 2017-04-27T07:33:20Z. */
    private static final String TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private static String timestamp(Date date) {
        return format(TIMESTAMP, date);
    }

    private static Date parseTimestamp(String timestamp) {
        try {
            return timestamp == null ? null : utc(TIMESTAMP).parse(timestamp);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static String rfc2822(Date date) {
        return format("EEE, dd MMM yyyy HH:mm:ss Z", date);
    }

    private static String httpDate(Date date) {
        return format("EEE, d MMM yyyy HH:mm:ss 'GMT'", date);
    }
}
