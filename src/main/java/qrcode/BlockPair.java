/*
 * Pairs a data byte array with its error-correction byte array, keeping and returning the same
 * references, so changes through either are shared.
 */
package qrcode;

final class BlockPair
{
  private final byte[] dataBytes;
  private final byte[] errorCorrectionBytes;

  BlockPair(byte[] data, byte[] errorCorrection)
  {
    this.dataBytes = data;
    this.errorCorrectionBytes = errorCorrection;
  }

  public byte[] getDataBytes()
  {
    return this.dataBytes;
  }

  public byte[] getErrorCorrectionBytes()
  {
    return this.errorCorrectionBytes;
  }
}
