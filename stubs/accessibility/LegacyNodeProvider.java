// Stand-in for androidx.core's platform node provider: answers the platform from its TaggedWrapper (kind 15).
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.bridge.TaggedWrapper;

/**
 * Text search isn't overridden, so it gives the platform's null; androidx forwards it to the
 * compat provider.
 */
public class LegacyNodeProvider extends AccessibilityNodeProvider {
    private final TaggedWrapper compat;

    public LegacyNodeProvider(TaggedWrapper compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(this.compat.createAccessibilityNodeInfo(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(this.compat.findFocus(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.compat.performAction(virtualViewId, action, arguments);
    }

    private static AccessibilityNodeInfo unwrap(NodeInfo node) {
        return node == null ? null : node.info;
    }
}
