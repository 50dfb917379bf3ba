/*
 * Declares insert, keyed read and modify operations for application admin records, plus searches
 * by status alone and by status together with reference. As in the other entity interfaces here,
 * each search has a form that returns a list and a form that passes results to a
 * ReadmultiOperation. Every method declares AppException and InformationalException.
 */
package norvora.commonintake.entity.intf;

import norvora.commonintake.entity.struct.ApplicationCaseAdminDtls;
import norvora.commonintake.entity.struct.ApplicationCaseAdminDtlsList;
import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.entity.struct.SearchByStatusAndReferenceKey;
import norvora.commonintake.entity.struct.SearchByStatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This entity holds information about applications and how they are transitioned into cases.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ApplicationCaseAdmin{

  public void insert(ApplicationCaseAdminDtls dtls) throws AppException,
    InformationalException;

  public ApplicationCaseAdminDtls read(ApplicationCaseAdminKey key)
    throws AppException, InformationalException;

  /**
   * The lock flag is always the last parameter. The overloads with a NotFoundIndicator put the
   * indicator before the key.
   */
  public ApplicationCaseAdminDtls read(ApplicationCaseAdminKey key, boolean lock)
    throws AppException, InformationalException;

  public ApplicationCaseAdminDtls read(NotFoundIndicator nfi,
    ApplicationCaseAdminKey key) throws AppException,
    InformationalException;

  public ApplicationCaseAdminDtls read(NotFoundIndicator nfi,
    ApplicationCaseAdminKey key, boolean lock) throws AppException,
    InformationalException;

  public void modify(ApplicationCaseAdminKey key,
    ApplicationCaseAdminDtls dtls) throws AppException,
    InformationalException;

  /**
   * Takes a key that carries only the status. The reference-based search below needs its own key
   * type.
   */
  public ApplicationCaseAdminDtlsList searchByStatus(SearchByStatusKey key)
    throws AppException, InformationalException;

  public void searchByStatus(SearchByStatusKey key,
    ReadmultiOperation<ApplicationCaseAdminDtls> operation) throws AppException,
    InformationalException;
  
  /**
   * Returns the matches as a list. The void overload that follows passes them to a
   * ReadmultiOperation instead.
   */
  public ApplicationCaseAdminDtlsList searchByStatusAndReference(SearchByStatusAndReferenceKey key)
	throws AppException, InformationalException;

  public void searchByStatusAndReference(SearchByStatusAndReferenceKey key,
	ReadmultiOperation<ApplicationCaseAdminDtls> operation) throws AppException,
	InformationalException;
	
}
