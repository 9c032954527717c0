/*
 * Stand-in for the Lightstreamer push server (no Lightstreamer server can be had). It speaks the
 * JSON protocol of the client stand-in in stubs/android under /lightstreamer/:
 *   create_session, poll, subscribe, unsubscribe, message, destroy   (client sessions)
 *   mpn/register, mpn/subscribe, mpn/unsubscribe, mpn/subscriptions  (mobile push)
 *   publish {item, values}      an update from outside: a goal, a minute, an odds change ...
 * Each update goes to every session subscribed to its item: MERGE items keep the latest value of
 * each field and send it as a snapshot when one is asked for, DISTINCT items send every event
 * whole. The my-games messages of the app ("MG|...") are answered on the client's MG_<id> item.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushServer extends JsonServer {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)}");

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The latest value of every field of every item. */
    private final Map<String, Map<String, String>> items = new ConcurrentHashMap<>();
    /** The games each client keeps in My games, by match id. */
    private final Map<String, Map<Integer, Integer>> myGames = new ConcurrentHashMap<>();
    private final Map<String, String> devicesByToken = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> mpnSubscriptions = new ConcurrentHashMap<>();
    private final List<JsonObject> notifications = Collections.synchronizedList(new ArrayList<>());
    private final List<BiConsumer<String, Map<String, String>>> publishListeners = new ArrayList<>();

    public PushServer() throws IOException {
        route("/lightstreamer/create_session", this::createSession);
        route("/lightstreamer/poll", this::poll);
        route("/lightstreamer/subscribe", this::subscribe);
        route("/lightstreamer/unsubscribe", request -> {
            Session session = sessions.get(text(request, "session"));
            if (session != null) {
                session.subscriptions.remove(text(request, "id"));
            }
            return ok();
        });
        route("/lightstreamer/message", request -> {
            message(text(request, "message"));
            return ok();
        });
        route("/lightstreamer/destroy", request -> {
            sessions.remove(text(request, "session"));
            return ok();
        });
        route("/lightstreamer/publish", request -> {
            publish(text(request, "item"), strings(request.getAsJsonObject("values")));
            return ok();
        });
        route("/lightstreamer/mpn/register", this::registerDevice);
        route("/lightstreamer/mpn/subscribe", this::subscribeMpn);
        route("/lightstreamer/mpn/unsubscribe", request -> {
            mpnSubscriptions.getOrDefault(text(request, "deviceId"), new LinkedHashMap<>())
                            .remove(text(request, "subscriptionId"));
            return ok();
        });
        route("/lightstreamer/mpn/subscriptions", request -> {
            JsonObject answer = new JsonObject();
            answer.add("subscriptions", gson.toJsonTree(mpnSubscriptionsOf(text(request, "deviceId"))));
            return answer;
        });
    }

    /** Forgets every session, item value, stored game, device and notification. */
    public synchronized void reset() {
        sessions.clear();
        items.clear();
        myGames.clear();
        devicesByToken.clear();
        mpnSubscriptions.clear();
        notifications.clear();
    }

    /** Lets the backend stand-in follow what is pushed, as the real backend shares its feed. */
    public void addPublishListener(BiConsumer<String, Map<String, String>> listener) {
        publishListeners.add(listener);
    }

    /**
     * Sends an update of the item to its subscribers and to the devices subscribed to it for push
     * notifications.
     */
    public synchronized void publish(String item, Map<String, String> values) {
        Map<String, String> state = items.computeIfAbsent(item, name -> new LinkedHashMap<>());
        state.putAll(values);
        for (Session session : sessions.values()) {
            for (Subscription subscription : session.subscriptions.values()) {
                if (subscription.items.contains(item)) {
                    session.send(subscription.event(item, values));
                }
            }
        }
        for (Map.Entry<String, Map<String, JsonObject>> device : mpnSubscriptions.entrySet()) {
            for (JsonObject subscription : device.getValue().values()) {
                if (item.equals(subscription.get("group").getAsString())) {
                    notify(device.getKey(), subscription, state);
                }
            }
        }
        for (BiConsumer<String, Map<String, String>> listener : publishListeners) {
            listener.accept(item, values);
        }
    }

    /** Every item some session is subscribed to now. */
    public java.util.Set<String> subscribedItems() {
        java.util.Set<String> subscribed = new java.util.TreeSet<>();
        for (Session session : sessions.values()) {
            for (Subscription subscription : session.subscriptions.values()) {
                subscribed.addAll(subscription.items);
            }
        }
        return subscribed;
    }

    /** The MPN subscriptions the device holds, each {id, mode, group, fields, adapter, format}. */
    public List<JsonObject> mpnSubscriptionsOf(String deviceId) {
        return new ArrayList<>(mpnSubscriptions.getOrDefault(deviceId, new LinkedHashMap<>()).values());
    }

    /** The device registered with the push-service token, or null. */
    public String deviceOf(String token) {
        return devicesByToken.get(token);
    }

    /** Every notification produced so far: {deviceId, token, data}. */
    public List<JsonObject> notifications() {
        synchronized (notifications) {
            return new ArrayList<>(notifications);
        }
    }

    private JsonObject createSession(JsonObject request) {
        Session session = new Session("S" + ids.incrementAndGet());
        sessions.put(session.id, session);
        JsonObject answer = new JsonObject();
        answer.addProperty("session", session.id);
        return answer;
    }

    private JsonObject poll(JsonObject request) {
        JsonObject answer = new JsonObject();
        Session session = sessions.get(text(request, "session"));
        if (session == null) {
            answer.addProperty("error", "unknown session");
            return answer;
        }
        List<JsonObject> events = new ArrayList<>();
        try {
            JsonObject first = session.queue.poll(1, TimeUnit.SECONDS);
            if (first != null) {
                events.add(first);
                session.queue.drainTo(events);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        answer.add("events", gson.toJsonTree(events));
        return answer;
    }

    private synchronized JsonObject subscribe(JsonObject request) {
        Session session = sessions.get(text(request, "session"));
        if (session == null) {
            return ok();
        }
        Subscription subscription = new Subscription(text(request, "id"), text(request, "mode"),
                list(request.getAsJsonArray("items")), list(request.getAsJsonArray("fields")));
        session.subscriptions.put(subscription.id, subscription);
        JsonObject confirmed = new JsonObject();
        confirmed.addProperty("id", subscription.id);
        confirmed.addProperty("subscribed", true);
        session.send(confirmed);
        if ("yes".equals(text(request, "snapshot"))) {
            for (String item : subscription.items) {
                Map<String, String> state = items.get(item);
                if (state != null) {
                    session.send(subscription.event(item, state));
                }
            }
        }
        return ok();
    }

    /**
     * "MG|client|match|sport|true" adds a game, "...|false" removes it; "MG|client|offset|snapshot"
     * asks for all of the client's games. Both are answered on MG_<client>.
     */
    private void message(String message) {
        String[] parts = message.split("\\|");
        if (parts.length < 4 || !"MG".equals(parts[0])) {
            return;
        }
        String client = parts[1];
        Map<Integer, Integer> games = gamesOf(client);
        if ("snapshot".equals(parts[3])) {
            List<Map<String, Object>> snapshot = new ArrayList<>();
            synchronized (games) {
                for (Map.Entry<Integer, Integer> game : games.entrySet()) {
                    snapshot.add(toggle(game.getKey(), game.getValue(), "add"));
                }
            }
            publish("MG_" + client, Collections.singletonMap("data_snapshot", gson.toJson(snapshot)));
        } else if (parts.length >= 5) {
            int match = Integer.parseInt(parts[2]);
            int sport = Integer.parseInt(parts[3]);
            boolean add = Boolean.parseBoolean(parts[4]);
            if (add) {
                games.put(match, sport);
            } else {
                games.remove(match);
            }
            publish("MG_" + client, Collections.singletonMap("data", gson.toJson(toggle(match, sport, add ? "add" : "remove"))));
        }
    }

    /** The games the client keeps on the server, by match id (sport id as the value). */
    public Map<Integer, Integer> myGamesOf(String client) {
        Map<Integer, Integer> games = myGames.get(client);
        return games == null ? Collections.emptyMap() : new LinkedHashMap<>(games);
    }

    /** Stores a game of the client, as if another device of the client had starred it. */
    public void addMyGame(String client, int matchId, int sportId) {
        gamesOf(client).put(matchId, sportId);
    }

    private Map<Integer, Integer> gamesOf(String client) {
        return myGames.computeIfAbsent(client, id -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private static Map<String, Object> toggle(int match, int sport, String action) {
        Map<String, Object> toggle = new LinkedHashMap<>();
        toggle.put("matchId", match);
        toggle.put("sportId", sport);
        toggle.put("action", action);
        return toggle;
    }

    private JsonObject registerDevice(JsonObject request) {
        String token = text(request, "token");
        String deviceId = devicesByToken.computeIfAbsent(token, known -> "D" + ids.incrementAndGet());
        JsonObject answer = new JsonObject();
        answer.addProperty("deviceId", deviceId);
        return answer;
    }

    /** With coalescing, a subscription to the same group and format is reused. */
    private JsonObject subscribeMpn(JsonObject request) {
        String deviceId = text(request, "deviceId");
        Map<String, JsonObject> subscriptions = mpnSubscriptions.computeIfAbsent(deviceId, id -> new ConcurrentHashMap<>());
        JsonObject subscription = null;
        if (request.has("coalescing") && request.get("coalescing").getAsBoolean()) {
            for (JsonObject known : subscriptions.values()) {
                if (known.get("group").equals(request.get("group")) && known.get("format").equals(request.get("format"))) {
                    subscription = known;
                }
            }
        }
        if (subscription == null) {
            subscription = new JsonObject();
            subscription.addProperty("id", "M" + ids.incrementAndGet());
            for (String key : Arrays.asList("mode", "group", "fields", "adapter", "format")) {
                subscription.add(key, request.get(key));
            }
            subscriptions.put(subscription.get("id").getAsString(), subscription);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("subscriptionId", subscription.get("id").getAsString());
        return answer;
    }

    /** Fills the subscription's notification format with the item's values. */
    private void notify(String deviceId, JsonObject subscription, Map<String, String> values) {
        JsonObject format = gson.fromJson(subscription.get("format").getAsString(), JsonObject.class);
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : format.getAsJsonObject("data").entrySet()) {
            Matcher matcher = PLACEHOLDER.matcher(entry.getValue().getAsString());
            StringBuffer filled = new StringBuffer();
            while (matcher.find()) {
                String value = values.get(matcher.group(1));
                matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? "" : value));
            }
            matcher.appendTail(filled);
            data.addProperty(entry.getKey(), filled.toString());
        }
        JsonObject notification = new JsonObject();
        notification.addProperty("deviceId", deviceId);
        for (Map.Entry<String, String> device : devicesByToken.entrySet()) {
            if (device.getValue().equals(deviceId)) {
                notification.addProperty("token", device.getKey());
            }
        }
        notification.add("data", data);
        notifications.add(notification);
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", true);
        return answer;
    }

    private static List<String> list(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsString());
        }
        return list;
    }

    private static Map<String, String> strings(JsonObject object) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
        }
        return map;
    }

    private static final class Session {
        final String id;
        final BlockingQueue<JsonObject> queue = new LinkedBlockingQueue<>();
        final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();

        Session(String id) {
            this.id = id;
        }

        void send(JsonObject event) {
            queue.add(event);
        }
    }

    private static final class Subscription {
        final String id;
        final String mode;
        final List<String> items;
        final List<String> fields;

        Subscription(String id, String mode, List<String> items, List<String> fields) {
            this.id = id;
            this.mode = mode;
            this.items = items;
            this.fields = fields;
        }

        /**
         * MERGE sends the fields the update carries; DISTINCT sends each event whole, so a field
         * the event leaves out is null.
         */
        JsonObject event(String item, Map<String, String> values) {
            JsonObject sent = new JsonObject();
            for (String field : fields) {
                if (values.containsKey(field) || !"MERGE".equals(mode)) {
                    sent.addProperty(field, values.get(field));
                }
            }
            JsonObject event = new JsonObject();
            event.addProperty("id", id);
            event.addProperty("item", item);
            event.add("values", sent);
            return event;
        }
    }
}
