/*
 * Gives each test its own copy of the server data, so a test may edit files without touching the
 * source folder. It then starts ApiServer on that copy and publishes its address through a system
 * property.
 */
package net.calvovan.android.worldkorfball;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import server.ApiServer;

/**
 * Starts the stand-in API server (stubs/server) for a test and points the app at it.
 */
public final class TestServer {

    private TestServer() {
    }

    /**
     * Copies stubs/server/data to a temporary folder, serves it on a free loopback port and sets
     * the system property worldkorfball.server to that address. Call it before the Application or
     * AppComponent is created, and stop the server after the test.
     */
    public static ApiServer start() throws IOException {
        Path source = Paths.get("stubs/server/data");
        Path data = Files.createTempDirectory("worldkorfball-data");
        List<Path> files;
        // Files.walk lists the source folder first and each directory before its contents, so
        // directories are created before the files copied into them. The root maps onto the new
        // temp folder, which is still empty at that point, hence REPLACE_EXISTING.
        try (Stream<Path> walk = Files.walk(source)) {
            files = walk.collect(Collectors.toList());
        }
        for (Path file : files) {
            Files.copy(file, data.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        // Port 0 asks for any free port; the property below uses the port the server actually
        // bound.
        ApiServer server = ApiServer.start(0, data);
        System.setProperty("worldkorfball.server", "http://127.0.0.1:" + server.port());
        return server;
    }
}
