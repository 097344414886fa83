// Stand-in for Minecraft's DataGenerator: runs the data providers into an output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) {
        this.output = output;
    }

    // Adds the provider when run is true
    public void m_236039_(boolean run, DataProvider provider) {
        if (run) {
            providers.add(provider);
        }
    }

    public Path m_123916_() {
        return output;
    }

    public void m_123917_() throws IOException {
        // Writes every file straight to disk, unlike Minecraft's generator, which keeps a hash
        // cache and skips unchanged files.
        CachedOutput cache = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        for (DataProvider provider : providers) {
            System.out.println("Running data provider " + provider.m_6055_());
            provider.m_213708_(cache);
        }
    }
}
