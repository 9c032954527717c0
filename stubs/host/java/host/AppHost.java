/*
 * The start command's host (README: "Run the app"). It starts the server stand-ins, launches the
 * app's launcher activity on the device stand-in, and prints every settled screen (the activity,
 * then each visible text with its view id) and saves it as a PNG under target/screens/ (a 400 x 900 dp
 * window). Steps
 * from the file named by -Dsteps=... run one per line, each followed by the settled screen:
 *   tap <text or view id>           type <view id> <text>         back
 *   wait <seconds>                  notify <JSON data of a push message>
 *   push <item> <field> <value>     push <item> <JSON object of fields and values>
 *   open-notification               (taps the newest notification, as the user would)
 * Lines starting with # are comments. The push notifications the push server produces for the
 * device are handed to the app after each step, as the device's push service would.
 */
package host;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.StubServers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class AppHost {

    private final Device device = new Device();
    private StubServers servers;
    private int screens;
    private String step = "start";
    private int toasts;
    private int openedShown;
    private int delivered;
    private final java.util.Set<Notification> notificationsShown = new java.util.HashSet<>();

    @Test
    public void run() throws Exception {
        servers = StubServers.start();
        new File("target/screens").mkdirs();
        device.setBeforeLeaving(() -> show(step));
        device.launchApp();
        settleAndShow("start");
        String steps = System.getProperty("steps", "");
        List<String> lines = steps.isEmpty() ? Collections.emptyList()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                step = line.trim();
                perform(step);
                settleAndShow(step);
            }
        }
    }

    private void perform(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap":
                device.tap(rest);
                break;
            case "type": {
                String[] parts = rest.split(" ", 2);
                ((TextView) device.find(parts[0])).setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "back":
                device.back();
                break;
            case "wait":
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(rest) * 1000);
                device.waitFor(() -> System.currentTimeMillis() >= end, 3600000);
                break;
            case "push": {
                String[] parts = rest.split(" ", 2);
                if (parts[1].startsWith("{")) {
                    servers.push.publish(parts[0], strings(new JsonParser().parse(parts[1]).getAsJsonObject()));
                } else {
                    String[] field = parts[1].split(" ", 2);
                    servers.push.publish(parts[0], Collections.singletonMap(field[0], field.length > 1 ? field[1] : null));
                }
                break;
            }
            case "notify":
                device.deliverPush(strings(new JsonParser().parse(rest).getAsJsonObject()));
                break;
            case "open-notification":
                openNewestNotification();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** The JSON object's fields as text. */
    private static Map<String, String> strings(JsonObject object) {
        Map<String, String> values = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> field : object.entrySet()) {
            values.put(field.getKey(), field.getValue().getAsString());
        }
        return values;
    }

    private void openNewestNotification() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        Notification newest = shown.get(shown.size() - 1);
        newest.contentIntent.send();
        if ((newest.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancelAll();
        }
    }

    private void settleAndShow(String step) {
        device.settle();
        List<JsonObject> produced = servers.push.notifications();
        for (; delivered < produced.size(); delivered++) {
            device.deliverPush(strings(produced.get(delivered).getAsJsonObject("data")));
            device.settle();
        }
        show(step);
    }

    private void show(String step) {
        screens++;
        List<String> lines = new ArrayList<>(device.screen());
        List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; openedShown < device.opened().size(); openedShown++) {
            Intent intent = device.opened().get(openedShown);
            lines.add("opens: " + intent.getAction() + " " + intent.getDataString());
        }
        List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (Notification notification : posted) {
            if (notificationsShown.add(notification)) {
                View content = notification.contentView.apply(RuntimeEnvironment.getApplication(), null);
                lines.add("notification: " + String.join(" | ", Device.texts(content)));
            }
        }
        for (; toasts < shown.size(); toasts++) {
            TextView message = shown.get(toasts).getView().findViewById(android.R.id.message);
            lines.add("toast: " + message.getText().toString().trim());
        }
        String png = String.format("target/screens/%02d-%s.png", screens, lines.isEmpty() ? "none" : lines.get(0));
        System.out.println("== " + screens + ". after \"" + step + "\" (" + png + ")");
        for (String line : lines) {
            System.out.println("   " + line);
        }
        if (device.current() != null) {
            try {
                device.savePng(png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
