// Stands in for the platform's DatastoreHelper: opens intake datastores and keeps an application form's type and programs on its root entity.
package norvora.workspaceservices.util.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

public final class DatastoreHelper {

  /** The type of an application's root entity. */
  private static final String kApplication = "Application";

  /** The type of the root's children that each name a program applied for. */
  private static final String kProgram = "Program";

  private DatastoreHelper() {
  }

  public static Datastore openDatastore(final String schemaName) throws NoSuchSchemaException {
    return DatastoreFactory.newInstance().openDatastore(schemaName);
  }

  /** Stores a new application root entity and returns its unique ID. */
  public static long createRootEntity(final Datastore datastore) {
    return datastore.addRootEntity(datastore.newEntity(kApplication)).getUniqueID();
  }

  public static void addIntakeApplicationType(final IntakeApplicationType intakeApplicationType,
    final long rootEntityID, final Datastore datastore) {
    final Entity root = datastore.readEntity(rootEntityID);
    root.setAttribute("intakeApplicationTypeID", String.valueOf(intakeApplicationType.getID()));
    root.update();
  }

  /** Adds a Program child to the root for each ID of the comma-separated program type IDs. */
  public static void addIntakePrograms(final String programTypeIDs, final long rootEntityID,
    final Datastore datastore) {
    final Entity root = datastore.readEntity(rootEntityID);
    for (final String programTypeID : programTypeIDs.split(",")) {
      final Entity program = datastore.newEntity(kProgram);
      program.setAttribute("programTypeID", programTypeID.trim());
      root.addChildEntity(program);
    }
  }

  /** The program types that the root's Program children name, in the order they were added. */
  public static List<ProgramType> listProgramTypes(final long rootEntityID,
    final Datastore datastore) {
    final ProgramTypeDAO programTypeDAO =
      GuiceWrapper.getInjector().getInstance(ProgramTypeDAO.class);
    final List<ProgramType> programTypes = new ArrayList<>();
    for (final Entity program : datastore.readEntity(rootEntityID).getChildEntities(
      datastore.getEntityType(kProgram))) {
      programTypes.add(programTypeDAO.get(Long.valueOf(program.getAttribute("programTypeID"))));
    }
    return programTypes;
  }
}
