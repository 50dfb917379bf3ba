package norvora.commonintake.authorisation.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.fact.OPCltWMAuthorInstDataLinkFactory;
import norvora.commonintake.authorisation.entity.intf.OPCltWMAuthorInstDataLink;
import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkDtls;
import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkKey;
import norvora.commonintake.authorisation.entity.struct.SearchByWMAuthorInstDataIDKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * This table represents a link between the Client(OP), Workspace Mgmt.
 * and Authorisation Instance Data.
 */
@Singleton
public final class OPCltWMAuthorInstDataLinkAdapter
implements EntityAdapter<Long, OPCltWMAuthorInstDataLinkDtls> {

  /**
   * Upper bound for the role type field, published for callers to check values against. Nothing in
   * this adapter enforces it before insert.
   */
  public final static int kMaxLength_roleType = 10;

  @SuppressWarnings("unchecked")
  private OPCltWMAuthorInstDataLink _wrappedEntity;

  /**
   * The entity is fetched on first use rather than at construction, so building this singleton
   * adapter does not call the factory. Later calls reuse the same instance.
   */
  @SuppressWarnings("unchecked")
  private OPCltWMAuthorInstDataLink getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = OPCltWMAuthorInstDataLinkFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getVersionNo(OPCltWMAuthorInstDataLinkDtls dtls) {
    throw new UnimplementedException();
  }

  /**
   * Returns the details struct class handled by this adapter.
   */
  public Class<OPCltWMAuthorInstDataLinkDtls> getDtlsClass() {
    return OPCltWMAuthorInstDataLinkDtls.class;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getKey(OPCltWMAuthorInstDataLinkDtls dtls) {
    return dtls.opCltWMAuthorInstDataLinkID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OPCltWMAuthorInstDataLinkDtls newDetails() {
    return new OPCltWMAuthorInstDataLinkDtls();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OPCltWMAuthorInstDataLinkDtls read(Long id, boolean forUpdate) {
    OPCltWMAuthorInstDataLinkKey key = new OPCltWMAuthorInstDataLinkKey();

    // Only the link ID goes into the key. forUpdate is passed through unchanged to the entity
    // read.
    key.opCltWMAuthorInstDataLinkID = id;
    // An AppRuntimeException is rethrown as is, so it is not wrapped twice. Any other exception is
    // wrapped in a new AppRuntimeException, so callers only see unchecked exceptions.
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
  public void insert(OPCltWMAuthorInstDataLinkDtls dtls) {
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
  public void modifyNoLock(OPCltWMAuthorInstDataLinkDtls dtls) {
    throw new UnimplementedException();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyWithOptimisticLock(OPCltWMAuthorInstDataLinkDtls dtls, int versionNo) {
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
   * Searches the list of all OPClient WMAuthorisation Instance data link 
   * using wmAuthorisationInstanceDataID.
   * 
   * @param wmAuthorisationInstanceDataID ID of the WM authorisation instance data
   *
   * @return Array of OPCltWMAuthorInstDataLink Entity
   * {@manual.sectionEnd}
   */
  public OPCltWMAuthorInstDataLinkDtls[] searchByWMAuthorisationInstanceDataID(Long wmAuthorisationInstanceDataID) {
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
  public void searchByWMAuthorisationInstanceDataID(ReadmultiOperation<OPCltWMAuthorInstDataLinkDtls> rmop,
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

}
