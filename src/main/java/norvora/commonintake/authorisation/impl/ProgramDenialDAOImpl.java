/*
 * Data access for ProgramDenial. Records are fetched through a single shared adapter by
 * application ID, wrapped as entities and ordered newest first.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.impl.ProgramDenialAdapter;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implementation of the ProgramDenial DAO.
 */
@Singleton
class ProgramDenialDAOImpl
  extends StandardDAOImpl<ProgramDenial, ProgramDenialDtls>
  implements ProgramDenialDAO {

  /**
   * Static, so every instance of this DAO shares one adapter, which is also passed to the
   * superclass.
   */
  final private static ProgramDenialAdapter adapter =
    new ProgramDenialAdapter();

  ProgramDenialDAOImpl() {

    super(adapter, ProgramDenial.class);
  }

  public List<ProgramDenial> listAllByIntakeProgramApplication(
    final IntakeProgramApplication intakeProgramApplication) {

    // The search is keyed on the application's ID, and newList wraps the raw rows as ProgramDenial
    // entities.
    List<ProgramDenial> programDenialList =
      newList(adapter.searchByIntakeProgramApplication(
        intakeProgramApplication.getID()));

    Collections.sort(programDenialList, new ProgramDenialComparator());

    return programDenialList;
  }

  class ProgramDenialComparator implements Comparator<ProgramDenial> {

    @Override
    public int compare(ProgramDenial programDenial1,
      ProgramDenial programDenial2) {

      // Negating the result reverses the date order. A later first date compares positive and
      // becomes negative, so it sorts first. Equal dates give zero, and Collections.sort, being
      // stable, keeps their search order.
      return -1
        * programDenial1.getDenialDate().compareTo(programDenial2.getDenialDate());
    }
  }
}
