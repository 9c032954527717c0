/*
 * Starts the backend and push server stand-ins once per JVM, on loopback ports, and points the
 * app at them through the system properties that BuildConfig reads.
 */
package stubs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

public final class StubServers {

    private static StubServers running;

    public final PushServer push;
    public final Backend backend;

    private StubServers() throws IOException {
        push = new PushServer();
        backend = new Backend(push.address());
        push.addPublishListener(backend::onPublish);
        push.start();
        backend.start();
        System.setProperty("API_BASE_URL", backend.address() + "/api/");
        System.setProperty("LS_SERVER_ADDRESS", push.address());
        publishOdds();
    }

    public static synchronized StubServers start() {
        if (running == null) {
            try {
                running = new StubServers();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /** Both servers back to their seed state. */
    public synchronized void reset() {
        push.reset();
        backend.reset();
        publishOdds();
    }

    private void publishOdds() {
        for (Map.Entry<String, Map<String, String>> odds : backend.initialOdds().entrySet()) {
            push.publish(odds.getKey(), odds.getValue());
        }
    }
}
