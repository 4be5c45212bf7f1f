/*
 * Encodes text as an Aztec barcode through the ZXing Writer interface. encode() turns the hints
 * into a charset, error-correction percentage and layer count, encodeAztec() checks the format and
 * runs the ZXing Encoder, and scaleToBitMatrix() enlarges the symbol to the requested size.
 */
package app.qr.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

public final class AztecWriter implements Writer {
  private static BitMatrix encodeAztec(String contents, BarcodeFormat format, int width, int height,
      Charset charset, int eccPercent, int layers) {

    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    return scaleToBitMatrix(Encoder.encode(contents, eccPercent, layers, charset),width, height);
  }

  private static BitMatrix scaleToBitMatrix(AztecCode aztec, int width, int height) {

    BitMatrix code = aztec.getMatrix();
    if (code == null) {
      throw new IllegalStateException();
    }
    int inputWidth = code.getWidth();
    int inputHeight = code.getHeight();
    // The output is never smaller than the symbol: a 15-module symbol asked for at 10x10 comes out
    // 15x15 with a scale of 1 and no padding.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // Scale each module by the largest whole factor that fits and centre the result.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    // Example: a 15x15 symbol into 100x50 gives multiple min(6, 3) = 3, left padding (100 - 45) /
    // 2 = 27 and top padding (50 - 45) / 2 = 2.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (code.get(inputX, inputY)) {
          // Each dark module becomes a multiple-by-multiple square; light modules stay unset.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
      Map<EncodeHintType, ?> hints) {

    Charset charset = null;
    int eccPercent = Encoder.DEFAULT_EC_PERCENT;
    int layers = Encoder.DEFAULT_AZTEC_LAYERS;
    // Values are read through toString(), so strings and numbers both work; a non-numeric
    // ERROR_CORRECTION or AZTEC_LAYERS throws NumberFormatException, and an unknown charset throws
    // from Charset.forName, before the format is checked.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }
}
