/*
 * Package-private contract for collecting the evidence records used to authorise programs of an
 * application case. Guice binds it to AuthorisationEvidenceImpl. There are two overloads: one
 * takes a single program with a list of concern roles, the other several programs with a set of
 * concern roles. Both return a set of evidence records.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.evidence.util.impl.EvidenceRecord;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;
import java.util.Set;

@ImplementedBy(AuthorisationEvidenceImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
interface AuthorisationEvidence {

  /**
   * Gets the authorisation evidence for one application case program.
   */
  public Set<EvidenceRecord> getAuthorisationEvidenceSet(
    ApplicationCase applicationCase, IntakeProgramApplication program,
    List<ConcernRole> concernRoleSet) throws AppException,
    InformationalException;

  /**
   * Gets the authorisation evidence for one or more programs in an application case.
   */
  public Set<EvidenceRecord> getAuthorisationEvidenceSet(
    ApplicationCase applicationCase, List<IntakeProgramApplication> programs,
    Set<ConcernRole> concernRoleSet) throws AppException,
    InformationalException;
}
