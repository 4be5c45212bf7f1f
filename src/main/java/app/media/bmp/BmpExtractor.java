/*
 * Recognises a BMP image and reads it as a single sample by passing every Extractor call except
 * release to a SingleSampleExtractor. That extractor is set up with the two-byte file signature,
 * its length and the image/bmp MIME type.
 */
package app.media.bmp;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/** Extracts data from the BMP container format. */
public final class BmpExtractor implements Extractor {

  // 16973 is 0x424D, the two-byte "BM" file signature.
  private final SingleSampleExtractor extractor =
      new SingleSampleExtractor(16973, 2, "image/bmp");

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Sniffing succeeds only when the input begins with the two signature bytes given to the
    // wrapped extractor.
    return extractor.sniff(input);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
    return extractor.read(input, positionHolder);
  }

  @Override
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }

  @Override
  public void release() {
  }
}
