// Stand-in for androidx.core's API 26 node provider: the legacy one (no extra node data is asked for here).
package accessibility;

import app.bridge.TaggedWrapper;

public class NodeProviderApi26 extends LegacyNodeProvider {
    public NodeProviderApi26(TaggedWrapper compat) {
        super(compat);
    }
}
