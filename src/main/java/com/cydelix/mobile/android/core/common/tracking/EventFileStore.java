/*
 * Persists tracking events as JSON files in the app's internal files directory, one file per event
 * named by Event.getFileName(), reads back every file whose name starts with "tracker", and
 * deletes the files of given events. saveEvent and deleteEvents swallow failures, while loadEvents
 * deletes any file it cannot read or parse, so such a file is read at most once. Saved events come
 * back from loadEvents only if getFileName yields that prefix.
 */
package com.cydelix.mobile.android.core.common.tracking;

import android.content.Context;

import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.tracking.models.Events;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EventFileStore {

    private final Context context;
    private final JsonAdapter<Event> eventAdapter;

    public EventFileStore(final Context context, final JsonAdapter<Event> eventAdapter) {
        this.context = context;
        this.eventAdapter = eventAdapter;
    }

    public void saveEvent(final Event event) {
        final String fileName = event.getFileName();
        try {
            // MODE_PRIVATE overwrites an existing file of the same name, so two events with equal
            // file names keep only the last one saved.
            final FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // getBytes() uses the default charset, UTF-8 on Android, which the default-charset
            // reader below also uses.
            fos.write(eventAdapter.toJson(event).getBytes());
            fos.close();
        } catch (IOException e) {
            // Ignore
        }
    }

    public Events loadEvents() {
        final List<Event> events = new ArrayList<>();

        File[] files = context.getFilesDir().listFiles();
        for (File file : files) {
            String filename = file.getName();
            // Other files in the shared files directory are left untouched.
            if (filename.startsWith("tracker")) {
                try {
                    FileInputStream inputStream = context.openFileInput(filename);
                    final BufferedReader stream = new BufferedReader(new InputStreamReader(inputStream));

                    final StringBuilder builder = new StringBuilder();
                    String body;
                    // readLine drops line breaks, which is harmless for JSON because raw newlines
                    // only occur as whitespace between tokens.
                    while ((body = stream.readLine()) != null) {
                        builder.append(body);
                    }
                    stream.close();

                    events.add(parseEvent(builder.toString()));
                } catch (IOException e) {
                    // Any read or parse failure deletes the file, so a bad event is dropped rather
                    // than retried on every load.
                    file.delete();
                }
            }
        }

        return new Events(events);
    }

    /**
     * Wraps Moshi's JsonDataException, which is not an IOException, so the single IOException
     * catch in loadEvents also covers JSON of the wrong shape.
     */
    private Event parseEvent(final String body) throws IOException {
        try {
            return eventAdapter.fromJson(body);

        } catch (JsonDataException jse) {
            throw new IOException("Failed to deserialize event json", jse);
        }
    }

    /**
     * Rebuilds each path from the files directory and getFileName, matching where saveEvent wrote
     * it; a file already gone just makes delete return false.
     */
    public void deleteEvents(final Events events) {
        String dir = context.getFilesDir().getAbsolutePath();
        for (final Event event : events) {
            try {
                final String fileName = event.getFileName();
                File file = new File(dir, fileName);
                file.delete();
            } catch (Exception e) {
                // Ignore file delete failure
            }
        }
    }
}
