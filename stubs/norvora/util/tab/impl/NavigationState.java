// Stands in for the platform's NavigationState: the tabs of a navigation bar, each visible and enabled until a loader sets it otherwise; prints one tab a line.
package norvora.util.tab.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavigationState {

  /** Visible and enabled, by tab, in the order the tabs were first named. */
  private final Map<String, boolean[]> tabs = new LinkedHashMap<>();

  /** The tabs that the page defines, each visible and enabled. */
  public NavigationState(final String... ids) {
    for (final String id : ids) {
      tab(id);
    }
  }

  public void setVisible(final boolean visible, final String... ids) {
    for (final String id : ids) {
      tab(id)[0] = visible;
    }
  }

  public void setEnabled(final boolean enabled, final String... ids) {
    for (final String id : ids) {
      tab(id)[1] = enabled;
    }
  }

  public boolean isVisible(final String id) {
    return tab(id)[0];
  }

  public boolean isEnabled(final String id) {
    return tab(id)[1];
  }

  private boolean[] tab(final String id) {
    return tabs.computeIfAbsent(id, name -> new boolean[] {true, true});
  }

  /** One line a tab: its ID, visible=... enabled=.... */
  @Override
  public String toString() {
    final StringBuilder text = new StringBuilder();
    tabs.forEach((id, state) -> text.append(id).append(" visible=").append(state[0])
      .append(" enabled=").append(state[1]).append('\n'));
    return text.toString();
  }
}
