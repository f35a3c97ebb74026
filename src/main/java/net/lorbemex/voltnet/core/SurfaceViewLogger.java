package net.lorbemex.voltnet.core;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Records the running process under the app's files dir: its id in Constants.PID, and a line in
 * Constants.LOG for each start and stop.
 */
public class SurfaceViewLogger {

    public void start(Context context) {
        String pid = String.valueOf(Process.myPid());
        write(new File(context.getFilesDir() + Constants.PID), pid, false);
        write(new File(context.getFilesDir() + Constants.LOG), "start " + pid + "\n", true);
    }

    public void stop(Context context) {
        new File(context.getFilesDir() + Constants.PID).delete();
        write(new File(context.getFilesDir() + Constants.LOG), "stop " + Process.myPid() + "\n", true);
    }

    private static void write(File file, String text, boolean append) {
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(text);
        } catch (IOException e) {
            Log.e("SurfaceViewLogger", "Cannot write " + file, e);
        }
    }
}
