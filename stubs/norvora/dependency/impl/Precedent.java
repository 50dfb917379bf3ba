// Stands in for the platform's Precedent: a piece of data that dependent results are calculated from, named by its type and ID.
package norvora.dependency.impl;

import norvora.dependency.codetable.impl.PRECEDENT_TYPEEntry;

public final class Precedent {

  final PRECEDENT_TYPEEntry type;

  final String precedentID;

  public Precedent(final PRECEDENT_TYPEEntry type, final String precedentID) {
    this.type = type;
    this.precedentID = precedentID;
  }
}
