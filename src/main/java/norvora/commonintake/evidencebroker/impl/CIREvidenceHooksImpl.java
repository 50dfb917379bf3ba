/*
 * Default CIREvidenceActivationHooks implementation that adds no evidence types of its own.
 */
package norvora.commonintake.evidencebroker.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashSet;
import java.util.Set;

/**
 * This class implements default behavior of
 * {@link CIREvidenceActivationHooks} interface.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class CIREvidenceHooksImpl implements CIREvidenceActivationHooks {

  @Override
  public Set<CASEEVIDENCEEntry> getEvidenceTypesFromOtherSource()
    throws InformationalException {

    // Each call returns a new, empty, modifiable HashSet, so callers never get null and may add
    // entries without affecting later calls.
    return new HashSet<>();
  }

}
