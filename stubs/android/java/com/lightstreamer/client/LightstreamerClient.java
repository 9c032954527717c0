/*
 * Stand-in for the Lightstreamer client's LightstreamerClient (no Lightstreamer client is served).
 * It keeps one session with the push server at the configured address, over plain JSON POSTs:
 * create_session, poll (the server answers with the events queued for the session), subscribe,
 * unsubscribe, message and destroy, plus the mpn/* calls for mobile push notifications. Listener
 * calls run on one event thread, in the order the events arrived.
 */
package com.lightstreamer.client;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lightstreamer.client.mpn.MpnDeviceInterface;
import com.lightstreamer.client.mpn.MpnSubscription;
import com.lightstreamer.client.mpn.android.MpnDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LightstreamerClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final AtomicInteger SUBSCRIPTION_IDS = new AtomicInteger();

    private final String serverAddress;
    private final String adapterSet;
    private final Gson gson = new Gson();
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
    private final ExecutorService events = singleThread("ls-events");
    private final ExecutorService requests = singleThread("ls-requests");
    private final List<ClientListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final List<MpnSubscription> mpnSubscriptions = new CopyOnWriteArrayList<>();
    private final List<String> pendingMessages = new CopyOnWriteArrayList<>();

    private volatile String status = "DISCONNECTED";
    private volatile String session;
    private volatile Thread connection;
    private volatile MpnDeviceInterface mpnDevice;
    private volatile String mpnDeviceId;

    public LightstreamerClient(String serverAddress, String adapterSet) {
        this.serverAddress = serverAddress.endsWith("/") ? serverAddress : serverAddress + "/";
        this.adapterSet = adapterSet;
    }

    public void addListener(ClientListener listener) {
        listeners.add(listener);
        events.execute(() -> listener.onListenStart(this));
    }

    public void removeListener(ClientListener listener) {
        if (listeners.remove(listener)) {
            events.execute(() -> listener.onListenEnd(this));
        }
    }

    public String getStatus() {
        return status;
    }

    public synchronized void connect() {
        if (connection != null) {
            return;
        }
        connection = new Thread(this::run, "ls-connection");
        connection.setDaemon(true);
        connection.start();
    }

    public synchronized void disconnect() {
        Thread running = connection;
        connection = null;
        if (running == null) {
            return;
        }
        running.interrupt();
        String closing = session;
        session = null;
        if (closing != null) {
            JsonObject body = new JsonObject();
            body.addProperty("session", closing);
            async("destroy", body);
        }
        setStatus("DISCONNECTED");
    }

    /**
     * Nothing here checks whether the subscription is already active, so subscribing the same
     * object twice adds it twice. The library instead throws IllegalStateException for an active
     * Subscription.
     */
    public void subscribe(Subscription subscription) {
        if (subscription.id == null) {
            subscription.id = Integer.toString(SUBSCRIPTION_IDS.incrementAndGet());
        }
        subscriptions.add(subscription);
        String current = session;
        if (current != null) {
            async("subscribe", subscribeBody(current, subscription));
        }
    }

    public void unsubscribe(Subscription subscription) {
        // An unknown subscription is silently ignored here, while the library throws
        // IllegalStateException when unsubscribing an inactive Subscription.
        if (!subscriptions.remove(subscription)) {
            return;
        }
        String current = session;
        if (current != null) {
            JsonObject body = new JsonObject();
            body.addProperty("session", current);
            body.addProperty("id", subscription.id);
            async("unsubscribe", body);
        }
        events.execute(() -> {
            for (SubscriptionListener listener : subscription.listeners) {
                listener.onUnsubscription();
            }
        });
    }

    public List<Subscription> getSubscriptions() {
        return new ArrayList<>(subscriptions);
    }

    /**
     * Sends the message now, or as soon as the session is open.
     */
    public void sendMessage(String message) {
        String current = session;
        // Without a session the message is queued and sent when a session opens. The library's
        // one-argument sendMessage does not enqueue while disconnected and aborts the message
        // instead.
        if (current == null) {
            pendingMessages.add(message);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("session", current);
        body.addProperty("message", message);
        async("message", body);
    }

    public void registerForMpn(MpnDeviceInterface device) {
        mpnDevice = device;
        if (session != null) {
            async(this::registerDevice);
        }
    }

    public void subscribe(MpnSubscription subscription, boolean coalescing) {
        async(() -> {
            String deviceId = mpnDeviceId;
            if (deviceId == null) {
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("deviceId", deviceId);
            body.addProperty("mode", subscription.getMode());
            body.addProperty("group", subscription.getItemGroup());
            body.add("fields", gson.toJsonTree(subscription.getFields()));
            body.addProperty("adapter", subscription.getDataAdapter());
            body.addProperty("format", subscription.getNotificationFormat());
            body.addProperty("coalescing", coalescing);
            subscription.setSubscriptionId(post("mpn/subscribe", body).get("subscriptionId").getAsString());
            mpnSubscriptions.removeIf(known -> subscription.getSubscriptionId().equals(known.getSubscriptionId()));
            mpnSubscriptions.add(subscription);
            ((MpnDevice) mpnDevice).subscriptionsUpdated();
        });
    }

    public void unsubscribe(MpnSubscription subscription) {
        mpnSubscriptions.remove(subscription);
        String deviceId = mpnDeviceId;
        if (deviceId != null && subscription.getSubscriptionId() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("deviceId", deviceId);
            body.addProperty("subscriptionId", subscription.getSubscriptionId());
            async("mpn/unsubscribe", body);
        }
    }

    /**
     * The device's MPN subscriptions the server holds; "ALL" or null lists them whatever their
     * state, "SUBSCRIBED" only the active ones.
     */
    public List<MpnSubscription> getMpnSubscriptions(String filter) {
        List<MpnSubscription> result = new ArrayList<>();
        for (MpnSubscription subscription : mpnSubscriptions) {
            // Any filter other than null or ALL, including TRIGGERED, keeps the subscriptions for
            // which isActive holds. The library selects by the named status instead.
            if (filter == null || "ALL".equals(filter) || subscription.isActive()) {
                result.add(subscription);
            }
        }
        return result;
    }

    private void run() {
        Thread self = Thread.currentThread();
        while (connection == self) {
            try {
                if (session == null) {
                    openSession();
                }
                JsonObject body = new JsonObject();
                body.addProperty("session", session);
                JsonObject answer = post("poll", body);
                if (answer.has("error")) {
                    session = null;
                    continue;
                }
                for (JsonElement event : answer.getAsJsonArray("events")) {
                    dispatch(event.getAsJsonObject());
                }
            } catch (IOException | RuntimeException e) {
                if (connection != self) {
                    return;
                }
                session = null;
                setStatus("DISCONNECTED:WILL-RETRY");
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    private void openSession() throws IOException {
        setStatus("CONNECTING");
        JsonObject body = new JsonObject();
        body.addProperty("adapterSet", adapterSet);
        String opened = post("create_session", body).get("session").getAsString();
        session = opened;
        // Because it polls over plain POSTs, this stub only ever reports CONNECTED:HTTP-POLLING
        // once connected. The library can also report streaming statuses such as
        // CONNECTED:WS-STREAMING.
        setStatus("CONNECTED:HTTP-POLLING");
        for (Subscription subscription : subscriptions) {
            post("subscribe", subscribeBody(opened, subscription));
        }
        for (String message : pendingMessages) {
            pendingMessages.remove(message);
            sendMessage(message);
        }
        if (mpnDevice != null && mpnDeviceId == null) {
            registerDevice();
        }
    }

    private void registerDevice() throws IOException {
        MpnDeviceInterface device = mpnDevice;
        JsonObject body = new JsonObject();
        body.addProperty("token", device.getDeviceToken());
        body.addProperty("appId", device.getApplicationId());
        mpnDeviceId = post("mpn/register", body).get("deviceId").getAsString();
        JsonObject query = new JsonObject();
        query.addProperty("deviceId", mpnDeviceId);
        mpnSubscriptions.clear();
        for (JsonElement element : post("mpn/subscriptions", query).getAsJsonArray("subscriptions")) {
            JsonObject known = element.getAsJsonObject();
            MpnSubscription subscription = new MpnSubscription(known.get("mode").getAsString(),
                    known.get("group").getAsString(), gson.fromJson(known.get("fields"), String[].class));
            subscription.setDataAdapter(known.get("adapter").getAsString());
            subscription.setNotificationFormat(known.get("format").getAsString());
            subscription.setSubscriptionId(known.get("id").getAsString());
            mpnSubscriptions.add(subscription);
        }
        ((MpnDevice) device).registered();
        ((MpnDevice) device).subscriptionsUpdated();
    }

    private JsonObject subscribeBody(String session, Subscription subscription) {
        JsonObject body = new JsonObject();
        body.addProperty("session", session);
        body.addProperty("id", subscription.id);
        body.addProperty("mode", subscription.mode);
        body.add("items", gson.toJsonTree(subscription.items));
        body.add("fields", gson.toJsonTree(subscription.fields));
        body.addProperty("adapter", subscription.dataAdapter);
        body.addProperty("snapshot", subscription.requestedSnapshot);
        return body;
    }

    /**
     * One event of the poll answer: {"id": subscription id, "item": item name, "values": {field:
     * value}} for an item update, or {"id": ..., "subscribed": true} once the server holds the
     * subscription.
     */
    private void dispatch(JsonObject event) {
        String id = event.get("id").getAsString();
        for (Subscription subscription : subscriptions) {
            if (!id.equals(subscription.id)) {
                continue;
            }
            if (event.has("subscribed")) {
                events.execute(() -> {
                    for (SubscriptionListener listener : subscription.listeners) {
                        listener.onSubscription();
                    }
                });
                return;
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : event.getAsJsonObject("values").entrySet()) {
                values.put(field.getKey(), field.getValue().isJsonNull() ? null : field.getValue().getAsString());
            }
            String item = event.get("item").getAsString();
            events.execute(() -> {
                if (!subscriptions.contains(subscription) || !Arrays.asList(subscription.items).contains(item)) {
                    return;
                }
                ItemUpdate update = subscription.update(item, values);
                for (SubscriptionListener listener : subscription.listeners) {
                    listener.onItemUpdate(update);
                }
            });
            return;
        }
    }

    private void setStatus(String newStatus) {
        if (newStatus.equals(status)) {
            return;
        }
        status = newStatus;
        events.execute(() -> {
            for (ClientListener listener : listeners) {
                listener.onStatusChange(newStatus);
            }
        });
    }

    private JsonObject post(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder()
                .url(serverAddress + "lightstreamer/" + path)
                .post(RequestBody.create(JSON, gson.toJson(body)))
                .build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("push server answered " + response.code() + " to " + path);
            }
            return gson.fromJson(response.body().string(), JsonObject.class);
        }
    }

    private void async(String path, JsonObject body) {
        async(() -> post(path, body));
    }

    /**
     * Runs the request on the request thread, after the requests made before it.
     */
    private void async(Call call) {
        requests.execute(() -> {
            try {
                call.run();
            } catch (IOException | RuntimeException e) {
                for (ClientListener listener : listeners) {
                    listener.onServerError(-1, e.getMessage());
                }
            }
        });
    }

    private static ExecutorService singleThread(String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    private interface Call {
        void run() throws IOException;
    }
}
