// Stands in for the platform's StringList: a list of strings.
package norvora.util.type;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {
}
