// Stands in for the platform's CaseConfigEvidenceLinkEntityBOBuilder: builds the configuration transport unit of one evidence type link of a case configuration, its CaseConfigurationEvidenceLink row.
package norvora.evidence.bom.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.ctm.bom.util.impl.AbstractBOBuilder;
import norvora.ctm.bom.util.impl.AbstractEntityBOBuilder;
import norvora.evidence.entity.struct.CaseConfigurationEvidenceLinkDtls;
import norvora.evidence.entity.struct.CaseConfigurationEvidenceLinkKey;
import norvora.util.persistence.EntityAdapter;
import norvora.workspaceservices.intake.impl.TableAdapter;

/** The link's evidence type travels as a dependent business object; the link has no others. */
public class CaseConfigEvidenceLinkEntityBOBuilder
  extends AbstractEntityBOBuilder<Long, CaseConfigurationEvidenceLinkDtls> {

  private static final TableAdapter<CaseConfigurationEvidenceLinkDtls> kAdapter =
    new TableAdapter<>(CaseConfigurationEvidenceLinkDtls.class, "CaseConfigurationEvidenceLink",
      CaseConfigurationEvidenceLinkKey.class);

  @Override
  public EntityAdapter<Long, CaseConfigurationEvidenceLinkDtls> getEntityAdapter() {
    return kAdapter;
  }

  @Override
  public String getName() {
    return "CaseConfigurationEvidenceLink";
  }

  @Override
  public List<AbstractBOBuilder> getRelativeBOs() {
    return new ArrayList<>();
  }

  @Override
  public List<AbstractBOBuilder> getChildBOs() {
    return new ArrayList<>();
  }
}
