package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.COVERAGETYPEYESNOEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ProgramTypeDetails;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.ArrayList;
import java.util.List;

/**
  *
  * Impl class for retrieving applicable program types
  * 
 */
 class ProgramTypesFilterImpl implements ProgramTypesFilter {
  /** ApplicationCaseDAO instance */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;
  
  /** ProgramTypeDAO instance */
  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Lists active program types for the case's configuration, leaving out those already on the case
   * and those whose coverage type is YES.
   */
  @Override
  public ProgramTypeDetailsList listFilteredProgramTypes(ApplicationCaseKey key)
    throws AppException, InformationalException {
    ProgramTypeDetailsList programTypeDetailsList = new ProgramTypeDetailsList();
    norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);
    // list all active program types
    List<ProgramType> programTypes = programTypeDAO
      .listActiveByCaseConfiguration(applicationCase.getApplicationCaseAdmin());
    // save already added program types and those that are not withdrawn
    List<ProgramType> inValidPrograms = new ArrayList<>();
    for (IntakeProgramApplication program : applicationCase.getPrograms()) {
      // Withdrawn programs are not recorded, so their program type can be offered again.
      if (!program.getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.WITHDRAWN)) {
        inValidPrograms.add(program.getProgramType());
      }
    }
    // list all programs that can be added to an application case except the previously added ones 
    for (ProgramType programType : programTypes) {
      // A program type added more than once appears repeatedly in inValidPrograms; the contains
      // check is unaffected by duplicates.
      if (!inValidPrograms.contains(programType)) {
        // do not list program types which have coverage type as yes
        if (!programType.getCoverageType().equals(COVERAGETYPEYESNOEntry.YES)) {
          ProgramTypeDetails programTypeDetails = new ProgramTypeDetails();
          programTypeDetails.description = programType.description().getValue();
          programTypeDetails.name = programType.name().getValue();
          programTypeDetails.programTypeID = programType.getID();
          programTypeDetailsList.dtls.add(programTypeDetails);
        }
      }
    }
    return programTypeDetailsList;
  }
}
