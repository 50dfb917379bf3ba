package norvora.commonintake.authorisation.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.fact.PDCltWMAuthorInstDataLinkFactory;
import norvora.commonintake.authorisation.entity.intf.PDCltWMAuthorInstDataLink;
import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkDtls;
import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkKey;
import norvora.commonintake.authorisation.entity.struct.SearchByWMAuthorInstDataIDAndRoleTypeKey;
import norvora.commonintake.authorisation.entity.struct.SearchByWMAuthorInstDataIDKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * This table represents a link between the Client(PD), Workspace Mgmt.
 * and Authorisation Instance Data.
 */
@Singleton
public final class PDCltWMAuthorInstDataLinkAdapter
implements EntityAdapter<Long, PDCltWMAuthorInstDataLinkDtls> {

  /**
   * Upper bound for the role type field, published for callers to check values against. Neither
   * insert nor the role type searches enforce it here.
   */
  public final static int kMaxLength_roleType = 10;

  @SuppressWarnings("unchecked")
  private PDCltWMAuthorInstDataLink _wrappedEntity;

  /**
   * The entity is fetched on first use rather than at construction, so building this singleton
   * adapter does not call the factory. Later calls reuse the same instance.
   */
  @SuppressWarnings("unchecked")
  private PDCltWMAuthorInstDataLink getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = PDCltWMAuthorInstDataLinkFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getVersionNo(PDCltWMAuthorInstDataLinkDtls dtls) {
    throw new UnimplementedException();
  }

  /**
   * Returns the details struct class handled by this adapter.
   */
  public Class<PDCltWMAuthorInstDataLinkDtls> getDtlsClass() {
    return PDCltWMAuthorInstDataLinkDtls.class;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getKey(PDCltWMAuthorInstDataLinkDtls dtls) {
    return dtls.pdCltWMAuthorInstDataLinkID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PDCltWMAuthorInstDataLinkDtls newDetails() {
    return new PDCltWMAuthorInstDataLinkDtls();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PDCltWMAuthorInstDataLinkDtls read(Long id, boolean forUpdate) {
    PDCltWMAuthorInstDataLinkKey key = new PDCltWMAuthorInstDataLinkKey();

    // Only the link ID goes into the key. forUpdate is passed through unchanged to the entity
    // read.
    key.pdCltWMAuthorInstDataLinkID = id;
    // An AppRuntimeException is rethrown as is, so it is not wrapped twice. Any other exception,
    // checked ones included, is wrapped in a new AppRuntimeException, so callers only see
    // unchecked exceptions.
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void insert(PDCltWMAuthorInstDataLinkDtls dtls) {
    // Same wrapping as read: AppRuntimeException passes through, and anything else is wrapped
    // once.
    try {
      this.getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyNoLock(PDCltWMAuthorInstDataLinkDtls dtls) {
    throw new UnimplementedException();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyWithOptimisticLock(PDCltWMAuthorInstDataLinkDtls dtls, int versionNo) {
    throw new UnimplementedException();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void remove(Long id) {
    throw new UnimplementedException();
  }

  /**
   * {@official.method}
   * {@relatedTo wmAuthorisationInstanceDataID}
   * Searches the list of all PDClient WMAuthorisation Instance data link 
   * using wmAuthorisationInstanceDataID.
   * 
   * @param wmAuthorisationInstanceDataID ID of the WM authorisation instance data
   *
   * @return Array of PDCltWMAuthorInstDataLink Entity
   * {@manual.sectionEnd}
   */
  public PDCltWMAuthorInstDataLinkDtls[] searchByWMAuthorisationInstanceDataID(Long wmAuthorisationInstanceDataID) {
    SearchByWMAuthorInstDataIDKey key = new SearchByWMAuthorInstDataIDKey();

    // The ID goes into the key unchanged. The matching link rows come back as the details array
    // that items() turns out.
    key.wmAuthorisationInstanceDataID = wmAuthorisationInstanceDataID;
    try {
      return this.getWrappedEntity().searchByWMAuthorisationInstanceDataID(key).dtls.items();
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Pop one of these into your method parameters to allow
   * control over how much data you fetch. @see ReadmultiOperation
   */
  public void searchByWMAuthorisationInstanceDataID(ReadmultiOperation<PDCltWMAuthorInstDataLinkDtls> rmop,
      Long wmAuthorisationInstanceDataID) {
    // Same key as the array form, but rows are handed to rmop instead of being collected into an
    // array.
    SearchByWMAuthorInstDataIDKey key = new SearchByWMAuthorInstDataIDKey();

    key.wmAuthorisationInstanceDataID = wmAuthorisationInstanceDataID;
    try {
      this.getWrappedEntity().searchByWMAuthorisationInstanceDataID(key, rmop);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@official.method}
   * {@relatedTo roleType, wmAuthorisationInstanceDataID}
   * Searches the list of PDClient WMAuthorisation Instance data link using roletype
   * and wmAuthorisationInstanceDataID.
   * 
   * @param roleType role type of the link
   * @param wmAuthorisationInstanceDataID ID of the WM authorisation instance data
   *
   * @return Array of PDCltWMAuthorInstDataLink Entity
   * {@manual.sectionEnd}
   */
  public PDCltWMAuthorInstDataLinkDtls[] searchByWMAuthorisationInstanceDataIDAndRoleType(String roleType,
      Long wmAuthorisationInstanceDataID) {
    // This uses a different key struct from the ID-only search. Both roleType and the instance
    // data ID go into it unchanged, so a null or over-length role type reaches the entity search
    // as given.
    SearchByWMAuthorInstDataIDAndRoleTypeKey key = new SearchByWMAuthorInstDataIDAndRoleTypeKey();

    key.roleType = roleType;
    key.wmAuthorisationInstanceDataID = wmAuthorisationInstanceDataID;
    try {
      // The result list is converted with items() to the details array, as in the ID-only search.
      return this.getWrappedEntity().searchByWMAuthorisationInstanceDataIDAndRoleType(key).dtls.items();
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Pop one of these into your method parameters to allow
   * control over how much data you fetch. @see ReadmultiOperation
   */
  public void searchByWMAuthorisationInstanceDataIDAndRoleType(ReadmultiOperation<PDCltWMAuthorInstDataLinkDtls> rmop,
      String roleType, Long wmAuthorisationInstanceDataID) {
    // Same two-field key as the array form, but rows are handed to rmop instead of being collected
    // into an array.
    SearchByWMAuthorInstDataIDAndRoleTypeKey key = new SearchByWMAuthorInstDataIDAndRoleTypeKey();

    key.roleType = roleType;
    key.wmAuthorisationInstanceDataID = wmAuthorisationInstanceDataID;
    try {
      this.getWrappedEntity().searchByWMAuthorisationInstanceDataIDAndRoleType(key, rmop);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
