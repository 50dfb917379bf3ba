// Stands in for the platform's CaseParticipantRoleFactory of the entity layer: the CaseParticipantRole entity, whose rows are kept in table CaseParticipantRole.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoModifyParticipantID;
import norvora.core.sl.entity.struct.UpdateCaseParticipantRoleTypeCodeDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.type.NotFoundIndicator;

public final class CaseParticipantRoleFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    CaseParticipantRoleDtls.class, CaseParticipantRoleKey.class, DataAccess.kNoArg2Class,
    "read", "CaseParticipantRole", "read", false, null, false));

  private static final DataAccess remove$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseParticipantRoleKey.class, DataAccess.kNoArg2Class, "remove",
    "CaseParticipantRole", "remove", false, null, false, false));

  private static final DataAccess modifyTypeCode$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(UpdateCaseParticipantRoleTypeCodeDetails.class,
      CaseParticipantRoleKey.class, UpdateCaseParticipantRoleTypeCodeDetails.class, "modify",
      "CaseParticipantRole", "modifyTypeCode", false, null, true, false));

  private static final DataAccess modifyParticipantID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseParticipantRole_eoModifyParticipantID.class,
      CaseParticipantRoleKey.class, CaseParticipantRole_eoModifyParticipantID.class, "modify",
      "CaseParticipantRole", "modifyParticipantID", false, null, true, false));

  private CaseParticipantRoleFactory() {
  }

  public static CaseParticipantRole newInstance() {
    return new Impl();
  }

  private static final class Impl implements CaseParticipantRole {

    @Override
    public CaseParticipantRoleDtls read(final CaseParticipantRoleKey key) {
      return (CaseParticipantRoleDtls) read$da.execute(null, key, false);
    }

    @Override
    public CaseParticipantRoleDtls read(final NotFoundIndicator nfIndicator,
      final CaseParticipantRoleKey key) {
      return (CaseParticipantRoleDtls) read$da.execute(nfIndicator, key, false);
    }

    @Override
    public void remove(final CaseParticipantRoleKey key) throws AppException {
      remove$da.execute(null, key);
    }

    @Override
    public void modifyTypeCode(final CaseParticipantRoleKey key,
      final UpdateCaseParticipantRoleTypeCodeDetails details) throws AppException {
      modifyTypeCode$da.execute(null, key, details);
    }

    @Override
    public void modifyParticipantID(final CaseParticipantRoleKey key,
      final CaseParticipantRole_eoModifyParticipantID details) throws AppException {
      modifyParticipantID$da.execute(null, key, details);
    }
  }
}
