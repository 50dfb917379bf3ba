// Stands in for the platform's DynamicEvidenceDatastoreFactory: hands out the store of dynamic evidence records, whose values are rows of table DynamicEvidenceAttribute.
package norvora.dynamicevidence.datastore.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import norvora.dynamicevidence.entity.struct.DynamicEvidenceAttributeDtls;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.workspaceservices.intake.impl.TableAdapter;

public final class DynamicEvidenceDatastoreFactory {

  private DynamicEvidenceDatastoreFactory() {
  }

  public static DynamicEvidenceDatastoreFactory newDatastoreInstance() {
    return new DynamicEvidenceDatastoreFactory();
  }

  /** The record with the evidence ID; null when it has no stored values. */
  public DynamicEvidenceDataDetails readEvidence(final long evidenceID) {
    final DynamicEvidenceAttributeDtls key = new DynamicEvidenceAttributeDtls();
    key.evidenceID = evidenceID;
    final Map<String, String> values = new LinkedHashMap<>();
    for (final DynamicEvidenceAttributeDtls row : new TableAdapter<>(
      DynamicEvidenceAttributeDtls.class, "DynamicEvidenceAttribute", null).search(
        "evidenceID = :evidenceID", key)) {
      values.put(row.name, row.value);
    }
    return values.isEmpty() ? null : new DynamicEvidenceDataDetails(values);
  }
}
