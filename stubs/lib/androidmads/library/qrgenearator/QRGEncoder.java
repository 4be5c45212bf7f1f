// Stand-in for QRGenerator (not served here): encodes the text as a QR code with zxing (served) and
// draws it into a square Bitmap in the foreground/background colours.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.EnumMap;
import java.util.Map;

public class QRGEncoder {
    private final String contents;
    private final String type;
    private final int dimension;
    private int foreground = Color.BLACK;
    private int background = Color.WHITE;

    /**
     * The bundle is ignored and the type is only stored and handed back. The library instead
     * formats the contents by type before encoding, for example a phone number, or a contact taken
     * from the bundle. Here the text is encoded as given.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.contents = data;
        this.type = type;
        this.dimension = Math.max(dimension, 21);
    }

    public void setForegroundColor(int color) {
        foreground = color;
    }

    public void setBackgroundColor(int color) {
        background = color;
    }

    public String getContents() {
        return contents;
    }

    public String getType() {
        return type;
    }

    public Bitmap getBitmap() {
        return getBitmap(1);
    }

    public Bitmap getBitmap(int margin) {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
