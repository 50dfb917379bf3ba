package norvora.commonintake.evidencebroker.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * This interface, annotated with EXTERNAL, is for developers to change the existing
 * Common Intake Engine(CIE) flow. Developers need to implement this interface and
 * bind that implementation in their Application Guice Module.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CIREvidenceHooksImpl.class)
public interface CIREvidenceActivationHooks {
  /**
   * Method to provide a set of CASEEVIDENCE types.
   * 
   * @return set of CASEEVIDENCE types.
   * @throws InformationalException
   */
  Set<CASEEVIDENCEEntry> getEvidenceTypesFromOtherSource()
    throws InformationalException;

}
