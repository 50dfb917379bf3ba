/**
 * Marks the implementation package internal, unlike the base, factory and interface packages.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.authorisation.facade.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
