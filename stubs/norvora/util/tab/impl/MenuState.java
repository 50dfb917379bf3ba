// Stands in for the platform's MenuState: the items of a menu, each visible and enabled until a loader sets it otherwise; prints one item a line.
package norvora.util.tab.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class MenuState {

  /** Visible and enabled, by item, in the order the items were first named. */
  private final Map<String, boolean[]> items = new LinkedHashMap<>();

  /** The items that the page defines, each visible and enabled. */
  public MenuState(final String... ids) {
    for (final String id : ids) {
      item(id);
    }
  }

  public void setVisible(final boolean visible, final String... ids) {
    for (final String id : ids) {
      item(id)[0] = visible;
    }
  }

  public void setEnabled(final boolean enabled, final String... ids) {
    for (final String id : ids) {
      item(id)[1] = enabled;
    }
  }

  public boolean isVisible(final String id) {
    return item(id)[0];
  }

  public boolean isEnabled(final String id) {
    return item(id)[1];
  }

  private boolean[] item(final String id) {
    return items.computeIfAbsent(id, name -> new boolean[] {true, true});
  }

  /** One line an item: its ID, visible=... enabled=.... */
  @Override
  public String toString() {
    final StringBuilder text = new StringBuilder();
    items.forEach((id, state) -> text.append(id).append(" visible=").append(state[0])
      .append(" enabled=").append(state[1]).append('\n'));
    return text.toString();
  }
}
