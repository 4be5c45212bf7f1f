package app.barcode.qr;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrCodeWriter implements Writer {

    /**
     * Scales each module by one whole-number factor and centres the result, so every module is an
     * equal square of pixels.
     */
    private static BitMatrix renderQrMatrix(QRCode code, int width, int height, int quietZone) {
        ByteMatrix matrix = code.getMatrix();
        // Rendering needs the module grid; an encoded code without one cannot be drawn.
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // The quiet zone is added on both sides, so a 25-module code with margin 4 needs 33
        // modules across.
        int qrWidth = matrixWidth + (quietZone * 2);
        int qrHeight = matrixHeight + (quietZone * 2);
        // Output is never smaller than the code plus margins, even when width or height is 0.
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // Integer division keeps modules square and equal; leftover pixels become padding. 200x160
        // for a 33x33 code gives min(6, 4) = 4.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
        // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
        // handle all the padding from 100x100 (the actual QR) up to 200x160.
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        // Padding is centred on the bare matrix, so it absorbs the quiet zone as well as the
        // leftover space.
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;
        int outputY = topPadding;
        int matrixY = 0;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        while (matrixY < matrixHeight) {
            // Write the contents of this row of the barcode
            int outputX = leftPadding;
            int matrixX = 0;
            while (matrixX < matrixWidth) {
                // Only dark cells are drawn; BitMatrix starts all clear, so light cells need no
                // write.
                if (matrix.get(matrixX, matrixY) == 1) {
                    // Each dark cell fills a multiple-by-multiple block at the scaled position.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                matrixX++;
                outputX += multiple;
            }
            matrixY++;
            outputY += multiple;
        }

        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {

        // Empty input is rejected before any format or size checks run.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed and means the smallest size that fits; only negative sizes fail.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);
        }

        // Without hints the code uses level L and a 4-module quiet zone.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint may be an enum or its name; a string that matches no level throws
                // IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }

            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // The margin hint is parsed from its string form; non-numeric text throws
                // NumberFormatException.
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        // The same hints go on to the encoder, which can read further options from them.
        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderQrMatrix(code, width, height, quietZone);
    }
}
