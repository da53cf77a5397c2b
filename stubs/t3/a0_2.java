// Stand-in for emoji2's key listener helper (EmojiKeyListener only holds it).
package t3;

public final class a0_2 {
    public a0_2(int kind) {
    }
}
