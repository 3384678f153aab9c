/*
 * Parses the command line into an output image, a cache volume and files, and feeds them to a
 * BuildConfigBuilder. It then reopens the built config with edit(), adds one string entry and
 * builds a second config. Both configs are printed, so the first shows only the file entries and
 * the second shows what the edited builder produced.
 */
import dev.lanvomex.buildpack.BuildConfig;
import dev.lanvomex.buildpack.BuildConfigBuilder;
import dev.lanvomex.buildpack.EditableBuildConfig;
import dev.lanvomex.buildpack.docker.Content;
import dev.lanvomex.buildpack.docker.FileContent;
import dev.lanvomex.buildpack.docker.StringContent;

import java.io.File;

/**
 * Builds a BuildConfig from the command line, edits it to add a StringContent entry, and prints
 * what both configs hold.
 */
public class BuildConfigExample {
    public static void main(String[] args) {
        // Needs at least three arguments: the image, the cache volume and one or more files; with
        // fewer it exits with status 1.
        if (args.length < 3) {
            System.err.println("usage: java -cp target/classes examples/BuildConfigExample.java OUTPUT_IMAGE CACHE_VOLUME FILE...");
            System.exit(1);
        }
        BuildConfigBuilder builder = new BuildConfigBuilder().withNewOutputImage(args[0]).withNewBuildCacheConfig(args[1], false);
        // Files start at index 2, so "app cache a.txt b.txt" adds a.txt and b.txt as two file
        // entries.
        for (int i = 2; i < args.length; i++) {
            builder.addNewFileContentApplication(new File(args[i]));
        }
        EditableBuildConfig built = builder.build();
        BuildConfig edited = built.edit().addNewStringContentApplication("build-info.txt", 0644, "built as " + args[0]).build();
        print("built", built);
        print("edited", edited);
    }

    static void print(String name, BuildConfig config) {
        System.out.println(name + ": image " + config.getOutputImage().getReference() + ", cache volume "
            + config.getBuildCacheConfig().getCacheVolumeName() + ", " + config.getApplication().size() + " entries");
        for (Content c : config.getApplication()) {
            // Anything that is not a FileContent is cast to StringContent, so any third kind of
            // Content would throw ClassCastException here.
            String path = c instanceof FileContent ? ((FileContent)c).getFile().getPath() : ((StringContent)c).getPath();
            System.out.println("  " + c.getClass().getSimpleName() + " " + path);
        }
    }
}
