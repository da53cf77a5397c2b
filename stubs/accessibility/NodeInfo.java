// Stand-in for androidx.core's AccessibilityNodeInfoCompat: wraps a platform node.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public AccessibilityNodeInfo info;
}
