// Stand-in for androidx.emoji2's EmojiCompat.InitCallback: told the load state when loading ends.
package emoji2;

public interface LoadCallback {
    void onLoadEnded(int loadState);
}
