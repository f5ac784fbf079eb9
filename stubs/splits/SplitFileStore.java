/* Stand-in for Play Core's split-install file store: a directory of files, each with a stored
   version in a side file "<name>.version". */
package splits;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplitFileStore {
    public File directory;
    public VersionSource versionSource;

    public interface VersionSource {
        long currentVersion();
    }

    public List<?> listFiles() {
        File[] files = directory.listFiles((dir, name) -> !name.endsWith(".version"));
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    /** The stored version of a file, or -1 when none is stored. */
    public static long readVersion(File file) {
        File versionFile = new File(file.getPath() + ".version");
        try (InputStream in = new FileInputStream(versionFile)) {
            byte[] bytes = new byte[(int) versionFile.length()];
            int read = in.read(bytes);
            return Long.parseLong(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8).trim());
        } catch (IOException | NumberFormatException e) {
            return -1L;
        }
    }

    public static void deleteFile(File file) {
        file.delete();
        new File(file.getPath() + ".version").delete();
    }
}
