// Stands in for the platform's ApplicationContextPanelImage: the resource bundle of the application context panel's image files, by key.
package norvora.widget.render.infrastructure.i18n;

import java.util.ListResourceBundle;

public class ApplicationContextPanelImage extends ListResourceBundle {

  @Override
  protected Object[][] getContents() {
    return new Object[][] {{"Issues.Image", "Images/icon_issues.png"}};
  }
}
