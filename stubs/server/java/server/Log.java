// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Server log: stdout, target/backend.log and memory. */
public class Log {
    private static final List<String> LINES = new ArrayList<String>();

    public static synchronized void log(String line) {
        System.out.println("[backend] " + line);
        LINES.add(line);
        File file = new File("target/backend.log");
        file.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            w.write(line + "\n");
        } catch (IOException e) {
            System.out.println("[backend] cannot write " + file + ": " + e);
        }
    }

    /** A copy of everything logged so far in this JVM. */
    public static synchronized List<String> lines() {
        return new ArrayList<String>(LINES);
    }
}
