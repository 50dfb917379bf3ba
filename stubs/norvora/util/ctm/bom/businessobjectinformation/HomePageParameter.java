// Stands in for the platform's HomePageParameter: a name and value that a business object's home page is opened with.
package norvora.util.ctm.bom.businessobjectinformation;

public final class HomePageParameter {

  private final String name;

  private final String value;

  HomePageParameter(final String name, final String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }
}
