// Stands in for the platform's struct DynamicEvidenceAttributeDtls: the columns of table DynamicEvidenceAttribute, one attribute value of a dynamic evidence record.
package norvora.dynamicevidence.entity.struct;

import norvora.util.type.DeepCloneable;

public class DynamicEvidenceAttributeDtls implements DeepCloneable {

  public long evidenceID = 0L;

  public String name = "";

  /** The value as text; a date as yyyyMMdd. */
  public String value = "";
}
