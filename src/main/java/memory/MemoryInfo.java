/*
 * Each getter builds a fresh StatFs on the data directory, so every call reports the figures at
 * that moment; the stored context is not read here.
 */
package memory;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Internal storage figures (the data partition) for the file manager.
 */
public class MemoryInfo {

    public Context context;

    public MemoryInfo(Context context) {
        this.context = context;
    }

    public long getFreeBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public long getTotalBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }
}
