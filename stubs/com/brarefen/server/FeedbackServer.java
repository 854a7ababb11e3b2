// Stand-in for the maker's feedback server, which is not reachable: feedback is kept on the
// device, one line per message, in feedback.txt in the app's files directory.
package com.brarefen.server;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FeedbackServer {

    private FeedbackServer() {
    }

    /** Appends the content as one line to feedback.txt (UTF-8); a write failure is only logged. */
    public static void send(Context context, String content) {
        File file = new File(context.getFilesDir(), "feedback.txt");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(content + "\n");
        } catch (IOException e) {
            Log.e("FeedbackServer", "could not save feedback", e);
        }
    }
}
