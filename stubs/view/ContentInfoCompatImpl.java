// Stand-in for androidx.core's ContentInfoCompat.Compat: a content payload's clip, flags and source.
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoCompatImpl {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
