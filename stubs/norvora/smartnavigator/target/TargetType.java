// Stands in for the platform's TargetType: when the smart navigator offers a search target.
package norvora.smartnavigator.target;

public enum TargetType {

  /** Only when a person is in context. */
  REQUIRES_PERSON
}
