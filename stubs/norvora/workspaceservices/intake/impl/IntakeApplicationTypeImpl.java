// Stands in for the platform's IntakeApplicationTypeImpl: an intake application type over its row; its programs are the IntakeAppTypeProgramLink rows that name it.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.intake.struct.IntakeAppTypeProgramLinkDtls;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeDtls;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.localization.impl.LocalizableTextHandlerDAO;

class IntakeApplicationTypeImpl extends
  SingleTableLogicallyDeleteableEntityImpl<IntakeApplicationTypeDtls> implements IntakeApplicationType {

  private static final TableAdapter<IntakeAppTypeProgramLinkDtls> programLinks =
    new TableAdapter<>(IntakeAppTypeProgramLinkDtls.class, "IntakeAppTypeProgramLink", null);

  @Inject
  private LocalizableTextHandlerDAO localizableTextHandlerDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Override
  public LocalizableText name() {
    return localizableTextHandlerDAO.get(getDtls().nameTextID);
  }

  @Override
  public LocalizableText description() {
    return localizableTextHandlerDAO.get(getDtls().descriptionTextID);
  }

  @Override
  public ApplicationChannelEntry getApplicationChannel() {
    return ApplicationChannelEntry.get(getDtls().applicationChannel);
  }

  @Override
  public String getIntakeSchemaName() {
    return getDtls().intakeSchemaName;
  }

  @Override
  public String getIntakeScriptID() {
    return getDtls().intakeScriptID;
  }

  @Override
  public String getSubmissionScriptID() {
    return getDtls().submissionScriptID;
  }

  @Override
  public List<ProgramType> listActiveProgramTypes() {
    final IntakeAppTypeProgramLinkDtls key = new IntakeAppTypeProgramLinkDtls();
    key.intakeApplicationTypeID = getID();
    final List<ProgramType> result = new ArrayList<>();
    for (final IntakeAppTypeProgramLinkDtls link : programLinks.search(
      "intakeApplicationTypeID = :intakeApplicationTypeID", key)) {
      final ProgramType programType = programTypeDAO.get(link.programTypeID);
      if (RECORDSTATUSEntry.NORMAL.equals(programType.getLifecycleState())) {
        result.add(programType);
      }
    }
    return result;
  }
}
