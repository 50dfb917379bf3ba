/*
 * Mutable record that holds a rules-data blob under its own ID, along with an overflow ID and a
 * version number, starting from zeros and an empty blob.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.Blob;
import norvora.util.type.DeepCloneable;

public class AppCaseEligibilityResultDataDtls implements DeepCloneable {

  public long appCaseEligibilityResultDataID = 0L;

  public Blob creoleRulesData = new Blob(new byte[0]);

  public long overflowID = 0L;

  public int versionNo = 0;
}
