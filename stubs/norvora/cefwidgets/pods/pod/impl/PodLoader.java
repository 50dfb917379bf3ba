// Stands in for the platform's PodLoader: what the host's home page calls to have a module build the content of one pod into the page's document.
package norvora.cefwidgets.pods.pod.impl;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class PodLoader {

  /**
   * @param document the page's document, that the pod's nodes are made in.
   * @param contexts what the page hands the pod, by name.
   * @return the pod's root node, not yet attached to the document.
   */
  public abstract Node createPod(Document document, Map<String, Object> contexts);
}
