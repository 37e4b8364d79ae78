/*
 * Encodes a string as an Aztec symbol with ZXing's Encoder and scales the symbol into a BitMatrix
 * at least as large as the requested size. The public encode methods read the charset,
 * error-correction percent and layer hints, or use ISO-8859-1, 33 and 0 when a hint is absent.
 * They pass these values to toAztecMatrix, which rejects every format except AZTEC, encodes the
 * content bytes and hands the symbol to scaleMatrix. scaleMatrix enlarges each module by one
 * whole-number factor and centres the result.
 */
package app.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecCodeWriter implements Writer {
  private static BitMatrix toAztecMatrix(String contents, BarcodeFormat format, int width, int height,
                                Charset charset, int eccPercent, int aztecCompat) {
    // The format is checked before any encoding work is done, so a wrong format fails fast with
    // IllegalArgumentException.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    // The string is turned into bytes with the chosen charset first, and the encoder works on
    // those bytes. The last argument receives the layers hint from encode.
    AztecCode aztec = Encoder.encode(contents.getBytes(charset),
        eccPercent,
        aztecCompat);

    return scaleMatrix(aztec, width, height);
  }

  private static BitMatrix scaleMatrix(AztecCode code, int width, int height){
    BitMatrix input = code.getMatrix();
    // A symbol without a matrix cannot be scaled, so it fails here instead of raising a
    // NullPointerException further down.
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();

    // Each output side is never smaller than the symbol itself. A requested size of 0 therefore
    // yields the bare symbol at scale 1 with no padding.
    int finalWidth = Math.max(width, inputWidth);
    int finalHeight = Math.max(height, inputHeight);

    // The smaller integer ratio is used so the square modules fit both sides. For example, a 23x23
    // symbol in 100x80 gives min(4, 3) = 3, a left padding of (100 - 69) / 2 = 15 and a top
    // padding of (80 - 69) / 2 = 5.
    int scaleFactor = Math.min(finalWidth / inputWidth, finalHeight / inputHeight);
    int leftPadding = (finalWidth - inputWidth * scaleFactor) / 2;
    int topPadding = (finalHeight - inputHeight * scaleFactor) / 2;

    BitMatrix output = new BitMatrix(finalWidth, finalHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += scaleFactor) {

      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += scaleFactor) {

        // Only dark modules are painted. Every other cell keeps the new matrix's unset state.
        if (input.get(inputX, inputY)) {
          output.setRegion(outputX, outputY, scaleFactor, scaleFactor);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // Passing null hints makes the overload below keep all of its defaults.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                      BarcodeFormat format,
                                      int width,
                                      int height,
                                      Map<EncodeHintType,?> hints) {

    Charset charset = StandardCharsets.ISO_8859_1; // Aztec defaults to ISO-8859-1
    int eccPercent = 33;
    // A value of 0 lets the encoder choose the layer count itself.
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // The hint value is read through toString and looked up by name. An unknown charset name
        // throws from Charset.forName.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // The hint must be an integer in text form, otherwise Integer.parseInt throws
        // NumberFormatException. The same holds for the layers hint below.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return toAztecMatrix(contents, format, width, height, charset, eccPercent, layers);
  }
}
