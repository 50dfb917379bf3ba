package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationStandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * DAO for application case administration records. The implementation sorts both list methods by
 * name. readActiveByReference returns null when no row with NORMAL status has the reference.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(ApplicationCaseAdminDAOImpl.class)
public interface ApplicationCaseAdminDAO
  extends CaseConfigurationStandardDAO<ApplicationCaseAdmin> {

  /**
   * Returns a List containing Active entities
   *
   * @return a list of active entities. May be empty, but will not be null
   */
  public List<ApplicationCaseAdmin> listActive();

  /**
   * Returns a List containing entities with the specified status
   *
   * @param status
   * Status value to retrieve
   * @return a list of entities with the specified record status. May be empty,
   * but will not be null
   */
  public List<ApplicationCaseAdmin> searchByStatus(RECORDSTATUSEntry status);

  /**
   * reads object for an active row.
   *
   * @param referenceNumber
   *
   * @return a object read
   */
  public ApplicationCaseAdmin readActiveByReference(String referenceNumber);

}
