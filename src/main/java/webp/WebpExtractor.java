/*
 * Recognizes WebP data by its RIFF header in sniff and hands all reading, seeking and output setup
 * to a SingleSampleExtractor that emits the input as one image/webp sample.
 */
package webp;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class WebpExtractor implements Extractor {
    /**
     * Four-byte scratch buffer reused for both header tags.
     */
    private final ParsableByteArray header = new ParsableByteArray(4);
    private final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/webp");

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        header.reset(4);
        // Peeks bytes 0–3 without consuming input; readUnsignedInt reads them big-endian.
        input.peekFully(header.getData(), 0, 4);
        if (header.readUnsignedInt() != 1380533830L) return false; // RIFF
        // Skips bytes 4–7, so the next peek reads bytes 8–11, where the second tag must be.
        input.advancePeekPosition(4);
        header.reset(4);
        input.peekFully(header.getData(), 0, 4);
        return header.readUnsignedInt() == 1464156752L; // WEBP
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seek) throws IOException {
        return delegate.read(input, seek);
    }

    @Override
    public void release() {}
}
