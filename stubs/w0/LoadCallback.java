// Stand-in for androidx.emoji2's EmojiCompat.InitCallback: told the load state when loading ends.
package w0;

public interface LoadCallback {
    void onLoadEnded(int loadState);
}
