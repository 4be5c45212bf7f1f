/*
 * Recognises HEIF files by checking the file-type box and its brand in sniff, then reads the whole
 * file as one image/heif sample through a SingleSampleExtractor. sniff is done here rather than
 * forwarded, because the wrapped extractor is built with -1 for both signature and length. init,
 * read and seek pass straight through.
 */
package app.media.heif;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/** Extracts data from the HEIF container format. */
public final class HeifExtractor implements Extractor {

  private final ParsableByteArray buffer;
  private final SingleSampleExtractor extractor;

  public HeifExtractor() {
    buffer = new ParsableByteArray(4);
    extractor = new SingleSampleExtractor(-1, -1, "image/heif");
  }

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Skips the four-byte box size so the next peek lands on the box type; the brand word follows
    // directly after it.
    input.advancePeekPosition(4);
    // 1718909296 is the "ftyp" box type, 1751476579 the "heic" brand.
    return matchBrand(input, 1718909296)
        && matchBrand(input, 1751476579);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return extractor.read(input, seekPosition);
  }

  @Override
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }

  @Override
  public void release() {
  }

  /**
   * Each call peeks the four bytes after the previous peek, so the order of calls matters, and &&
   * skips the brand peek when the box type does not match. readUnsignedInt reads the bytes
   * big-endian into a long, which is compared with the brand widened from int.
   */
  private boolean matchBrand(ExtractorInput input, int brand) throws IOException {
    buffer.reset(4);
    input.peekFully(buffer.getData(), 0, 4);
    return buffer.readUnsignedInt() == brand;
  }

}
