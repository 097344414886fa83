package net.pririvik.eeimmersiveengineeringaddon;

import host.ExampleHost;

import java.io.IOException;
import java.nio.file.Path;

// The addon's registers are static, so the hosts' start runs once per test JVM, on the sample materials
final class Host {
    private static boolean started;

    /**
     * Synchronized so tests calling this at once still start the hosts only once.
     */
    static synchronized void start() throws IOException {
        if (!started) {
            ExampleHost.start(Path.of("example/materials"));
            started = true;
        }
    }
}
