/*
 * Pairs a ContentCaptureSession with a View. The session is stored as an Object and getSession
 * casts it back, which cannot fail because the only constructor accepts a ContentCaptureSession.
 */
package contentcapture;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.NonNull;

public class ContentCaptureWrapper {

    private final Object session;
    private final View view;

    private ContentCaptureWrapper(@NonNull ContentCaptureSession session, @NonNull View view) {
        this.session = session;
        this.view = view;
    }

    @NonNull
    public ContentCaptureSession getSession() {
        return (ContentCaptureSession) session;
    }
}
