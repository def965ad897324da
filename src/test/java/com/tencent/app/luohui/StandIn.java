package com.tencent.app.luohui;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Starts the server stand-in of stubs/ for a test and waits for the app's network answers.
 */
public final class StandIn {

    /**
     * Starts the stand-in on the given data rows and makes it the app's HTTP proxy.
     */
    public static StandInServer start(String... rows) throws IOException {
        Path data = Files.createTempFile("standin", ".tsv");
        // One row per line, written as UTF-8 so non-ASCII titles arrive intact.
        Files.write(data, Arrays.asList(rows), StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(data);
        // System properties are JVM-wide, so this proxy stays in place for later tests until
        // another start replaces it.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        return server;
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds or 10 s have passed.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 100 ms on the looper clock give the 10 s bound. The 20 ms real sleep lets
        // the io thread deliver its answer.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Fails the test when the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
