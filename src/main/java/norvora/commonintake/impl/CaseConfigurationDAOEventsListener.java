/*
 * When the case configuration DAO raises its addCaseConfigurationType callback, this listener
 * registers the application-case admin DAO as the configuration reader for the APPLICATION_CASE
 * case type. Configuration lookups keyed by that case type then reach this module's reader.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationReaderDAO;

import java.util.Map;

/**
 * Listener for case configuration events relating to common intake.
 *
 */
class CaseConfigurationDAOEventsListener implements CaseConfigurationDAO.CaseConfigurationDAOEvents {

  @Inject
  private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  @Override
  public void addCaseConfigurationType(
    Map<CASETYPECODEEntry, CaseConfigurationReaderDAO<? extends CaseConfiguration>> caseConfigurationReaderDAOMap) {

    // Map.put replaces any reader already registered under APPLICATION_CASE.
    caseConfigurationReaderDAOMap.put(CASETYPECODEEntry.APPLICATION_CASE,
      applicationCaseAdminDAO);
  }
}
