/*
 * Stores a byte payload gzip-compressed across a chain of records. Each record holds at most
 * 1000000 compressed bytes in creoleRulesData and points to the next record through overflowID.
 * insert compresses the payload given by setResultData, keeps the first segment and hands the rest
 * to a new record of the same type, which inserts itself first. getResultData walks the chain
 * recursively, joins the segments, decompresses them once and caches the result in snapshotValue.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.Blob;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

class ApplicationCaseEligibilityResultDataImpl
  extends SingleTableEntityImpl<AppCaseEligibilityResultDataDtls>
  implements ApplicationCaseEligibilityResultData {

  // Estimated ratio of decompressed to compressed size, used to presize the
  // buffer that holds the decompressed data.
  private final static int EXPECTED_COMPRESSION_RATIO = 10;

  @Inject
  private ApplicationCaseEligibilityResultDataDAO applicationCaseEligibilityResultDataDAO;

  /**
   * Uncompressed payload, set by setResultData before insert or filled lazily by getResultData;
   * once it is non-null, getResultData returns it without reading the database.
   */
  private byte[] snapshotValue;

  @Override
  public void insert() throws InformationalException
  {
    final byte[] compressedData;
    try {
      // The whole payload is compressed first, so the 1000000-byte limit applies to compressed
      // size; an IOException is wrapped in AppRuntimeException.
      compressedData = compress(snapshotValue);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }
    // Data beyond the first 1000000 bytes is stored in a chained overflow record
    final int overflowLength = compressedData.length - 1000000;
    if (overflowLength > 0) {
      final byte[] firstSegment = new byte[1000000];
      System.arraycopy(compressedData, 0, firstSegment, 0,
          1000000);
      final byte[] remainingSegments = new byte[overflowLength];
      System.arraycopy(compressedData, 1000000,
          remainingSegments, 0, overflowLength);

      final ApplicationCaseEligibilityResultData overflowApplicationCaseEligibilityResultData =
          applicationCaseEligibilityResultDataDAO.newInstance();
      // The overflow record compresses this already-compressed tail again on its own insert, and
      // its getResultData undoes that, so this record gets back exactly the segment it split off;
      // if the tail still exceeds the limit, the chain grows by another record.
      overflowApplicationCaseEligibilityResultData.setResultData(remainingSegments);
      // Inserted before this record so that it has an ID when setOverflow copies it into
      // overflowID.
      overflowApplicationCaseEligibilityResultData.insert();

      // Make sure the persistent relationship is set.
      setOverflow(overflowApplicationCaseEligibilityResultData);

      getDtls().creoleRulesData = new Blob(firstSegment);
    } else {
      // An overflowID of 0 marks the end of the chain, and getOverflow maps it back to null.
      setOverflow(null);
      getDtls().creoleRulesData = new Blob(compressedData);
    }
    super.insert();
  }

  private void setOverflow(ApplicationCaseEligibilityResultData value)
  {
    getDtls().overflowID = value == null ? 0 : value.getID();
  }

  private ApplicationCaseEligibilityResultData getOverflow()
  {
    final long overflowID = (getDtls().overflowID);
    return overflowID == 0 ? null
        : applicationCaseEligibilityResultDataDAO.get(overflowID);
  }

  private static byte[] compress(final byte[] snapshotValue)
      throws IOException
  {
    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(
        byteArrayOutputStream);
    gzipOutputStream.write(snapshotValue);
    // finish writes the remaining compressed data and the gzip trailer; toByteArray before it
    // would return an incomplete stream.
    gzipOutputStream.finish();
    byteArrayOutputStream.flush();
    final byte[] result = byteArrayOutputStream.toByteArray();
    gzipOutputStream.close();

    return result;
  }

  @Override
  public void crossEntityValidation() {

  }

  @Override
  public void crossFieldValidation() {

  }

  @Override
  public void mandatoryFieldValidation() {

  }

  @Override
  public void setNewInstanceDefaults() {

  }

  @Override
  public byte[] getResultData()
  {
    if (snapshotValue == null) {
      final byte[] thisRecordData = getDtls().creoleRulesData.copyBytes();
      final ApplicationCaseEligibilityResultData overflow = getOverflow();
      final byte[] compressedValue;
      if (overflow == null) { // first and last record in chain
        compressedValue = thisRecordData;
      } else { // concatenate the overflow data
        // Recursive call: the overflow record decompresses its own stored data, which yields the
        // raw compressed tail that this record split off, possibly joined from further records.
        final byte[] overflowData = overflow.getResultData();
        compressedValue = new byte[thisRecordData.length
            + overflowData.length];
        System.arraycopy(thisRecordData, 0, compressedValue, 0,
            thisRecordData.length);
        System.arraycopy(overflowData, 0, compressedValue,
            thisRecordData.length, overflowData.length);
      }
      final ArrayList<Byte> bytes = new ArrayList<Byte>(
          compressedValue.length * EXPECTED_COMPRESSION_RATIO);
      try {
        final InputStream inputStream = new GZIPInputStream(
            new ByteArrayInputStream(compressedValue));
        try {
          final byte[] buffer = new byte[1024];
          while (true) {
            final int bytesRead = inputStream.read(buffer);
            // If we break out here, the ArrayList bytes has all the bytes that were read
            if (bytesRead == -1)
              break;

            // Append the decompressed bytes to the arraylist
            for (int i = 0; i < bytesRead; i++) {
              bytes.add(buffer[i]);
            }
          }
        } finally {
          // Closed in finally so the stream is released even when decompression fails midway.
          inputStream.close();
        }
      } catch (final IOException e) {
        throw new AppRuntimeException(e);
      }
      final byte[] decompressedData = new byte[bytes.size()];
      for (int i = 0; i < decompressedData.length; i++) {
        decompressedData[i] = bytes.get(i);
      }
      // Cached so that later calls, and parent records in the chain, skip the database reads and
      // decompression.
      snapshotValue = decompressedData;
    }
    return snapshotValue;
  }

  @Override
  public void setResultData(byte[] data)
  {
    // Nothing is stored here; insert is what compresses and persists this value.
    this.snapshotValue = data;
  }

}
