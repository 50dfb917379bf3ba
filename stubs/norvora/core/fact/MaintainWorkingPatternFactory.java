// Stands in for the platform's MaintainWorkingPatternFactory: answers from the organisation's row of table WorkingPattern, whose openDays names its open days of the week (MON TUE WED THU FRI SAT SUN).
package norvora.core.fact;

import norvora.core.intf.MaintainWorkingPattern;
import norvora.core.struct.WorkingPatternDtls;
import norvora.core.struct.WorkingPatternOwnerDateTimeTypeKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Locale;

public final class MaintainWorkingPatternFactory {

  private static final MessageEntry kNoWorkingPattern = new MessageEntry("WORKINGPATTERN",
    "ERR_NO_WORKING_PATTERN", "Organisation %1$s has no working pattern with an open day.");

  private static final DataAccess readByOrganisation$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(WorkingPatternDtls.class, WorkingPatternOwnerDateTimeTypeKey.class,
      DataAccess.kNoArg2Class, "ns", "WorkingPattern", "readByOrganisation", false,
      "SELECT openDays INTO :openDays FROM WorkingPattern WHERE organisationID = :organisationID"));

  private MaintainWorkingPatternFactory() {
  }

  public static MaintainWorkingPattern newInstance() {
    return new Impl();
  }

  private static final class Impl implements MaintainWorkingPattern {

    @Override
    public boolean isWorkingPatternOwnerOpen(final WorkingPatternOwnerDateTimeTypeKey key)
      throws AppException {
      return isOpen(openDays(key), new Date(key.dateTime).toLocalDate().getDayOfWeek());
    }

    /** The first open day after the day of the key. */
    @Override
    public Date getNextWorkingDate(final WorkingPatternOwnerDateTimeTypeKey key)
      throws AppException {
      final String openDays = openDays(key);
      LocalDate date = new Date(key.dateTime).toLocalDate().plusDays(1);
      while (!isOpen(openDays, date.getDayOfWeek())) {
        date = date.plusDays(1);
      }
      return new Date(date);
    }

    /** The open days of the organisation's pattern, which must have at least one. */
    private static String openDays(final WorkingPatternOwnerDateTimeTypeKey key)
      throws AppException {
      final NotFoundIndicator nfIndicator = new NotFoundIndicator();
      final WorkingPatternDtls pattern =
        (WorkingPatternDtls) readByOrganisation$da.execute(nfIndicator, key);
      if (nfIndicator.isNotFound()) {
        throw new AppException(kNoWorkingPattern).arg(key.organisationID);
      }
      for (final DayOfWeek day : DayOfWeek.values()) {
        if (isOpen(pattern.openDays, day)) {
          return pattern.openDays;
        }
      }
      throw new AppException(kNoWorkingPattern).arg(key.organisationID);
    }

    private static boolean isOpen(final String openDays, final DayOfWeek day) {
      return openDays.toUpperCase(Locale.ROOT).contains(day.name().substring(0, 3));
    }
  }
}
