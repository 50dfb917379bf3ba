// Stands in for the host's intake script player (not rebuilt): records the answers given to a form's script in the datastore of its execution, as the player records a page's answers.
package norvora.ieg.impl;

import java.time.DateTimeException;

import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.util.type.Date;

public class IEGScriptPlayer {

  /**
   * Records the answers ("name=value", separated by commas) as attributes of the root entity of
   * the execution's datastore or, given an entity type, of a new child of the root of that type (a
   * Person with its fields, say). A value that reads as a date yyyyMMdd is recorded as a date, any
   * other as text. Returns the ID of the entity answered.
   */
  public long answer(final long iegExecutionID, final String entity, final String answers)
    throws NoSuchSchemaException {
    final IEGScriptExecution execution =
      IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(iegExecutionID);
    final Datastore datastore =
      DatastoreFactory.newInstance().openDatastore(execution.dtls.schemaName);
    final Entity root = datastore.readEntity(execution.getRootEntityID());
    final Entity answered = entity == null ? root : datastore.newEntity(entity);
    for (final String answer : answers.split(",")) {
      final String value = answer.substring(answer.indexOf('=') + 1).trim();
      Object typed = value;
      try {
        typed = value.matches("\\d{8}") ? Date.getDate(value) : value;
      } catch (final DateTimeException e) {
        // not a date: recorded as text
      }
      answered.setTypedAttribute(answer.substring(0, answer.indexOf('=')).trim(), typed);
    }
    if (answered == root) {
      root.update();
    } else {
      root.addChildEntity(answered);
    }
    return answered.getUniqueID();
  }
}
