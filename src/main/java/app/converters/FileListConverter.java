package app.converters;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import app.model3.DownloadFile;

/**
 * Room type converter for PackagesFileTbl.files: the list as JSON text (null stays null). The
 * local java.io.File of an entry is not stored.
 */
public class FileListConverter {

    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass() == File.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public static String fromFileList(List<DownloadFile> files) {
        return files == null ? null : gson.toJson(files);
    }

    public static List<DownloadFile> toFileList(String json) {
        return json == null ? null : gson.fromJson(json, new TypeToken<List<DownloadFile>>() {}.getType());
    }
}
