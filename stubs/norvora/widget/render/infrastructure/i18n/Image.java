// Stands in for the platform's Image: the resource bundle of the context panel's icon image files, by image name.
package norvora.widget.render.infrastructure.i18n;

import java.util.ListResourceBundle;

public class Image extends ListResourceBundle {

  @Override
  protected Object[][] getContents() {
    return new Object[][] {{"IconVerification", "Images/icon_verification.png"}};
  }
}
