// Stand-in for emoji2's key listener helper (EmojiKeyListener only holds it).
package emoji2;

public final class KeyListenerHelper {
    public KeyListenerHelper(int kind) {
    }
}
