// Stands in for the platform's PersonMatch: searches the registered persons (ConcernRole rows of type person with their Person rows) for the search details and ranks them.
package norvora.personmatch.impl;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.struct.PersonDtls;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.personmatch.facade.struct.PersonMatchSearchInputDetails;
import norvora.personmatch.facade.struct.PersonMatchSearchResultDetails;
import norvora.personmatch.facade.struct.PersonMatchSearchResults;
import norvora.workspaceservices.intake.impl.TableAdapter;

/**
 * A person with the same surname or date of birth is a candidate, scored out of 100: surname 35,
 * first name 35 (its initial alone 15), date of birth 20, gender 10. Surname, first name and date
 * of birth all alike (90 or more) make a conclusive match; any other candidate scoring 50 or more
 * is an inconclusive one. Each list is ordered by score, highest first.
 */
public class PersonMatch {

  private static final int kConclusiveScore = 90;

  private static final int kInconclusiveScore = 50;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  public PersonMatchSearchResults searchAndMatch(final PersonMatchSearchInputDetails details) {
    final PersonDtls key = new PersonDtls();
    key.surname = details.surname;
    key.dateOfBirth = details.dateOfBirth;
    final List<PersonMatchSearchResultDetails> matches = new ArrayList<>();
    for (final PersonDtls person : new TableAdapter<>(PersonDtls.class, "Person", null).search(
      "UPPER(surname) = UPPER(:surname) OR dateOfBirth = :dateOfBirth", key)) {
      final ConcernRole concernRole = concernRoleDAO.get(person.concernRoleID);
      final int score = score(details, person);
      if (CONCERNROLETYPEEntry.PERSON.equals(concernRole.getConcernRoleType())
        && score >= kInconclusiveScore) {
        final PersonMatchSearchResultDetails match = new PersonMatchSearchResultDetails();
        match.concernRoleID = person.concernRoleID;
        match.fullName = concernRole.getName();
        match.primaryAlternateID = concernRole.getPrimaryAlternateID();
        match.dateOfBirth = person.dateOfBirth;
        match.score = String.valueOf(score);
        matches.add(match);
      }
    }
    matches.sort(Comparator.comparing(match -> -Integer.parseInt(match.score)));
    final PersonMatchSearchResults results = new PersonMatchSearchResults();
    for (final PersonMatchSearchResultDetails match : matches) {
      (Integer.parseInt(match.score) >= kConclusiveScore ? results.conclusiveMatches
        : results.inconclusiveMatches).add(match);
    }
    return results;
  }

  /**
   * @param searchType the platform's kind of search; every kind ranks alike here.
   */
  public PersonMatchSearchResults searchAndMatch(final PersonMatchSearchInputDetails details,
    final int searchType) {
    return searchAndMatch(details);
  }

  private static int score(final PersonMatchSearchInputDetails details, final PersonDtls person) {
    int score = 0;
    if (!details.surname.isEmpty() && details.surname.equalsIgnoreCase(person.surname)) {
      score += 35;
    }
    if (!details.firstForename.isEmpty()
      && details.firstForename.equalsIgnoreCase(person.firstForename)) {
      score += 35;
    } else if (!details.firstForename.isEmpty() && !person.firstForename.isEmpty()
      && Character.toUpperCase(details.firstForename.charAt(0))
        == Character.toUpperCase(person.firstForename.charAt(0))) {
      score += 15;
    }
    if (!details.dateOfBirth.isZero() && details.dateOfBirth.equals(person.dateOfBirth)) {
      score += 20;
    }
    if (!details.gender.isEmpty() && details.gender.equals(person.gender)) {
      score += 10;
    }
    return score;
  }
}
